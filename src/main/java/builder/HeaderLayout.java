/*
 * Builds a weather-style header inside a RelativeLayout and moves it with scroll offsets, or
 * assembles a Custom Tabs VIEW intent, depending on which constructor made the instance. The
 * Context constructor creates a centered title, a hidden subtitle and a container holding the
 * temperature, a degree sign and two summary lines, all sized from the screen width.
 * applyScrollOffset then moves and fades these views, using shareState as the fade distance and
 * enableInstantApps as a latch for the subtitle animation. The no-argument and HttpRequestBuilder
 * constructors instead hold an Intent and a ColorParamsBuilder, and buildIntent writes session,
 * color, instant-app and share-state extras into that Intent and wraps it.
 */
package builder;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarix.ilauncher.lite.R;

import java.util.ArrayList;

import data.ColorParams;
import data.ColorParamsBuilder;
import data.TabsIntent;

public final class HeaderLayout {
    /**
     * Holds a ColorParamsBuilder under the intent constructors and the high/low text view under
     * the Context constructor; each use casts it to the type it expects.
     */
    public final Object colorSchemes;
    /**
     * Holds the VIEW Intent under the intent constructors and the condition text view under the
     * Context constructor.
     */
    public final Object intent;
    public RelativeLayout container;
    /**
     * In applyScrollOffset this records whether the subtitle has been faded in, so each fade
     * starts only once per threshold crossing; buildIntent sends it as the instant-apps extra.
     */
    public boolean enableInstantApps;
    public text.AutoSizeTextView head;
    public text.AutoSizeTextView subtitleView;
    /**
     * Scroll distance over which the container fades to zero in applyScrollOffset; buildIntent
     * also sends it as the share-state extra. The Context constructor leaves it at 0.
     */
    public int shareState;
    public text.AutoSizeTextView temperatureView;
    public text.AutoSizeTextView degreeView;

    public HeaderLayout(Context con, RelativeLayout p) {
        // Sizes and margins below are fractions of the screen width, so the header scales with the
        // device; for a width of 1080, ww / 100 is 10.8.
        int ww = con.getResources().getDisplayMetrics().widthPixels;
        text.AutoSizeTextView t = new text.AutoSizeTextView(con);
        this.head = t;
        // Fixed ids let the RelativeLayout rules below refer to views; the title's id anchors both
        // the subtitle and the container.
        t.setId(1200);
        this.head.applyTextStyle(7.3f, ww / 100.0f, 400);
        this.head.setText(R.string.unknown);
        this.head.setSingleLine();
        this.head.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
        // For ww = 1080 this gives 108 on each side and a top margin of 194, since 1080 * 18 / 100
        // truncates 194.4.
        lp.setMargins((ww / 10), ((ww * 18) / 100), (ww / 10), 0);
        // -2 is WRAP_CONTENT.
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        p.addView(this.head, lp);
        text.AutoSizeTextView t2 = new text.AutoSizeTextView(con);
        this.subtitleView = t2;
        t2.setId(1205);
        this.subtitleView.applyTextStyle(5.0f, ww / 150.0f, 500);
        // The subtitle starts transparent and invisible; applyScrollOffset makes it visible and
        // fades its alpha in once the container has faded out.
        this.subtitleView.setAlpha(0.0f);
        this.subtitleView.setVisibility(View.INVISIBLE);
        this.subtitleView.setSingleLine();
        this.subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(-2, -2);
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // BELOW places the subtitle and the container in the same spot under the title,
        // so they overlap and take turns being shown.
        lp2.addRule(RelativeLayout.BELOW, this.head.getId());
        lp2.setMargins(0, ww / 150, 0, 0);
        p.addView(this.subtitleView, lp2);
        RelativeLayout relativeLayout = new RelativeLayout(con);
        this.container = relativeLayout;
        relativeLayout.setId(1203);
        // -1 is MATCH_PARENT, so the container spans the parent's width and its children can
        // center horizontally within it.
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(-1, -2);
        lp3.addRule(RelativeLayout.BELOW, this.head.getId());
        p.addView(this.container, lp3);
        text.AutoSizeTextView tt = new text.AutoSizeTextView(con);
        this.temperatureView = tt;
        tt.setId(1201);
        this.temperatureView.applyTextStyle(23.3f, ww / 100.0f, 200);
        this.temperatureView.setText("--");
        ViewGroup.MarginLayoutParams lp4 = com.ironsource.adapters.ironsource.a_2.e(-2, -2, 14);
        // The negative top margin pulls the large temperature text up toward the title; for ww =
        // 1080 it is -27.
        lp4.setMargins(0, (-ww) / 40, 0, 0);
        this.container.addView(this.temperatureView, lp4);
        text.AutoSizeTextView tt2 = new text.AutoSizeTextView(con);
        this.degreeView = tt2;
        tt2.applyTextStyle(22.3f, ww / 100.0f, 200);
        // The degree sign starts GONE and takes no space until shown.
        this.degreeView.setVisibility(View.GONE);
        this.degreeView.setText("°");
        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(-2, -2);
        lp5.addRule(RelativeLayout.ALIGN_TOP, this.temperatureView.getId());
        // ALIGN_TOP and END_OF place the degree sign beside the temperature's top edge, and the
        // negative start margin (-21 for ww = 1080, since integer division truncates -21.6 toward
        // zero) tucks it against the last digit.
        lp5.addRule(RelativeLayout.END_OF, this.temperatureView.getId());
        lp5.setMargins((-ww) / 50, 0, 0, 0);
        this.container.addView(this.degreeView, lp5);
        // This view and the one stored in colorSchemes sit in final Object fields, so every later
        // use casts them back to a view type.
        this.intent = new text.AutoSizeTextView(con);
        ((View) this.intent).setId(1202);
        ((text.AutoSizeTextView) this.intent).applyTextStyle(4.5f, ww / 150.0f, 500);
        ((TextView) this.intent).setSingleLine();
        ((TextView) this.intent).setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(-2, -2);
        lp6.addRule(RelativeLayout.BELOW, this.temperatureView.getId());
        lp6.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The negative top margin pulls the condition line up under the temperature digits; the
        // bottom margin of ww / 150 (7 for ww = 1080) separates it from the high/low line.
        lp6.setMargins(0, (-ww) / 50, 0, ww / 150);
        this.container.addView(((TextView) this.intent), lp6);
        this.colorSchemes = new text.AutoSizeTextView(con);
        ((text.AutoSizeTextView) this.colorSchemes).applyTextStyle(4.5f, ww / 150.0f, 500);
        ((TextView) this.colorSchemes).setText("H:--°  L:--°");
        ((TextView) this.colorSchemes).setSingleLine();
        ((TextView) this.colorSchemes).setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams lp7 = new RelativeLayout.LayoutParams(-2, -2);
        // Stacks the high/low line under the condition line through the id 1202 set above.
        lp7.addRule(RelativeLayout.BELOW, ((TextView) this.intent).getId());
        lp7.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.container.addView(((TextView) this.colorSchemes), lp7);
    }

    // Moves and fades the header views as the content is pulled down or scrolled up.
    public final void applyScrollOffset(float f) {
        // Negative f means the content is pulled down, positive f means it is scrolled up, and
        // exactly zero restores the resting layout.
        View wt = this.container;
        View titleView = this.head;
        View subtitleView = this.subtitleView;
        if (f < 0.0f) {
            // Pulling down moves the title and container down by half the pull; for f = -80 both
            // shift by 40. If the subtitle was showing, the container is shown in its place.
            float value = Math.abs(f / 2.0f);
            titleView.setTranslationY(value);
            wt.setTranslationY(value);
            if (subtitleView.getVisibility() == 0) {
                subtitleView.setVisibility(View.INVISIBLE);
                wt.setVisibility(View.VISIBLE);
            }
        } else if (f > 0.0f) {
            if (subtitleView.getVisibility() == 4) {
                subtitleView.setVisibility(View.VISIBLE);
            }
            // The offset is clamped to shareState and alpha falls linearly from 1 to 0; for
            // shareState = 200 and f = 50, f4 is 0.75, f = 10 gives 0.95, which snaps to 1, and
            // any f of 200 or more gives 0.
            float f3 = Math.min(this.shareState, f);
            float f4 = 1.0f - (f3 / this.shareState);
            if (f4 < 0.0f) {
                f4 = 0.0f;
            } else if (f4 > 0.9f) {
                f4 = 1.0f;
            }
            // Translation grows to a twentieth of the clamped offset, with the container moving
            // twice as far as the title and subtitle; for f3 = 50, title and subtitle move up 2.5
            // and the container 5.
            float f5 = -Math.max(0.0f, f3 / 20.0f);
            wt.setTranslationY(2.0f * f5);
            titleView.setTranslationY(f5);
            subtitleView.setTranslationY(f5);
            wt.setAlpha(f4);
            // The subtitle fades in only when alpha first reaches 0 and fades out only when it
            // first rises above 0, so repeated calls on the same side of the threshold start no
            // new animation.
            if (f4 == 0.0f && !this.enableInstantApps) {
                this.enableInstantApps = true;
                subtitleView.animate().alpha(1.0f).setDuration(300).start();
            } else if (f4 > 0.0f && this.enableInstantApps) {
                this.enableInstantApps = false;
                subtitleView.animate().alpha(0.0f).setDuration(300).start();
            }
        } else {
            // At zero offset every translation and the container's alpha are reset and the
            // container replaces the subtitle, undoing both other branches.
            subtitleView.setVisibility(View.INVISIBLE);
            wt.setVisibility(View.VISIBLE);
            wt.setAlpha(1.0f);
            wt.setTranslationY(0.0f);
            titleView.setTranslationY(0.0f);
            subtitleView.setTranslationY(0.0f);
        }
    }

    /**
     * No session is attached here, so buildIntent later adds an empty session entry; the view
     * fields stay null, and buildIntent skips the extras it reads from them.
     */
    public HeaderLayout() {
        this.intent = new Intent("android.intent.action.VIEW");
        this.colorSchemes = new ColorParamsBuilder(1);
        this.shareState = 0;
        this.enableInstantApps = true;
    }

    /**
     * Reads the slots laid out by HttpRequestBuilder's session constructor: body as the browser's
     * ComponentName, headerBuilder as the callback whose binder identifies the session, and
     * headers as an optional PendingIntent id.
     */
    public HeaderLayout(HttpRequestBuilder amp) {
        this.intent = new Intent("android.intent.action.VIEW");
        this.colorSchemes = new ColorParamsBuilder(1);
        this.shareState = 0;
        this.enableInstantApps = true;
        if (amp != null) {
            ((Intent) this.intent).setPackage(((ComponentName) amp.body).getPackageName());
            IBinder session = ((aidl.TabsCallback) amp.headerBuilder).asBinder();
            PendingIntent pe = (PendingIntent) amp.headers;
            Bundle bb = new Bundle();
            androidx.core.app.BundleCompat.putBinder(bb, "android.support.customtabs.extra.SESSION", session);
            // HttpRequestBuilder's session constructor sets headers to null, so from that path no
            // session id is added.
            if (pe != null) {
                bb.putParcelable("android.support.customtabs.extra.SESSION_ID", pe);
            }
            ((Intent) this.intent).putExtras(bb);
        }
    }

    public final TabsIntent buildIntent() {
        // Extras are written into the held Intent itself, not a copy, so a second call sees those
        // of the first; the hasExtra check then keeps an attached session rather than overwriting
        // it.
        Intent theIntent = (Intent) this.intent;
        if (!theIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle ims = new Bundle();
            // A null binder still creates the session key, which marks the intent as a Custom Tabs
            // intent even without a session.
            androidx.core.app.BundleCompat.putBinder(ims, "android.support.customtabs.extra.SESSION", null);
            ((Intent) this.intent).putExtras(ims);
        }
        ArrayList mis = (ArrayList) (Object) this.head;
        if (mis != null) {
            theIntent.putParcelableArrayListExtra("android.support.customtabs.extra.MENU_ITEMS", mis);
        }
        ArrayList tis = (ArrayList) (Object) this.temperatureView;
        if (tis != null) {
            theIntent.putParcelableArrayListExtra("android.support.customtabs.extra.TOOLBAR_ITEMS", tis);
        }
        theIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.enableInstantApps);
        ColorParamsBuilder colorBuilder = (ColorParamsBuilder) this.colorSchemes;
        // Each color is copied into ColorParams and put only when set, so an unset color adds no
        // key.
        ColorParams color2 = new ColorParams((Integer) colorBuilder.toolbarColor, (Integer) colorBuilder.secondaryToolbarColor,
                (Integer) colorBuilder.navigationBarColor, (Integer) colorBuilder.navigationBarDividerColor);
        Bundle drs = new Bundle();
        Integer toolbarColor = (Integer) color2.toolbarColor;
        if (toolbarColor != null) {
            drs.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        Integer secondaryToolbarColor = (Integer) color2.secondaryToolbarColor;
        if (secondaryToolbarColor != null) {
            drs.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", secondaryToolbarColor);
        }
        Integer navigationBarColor = (Integer) color2.navigationBarColor;
        if (navigationBarColor != null) {
            drs.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", navigationBarColor);
        }
        Integer navigationBarDividerColor = (Integer) color2.navigationBarDividerColor;
        if (navigationBarDividerColor != null) {
            drs.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR", navigationBarDividerColor);
        }
        theIntent.putExtras(drs);
        Bundle saveList = (Bundle) (Object) this.subtitleView;
        if (saveList != null) {
            theIntent.putExtras(saveList);
        }
        SparseArray mParams = (SparseArray) (Object) this.container;
        if (mParams != null) {
            Bundle sb = new Bundle();
            sb.putSparseParcelableArray("androidx.browser.customtabs.extra.COLOR_SCHEME_PARAMS", mParams);
            theIntent.putExtras(sb);
        }
        // Share state and the instant-apps flag are always written, even at the 0 and true the
        // intent constructors start with.
        theIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", this.shareState);
        return new TabsIntent(theIntent, 1, (Bundle) (Object) this.degreeView);
    }
}
