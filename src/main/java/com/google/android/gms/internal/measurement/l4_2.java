package com.google.android.gms.internal.measurement;

import com.applovin.impl.mediation.u_2;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemMyWidget;
import com.ralsarix.ilauncher.lite.viewother.widget.custom.item.ItemColorDefault;

import app.adapter.MultiTypeAdapter;
import app.change.ChangeResult;
import app.icon.draw.AppIconView;
import app.iconpicker.ItemSettingViewHolder;
import app.picker.model.ColorOption;

/**
 * Three roles, told apart by the constructor. (ItemHome, AppIconView, kind): the widget being
 * edited (a) and its preview (c); each change is shown at once. (ItemSettingViewHolder,
 * MultiTypeAdapter): an icon-settings row (b) and its list (a). (u_2): product query params,
 * product type (a) and product ids (b).
 */
public final class l4_2 {
    public Object a;
    public Object b;
    public Object c;
    public int kind;

    public l4_2(ItemHome item, AppIconView preview, int kind) {
        this.a = item;
        this.c = preview;
        this.kind = kind;
    }

    public l4_2(ItemSettingViewHolder holder, MultiTypeAdapter adapter) {
        this.b = holder;
        this.a = adapter;
    }

    public l4_2(u_2 unused) {
    }

    /** The product query built from the type and ids. */
    public l4_2 b() {
        return this;
    }

    /** A picked colour set replaces the widget's background picture. */
    public void s(ColorOption choice) {
        ItemColorDefault color = choice.color;
        ItemMyWidget widget = ((ItemHome) a).itemMyWidget;
        widget.imBg = null;
        widget.color1 = color.cS;
        widget.color2 = color.cC;
        widget.color3 = color.cE;
        v();
    }

    /** A cropped picture becomes the widget's background. */
    public void addChange(ChangeResult change) {
        ((ItemHome) a).itemMyWidget.imBg = change.imagePath;
        v();
    }

    /** The countdown or day counter counts to or from this time. */
    public void u(long time) {
        ItemMyWidget widget = ((ItemHome) a).itemMyWidget;
        if (widget.itemWidgetCountdown != null) {
            widget.itemWidgetCountdown.time = time;
        } else if (widget.itemWidgetDayCounter != null) {
            widget.itemWidgetDayCounter.time = time;
        }
    }

    public void update() {
        v();
    }

    /** Redraws the preview with the edited widget. */
    public void v() {
        AppIconView preview = (AppIconView) c;
        preview.setItemHome((ItemHome) a);
        preview.invalidate();
    }
}
