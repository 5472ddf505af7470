/*
 * Holds one animation preview cell for WidgetPagerAdapter in preview mode: a looping Lottie view
 * and a premium badge. The adapter loads the animation on bind, plays it on attach and cancels it
 * on detach.
 */
package widget.preview;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsarix.ilauncher.lite.R;

public final class AnimPreviewHolder extends RecyclerView.ViewHolder {
    public final LottieAnimationView animationView;
    public final ImageView premiumBadge;
    public final WidgetPagerAdapter owner;

    public AnimPreviewHolder(WidgetPagerAdapter context, View view) {
        super(view);
        owner = context;
        premiumBadge = view.findViewById(R.id.v_premium);
        animationView = view.findViewById(R.id.im_item_preview);
        // A repeat count of -1 makes the animation loop for as long as it plays.
        animationView.setRepeatCount(-1);
        // A link that fails to load shows the placeholder; Lottie's default would throw.
        animationView.setFailureListener(error -> animationView.setImageResource(R.drawable.im_place));
        animationView.setOnClickListener(new com.applovin.impl.a.a.c_2(this, 16));

    }
}
