package app.home.view;

import android.view.View;

/**
 * The page or dock holding a HomeItemView; told to drop the view once it has animated out.
 */
public interface CardCallback {
    void removeChildView(View view);
}
