/*
 * One grid cell: a rounded, elevated CardView holding a centre-cropped ImageView. The card is
 * sized from the screen, so it keeps the screen's proportions at a smaller scale. setOnclick puts
 * the listener on the image, not on the whole cell.
 */
package ui.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.home.PrefsHelper;

public final class ImageItemView extends LinearLayout {
    public final ImageView image;

    public ImageItemView(Context context) {
        super(context);

        setOrientation(LinearLayout.VERTICAL);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = PrefsHelper.getScreenHeight(context);
        int margin = screenWidth / 20;
        int width = screenWidth / 3;

        CardView cardView = new CardView(context, null);
        // Corner radius is 5% and elevation 2% of screen width: 54 px and 21.6 px on a 1080 px
        // screen.
        cardView.setRadius((float) screenWidth / 20);
        cardView.setCardElevation((float) screenWidth / 50);

        // Width is a third of the screen; height applies the screen's aspect ratio, then 4/5,
        // using integer steps from left to right. For 1080 x 2400: width 360, 2400*360 = 864000,
        // /1080 = 800, *4/5 = 640 px.
        LayoutParams params0 = new LayoutParams(width, screenHeight * width / screenWidth * 4 / 5);
        params0.setMargins(margin, margin, margin, margin);
        addView(cardView, params0);

        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cardView.addView(image, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setImage(Bitmap image) {
        this.image.setImageBitmap(image);
    }

    public void setOnclick(OnClickListener listener) {
        image.setOnClickListener(listener);
    }

}
