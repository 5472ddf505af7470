/*
 * Grid cell for a wallpaper: a padded thumbnail in a 1080 by 1920 frame, with a small remove badge
 * at its top end corner, all sized from the screen width. setPathImage loads the image with Glide
 * at the same size, center-cropped and with rounded corners. A null item loads the add
 * placeholder, otherwise the thumbnail is used when present and the full data when it is not.
 */
package ui.wallpaper;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.wallpaper.item.ItemWallpaper;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public final class WallpaperItemView extends RelativeLayout {

    public final ImageView deleteImage;
    public final ImageView image;

    public WallpaperItemView(Context context) {
        super(context);
        int i = getResources().getDisplayMetrics().widthPixels;
        // On a 1080 px screen the thumbnail width f is about 244.7 px and the padding i2 is 43 px
        // on each side.
        float f = ((i * 22.66f) / 100.0f);
        int i2 = i / 25;

        ImageView imageView = new ImageView(context);
        image = imageView;
        // A fixed id is needed so the badge's ALIGN_END rule can refer to this view.
        imageView.setId(123);
        image.setPadding(i2, i2, i2, i2);

        // Height keeps the 1920 by 1080 ratio plus padding; at 1080 px this gives a width of 244 +
        // 86 = 330 and a height of 435 + 86 = 521.
        addView(image, new LayoutParams((int) (f) + (i2 * 2), ((int) ((1920.0f * f) / 1080.0f)) + (i2 * 2)));

        // The badge padding is width / 50 (21 px at 1080), and the badge is a square six times
        // that size, 126 px.
        i2 = i / 50;
        ImageView imageView2 = new ImageView(context);
        deleteImage = imageView2;
        imageView2.setImageResource(R.drawable.ic_remove_app_hide);
        deleteImage.setPadding(i2, i2, i2, i2);
        int i3 = i2 * 6;
        LayoutParams layoutParams = new LayoutParams(i3, i3);
        // The badge's end edge lines up with the thumbnail's.
        layoutParams.addRule(RelativeLayout.ALIGN_END, image.getId());
        addView(deleteImage, layoutParams);
    }

    public ImageView getImDel() {
        return deleteImage;
    }

    public void setPathImage(ItemWallpaper itemWallpaper) {
        int i = getResources().getDisplayMetrics().widthPixels;

        float f = (i * 22.66f) / 100.0f;
        RequestOptions options = new RequestOptions().override((int) f, (int) ((1920.0f * f) / 1080.0f))
                .transform(new CenterCrop(), new RoundedCorners((i * 42) / 1800));
        if (itemWallpaper == null) {
            Glide.with(image).load(R.drawable.im_add_wallpaper_add).apply(options).into(image);
        } else if (itemWallpaper.thumb != null) {
            Glide.with(image).load(itemWallpaper.thumb).apply(options).into(image);
        } else {
            Glide.with(image).load(itemWallpaper.data).apply(options).into(image);
        }
    }
}
