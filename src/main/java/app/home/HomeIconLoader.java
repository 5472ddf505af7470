/*
 * Renders vector icon data into a square white bitmap drawable sized to a tenth of the screen
 * width. The icon's own coordinate size is scaled onto that square.
 */
package app.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.PathParser;

import com.ralsarix.ilauncher.lite.utils.icon.item.ItemIcon;
import com.ralsarix.ilauncher.lite.utils.icon.item.ItemPaths;

public final class HomeIconLoader {
    /**
     * Draws an icon of the icon sets (SVG path data on a size x size viewport) in white, each path
     * with its own opacity, at a tenth of the screen width.
     */
    public static Drawable load(Context context, ItemIcon icon) {
        // Both sizes are clamped to at least 1, so a narrow screen or a zero icon size cannot
        // produce an empty bitmap or divide by zero.
        int side = Math.max(1, context.getResources().getDisplayMetrics().widthPixels / 10);
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float scale = side / (float) Math.max(1, icon.size);
        canvas.scale(scale, scale);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        if (icon.paths != null) {
            for (ItemPaths item : icon.paths) {
                Path path = PathParser.createPathFromPathData(item.data);
                if (path == null) continue;
                float opacity = 1.0f;
                try {
                    // A missing or unparsable opacity keeps full opacity; e.g. "0.4" gives alpha
                    // 102.
                    if (item.opacity != null) opacity = Float.parseFloat(item.opacity);
                } catch (NumberFormatException ignored) {
                }
                // Opacity restarts at 1 for every path, so one path's alpha never carries into the
                // next.
                paint.setAlpha((int) (255 * opacity));
                canvas.drawPath(path, paint);
            }
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
