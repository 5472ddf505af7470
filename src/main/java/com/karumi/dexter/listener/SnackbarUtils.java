/*
 * Shows a snackbar attached to a suitable ancestor of the given view and passes it to the shared
 * SnackbarManager queue. The one static method first walks up the view hierarchy to choose a
 * parent. It then inflates the content layout that the theme's style attributes select, and fills
 * in the message, duration, callback and optional action. Next it works out the effective timeout.
 * Finally, holding the manager's lock, it either re-times the snackbar already on screen or
 * records it as the next one and asks the manager to show it.
 */
package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

import app.click.ClickListenerWrapper;
import snackbar.SnackbarCallback;
import snackbar.SnackbarManager;
import snackbar.SnackbarManagerCallback;
import snackbar.SnackbarRecord;
import snackbar.Snackbar;

public class SnackbarUtils {

    public static void show(
            View view,
            String textMessage,
            int duration,
            String actionText,
            View.OnClickListener clickListener,
            SnackbarCallback callback) {
        // Walks upward from the view and stops at the first CoordinatorLayout or at the
        // FrameLayout whose id is android.R.id.content. Any other FrameLayout passed on the way is
        // remembered, so the outermost one is used if neither stop is found. A null view leaves
        // the target null.
        ViewGroup targetParent = null;
        View currentView = view;
        do {
            if (currentView instanceof CoordinatorLayout) {
                targetParent = (ViewGroup) currentView;
                break;
            } else if (currentView instanceof FrameLayout) {
                if (currentView.getId() == android.R.id.content) {
                    targetParent = (ViewGroup) currentView;
                    break;
                } else {
                    targetParent = (ViewGroup) currentView;
                }
            }
            if (currentView != null) {
                final ViewParent parent = currentView.getParent();
                currentView = parent instanceof View ? (View) parent : null;
            }
        } while (currentView != null);
        // Reached when no CoordinatorLayout or FrameLayout lies on the path, which includes the
        // case where the view itself is null.
        if (targetParent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        } else {
            final Context context = targetParent.getContext();
            final LayoutInflater inflater = LayoutInflater.from(context);
            // The mtrl layout is used only when both attributes, at index 0 and index 1, resolve
            // to a resource; if either is missing, the design layout is inflated instead. The
            // array is recycled as soon as the two ids are read.
            final TypedArray a = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
            final int backgroundColorResId = a.getResourceId(0, -1);
            final int actionTextColorAlphaResId = a.getResourceId(1, -1);
            final boolean hasCustomColors = backgroundColorResId != -1 && actionTextColorAlphaResId != -1;
            a.recycle();
            // Inflated without attaching, so the parent only supplies layout parameters; the
            // Snackbar constructor receives the same layout as both its content and its content
            // callback.
            final SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) inflater.inflate(hasCustomColors ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, targetParent, false);
            final Snackbar snackbar = new Snackbar(context, targetParent, snackbarContentLayout, snackbarContentLayout);
            final TextView messageTextView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView();
            messageTextView.setText(textMessage);
            snackbar.duration = duration;
            snackbar.addCallback(callback);
            // The action button is touched only when both text and listener are given. An empty
            // text hides it and drops the listener, so a button left in the layout never stays
            // clickable.
            if (actionText != null && clickListener != null) {
                final Button actionButton = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
                if(!TextUtils.isEmpty(actionText)){
                    snackbar.hasAction = true;
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setText(actionText);
                    actionButton.setOnClickListener(new ClickListenerWrapper(snackbar, 0, clickListener));
                }else {
                    actionButton.setVisibility(View.GONE);
                    actionButton.setOnClickListener(null);
                    snackbar.hasAction = false;
                }
            }
            final SnackbarManager snackbarManager = SnackbarManager.getInstance();
            // A duration of -2 skips the calculation and stays -2. From Android Q on, the
            // accessibility service recommends the timeout, with control flags of 3 without an
            // action or 7 with one. Before Q, a snackbar with an action under touch exploration
            // keeps -2, and every other case keeps its own duration.
            final int durationToShow = snackbar.duration;
            int duration1 = -2;
            if (durationToShow != -2) {
                final int controlsToShow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? (
                        (1 | (snackbar.hasAction ? 4 : 0)) |2) : -1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    duration1 = snackbar.accessibilityManager.getRecommendedTimeoutMillis(durationToShow, controlsToShow);
                } else {
                    if (snackbar.hasAction && snackbar.accessibilityManager.isTouchExplorationEnabled()) {
                    } else {
                        duration1 = durationToShow;
                    }
                }
            }
            final SnackbarManagerCallback managerCallback = snackbar.managerCallback;
            // Every queue change happens under the manager's lock. If this snackbar is already
            // current, only its duration changes, and its pending messages are removed before
            // rescheduling so a single timeout stays queued.
            synchronized (snackbarManager.lock) {
                if (snackbarManager.isCurrentSnackbarLocked(managerCallback)) {
                    final SnackbarRecord current = snackbarManager.currentSnackbar;
                    current.duration = duration1;
                    snackbarManager.handler.removeCallbacksAndMessages(current);
                    snackbarManager.scheduleTimeoutLocked(snackbarManager.currentSnackbar);
                } else {
                    // The pending record is reused only when it belongs to the same callback;
                    // otherwise it is replaced. When nothing is current, or cancelSnackbarLocked
                    // returns false, the current slot is cleared and the next record is shown at
                    // once.
                    if (snackbarManager.nextSnackbar == null || managerCallback == null || snackbarManager.nextSnackbar.callback.get() != managerCallback) {
                        snackbarManager.nextSnackbar = new SnackbarRecord(duration1, managerCallback);
                    } else {
                        snackbarManager.nextSnackbar.duration = duration1;
                    }
                    if (snackbarManager.currentSnackbar == null ||
                            !snackbarManager.cancelSnackbarLocked(snackbarManager.currentSnackbar, 4)) {
                        snackbarManager.currentSnackbar = null;
                        snackbarManager.showNextSnackbarLocked();
                    }
                }
            }
        }
    }

}
