package app.weather.cloud;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * One cloud sprite of SunWithClouds: sizePercent is its width as a percentage of the canvas width,
 * and the height keeps the bitmap's aspect ratio.
 */
public final class CloudLayer {
    public final int sizePercent;
    public final float ratio;

    public CloudLayer(int sizePercent, Bitmap bitmap) {
        this.sizePercent = sizePercent;
        this.ratio = (float) bitmap.getHeight() / bitmap.getWidth();
    }

    /**
     * Writes the cloud's rect into bounds: centred, just under the top edge, so it passes in front
     * of the sun disc.
     */
    public final void updateBounds(RectF bounds, float canvasWidth) {
        float width = canvasWidth * sizePercent / 100f;
        float left = (canvasWidth - width) / 2f;
        float top = canvasWidth / 20f;
        bounds.set(left, top, left + width, top + width * ratio);
    }
}
