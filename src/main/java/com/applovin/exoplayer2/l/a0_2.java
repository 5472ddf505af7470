/*
 * Each instance holds one owner and one kind. handleMessage casts the owner to the type that kind
 * implies, then only refreshes that owner's views or hands it the result, so a kind paired with
 * the wrong owner fails with ClassCastException.
 */
package com.applovin.exoplayer2.l;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralsarix.ilauncher.lite.activity.widget.ActivityMelvaZa;
import com.ralsarix.ilauncher.lite.custom.ViewBlur;

import actions.HomeActionCallbacks;
import ads.InterstitialAdManager;
import app.compat.ActionDispatcher;
import app.download.ui.IconThemePopup;
import app.home.ActivityCallback;
import app.home.WallpaperLoader;
import app.picker.adapters.AdFallbackAction;
import ui.gallery.GalleryView;
import wallpaper.WallpaperAdapter;
import widget.WidgetCard;

/**
 * Main-thread end of the background loads: kind names the owner that waits for the message.
 * 1 icon themes, 2 wallpapers, 3 animated widgets, 4 installed apps, 5 blurred page snapshot,
 * 6 icon list, 7 location timeouts only, 8 page thumbnails, 9 photo widget setup,
 * 10 and 11 weather views redraw, 12 interstitial closed.
 */
public final class a0_2 implements Handler.Callback {
    public final Object target;
    public final int kind;

    public a0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (kind) {
            case 1:
                ((IconThemePopup) target).pagerAdapter.notifyDataSetChanged();
                return true;
            case 2:
                ((WallpaperAdapter) target).notifyDataSetChanged();
                return true;
            case 3: {
                ActivityMelvaZa activity = (ActivityMelvaZa) target;
                // The refresh is skipped once the activity is closing, so no dialog or adapter of
                // a finished screen is touched.
                if (activity.isDestroyed() || activity.isFinishing()) return true;
                if (activity.loadingDialog.isShowing()) activity.loadingDialog.cancel();
                activity.adapter.notifyDataSetChanged();
                return true;
            }
            case 4:
                ((ActivityCallback) target).onAppsLoaded();
                return true;
            case 5: {
                WallpaperLoader loader = (WallpaperLoader) target;
                ActionDispatcher callback = loader.callback;
                // Nothing is applied when the loader has no callback or produced no bitmap.
                if (callback != null && loader.bitmap != null) {
                    ((ViewBlur) callback.target).setBmBlur(loader.bitmap);
                }
                return true;
            }
            case 6: {
                AdFallbackAction action = (AdFallbackAction) target;
                // The message object is stored before run, so the action sees this load's result.
                action.result = msg.obj;
                action.run();
                return true;
            }
            case 8:
                ((GalleryView) target).adapter.notifyDataSetChanged();
                return true;
            case 9: {
                WidgetCard card = (WidgetCard) target;
                // The loading dialog closes before the current item is handed to the result
                // callbacks to be added.
                if (card.thumbnailLoader.isShowing()) card.thumbnailLoader.cancel();
                ((HomeActionCallbacks) card.configResult).addItem(card.itemHolder.currentItem());
                return true;
            }
            case 10:
            case 11:
                ((View) target).invalidate();
                return true;
            case 12: {
                InterstitialAdManager manager = (InterstitialAdManager) target;
                // A manager without a callback drops the close event.
                if (manager.callback != null) manager.callback.onAdClosed();
                return true;
            }
            // Kind 7 and any unknown kind return false, so the Handler falls back to its own
            // handleMessage.
            default:
                return false;
        }
    }
}
