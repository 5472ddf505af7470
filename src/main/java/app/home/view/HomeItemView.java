/*
 * Abstract home-screen cell on a RelativeLayout whose sizes all derive from the screen width.
 * initViews creates the label and computes row spacing, setItemHome sets the cell's outer size
 * from the item's area, and setItemSetting sizes the subclass-supplied content, label and badge
 * and binds clicks. setStatusView switches between DEFAULT and other modes, showing the delete
 * button and starting a looping wobble held in animatorSet, rotationAnimator and scaleAnimator,
 * which cancelAnimations clears and the attach and detach callbacks restart or cancel.
 * dispatchTouchEvent records which contact of a contact widget a press lands on, for
 * ItemClickListener to read through getPhoneNumberClick.
 */
package app.home.view;

import app.home.HomeResult;
import app.home.PrefsHelper;
import app.icon.draw.AppIconView;
import app.ui.DisplayMode;
import app.ui.RoundedBackgroundView;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ironsource.adapters.ironsource.a_2;
import com.ironsource.mediationsdk.testSuite.e.c_2;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemMyWidget;
import com.ralsarix.ilauncher.lite.item.ItemSetting;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetContact;
import pager.LongClickHandler;
import app.click.ClickListenerWrapper;

import java.util.Random;

/**
 * Subclasses must assign content before setItemSetting, bindClick or setListener run, since all
 * three dereference it; LottieHomeItemView does this in its initViews override.
 */
public abstract class HomeItemView extends RelativeLayout {
    public static final int DEFAULT_VALUE = 0;

    public MyText label;
    public View content;
    public ImageView deleteButton;

    public RoundedBackgroundView badgeView;

    public ItemHome itemHome;
    public HomeResult homeResult;
    public DisplayMode status;
    public AnimatorSet animatorSet;
    public ObjectAnimator rotationAnimator;
    public ObjectAnimator scaleAnimator;
    /**
     * Vertical gap in pixels between grid rows, computed in initViews and clamped to the range 0
     * to 1.8% of the screen width.
     */
    public int spacing;
    /**
     * Top margin that centres the icon in a band twice 9.3% of the screen width tall; set by
     * setItemSetting.
     */
    public int marTop;
    public int heightView;
    public int widthView;
    /**
     * Icon size in pixels from the sizeIcon setting; zero until setItemSetting runs.
     */
    public int size;
    /**
     * Tracks window attachment so animateOut can skip animating a cell that is not on screen.
     */
    public boolean attached;
    /**
     * Last translation applied by moveTo, so a repeated move to the same cell starts no new
     * animation.
     */
    public int lastX;
    public int lastY;
    /**
     * Status bar height, added to every vertical position in computePosition.
     */
    public int topInset;
    /**
     * Contact id picked on the latest ACTION_DOWN, or null when the press missed every contact.
     */
    public String phoneNumber;

    /**
     * The base version only stops the wobble; LottieHomeItemView also cancels its content
     * animation.
     */
    public void resetView() {
        cancelAnimations();
    }

    public HomeItemView(Context context) {
        // initViews runs during construction, so a subclass override executes before that
        // subclass's own field initializers.
        super(context);
        initViews();
    }

    /**
     * The button is 6% of the screen width square, and its pivot at 3% is its centre, so scaling
     * grows it from the middle. Example: width 1080 gives a 64 px button, a 32.4 px pivot and a 12
     * px left margin. It starts at scale 0, so it stays invisible until setStatusView scales it to
     * 1.
     */
    public final void addDeleteButton() {
        int w = getResources().getDisplayMetrics().widthPixels;
        int size = (6 * w) / 100;

        deleteButton = new ImageView(getContext());
        float pivot = (w * 3.0F) / 100.0F;
        deleteButton.setPivotX(pivot);
        deleteButton.setPivotY(pivot);
        deleteButton.setScaleX(0.0F);
        deleteButton.setScaleY(0.0F);
        // Type 1 routes clicks to the removal branch of ItemClickListener.
        deleteButton.setOnClickListener(new ItemClickListener(this, 1));

        LayoutParams layoutParams = new LayoutParams(size, size);
        layoutParams.setMargins(w / 90, 0, 0, 0);
        addView(deleteButton, layoutParams);
    }

    /**
     * Index 0 places the badge behind the other children. It starts GONE at scale 0.7, which is
     * the scale showBadge grows it from and shrinks it back to.
     */
    public final void addBadge() {
        badgeView = new RoundedBackgroundView(getContext());
        badgeView.setVisibility(View.GONE);
        badgeView.setScaleX(0.7F);
        badgeView.setScaleY(0.7F);
        addView(badgeView, 0);
    }

    /**
     * The three animator fields are nulled so that startAnimations builds fresh ones and
     * onAttachedToWindow finds no set to restart.
     */
    public void cancelAnimations() {
        clearAnimation();
        if (rotationAnimator != null) {
            rotationAnimator.setRepeatCount(1);
            if (rotationAnimator.isRunning()) {
                rotationAnimator.cancel();
            }
            rotationAnimator = null;
        }
        if (scaleAnimator != null) {
            scaleAnimator.setRepeatCount(1);
            if (scaleAnimator.isRunning()) {
                scaleAnimator.cancel();
            }
            scaleAnimator = null;
        }
        if (animatorSet != null) {
            animatorSet.setStartDelay(0);
            if (animatorSet.isRunning()) {
                animatorSet.cancel();
            }
            animatorSet = null;
        }
    }

    public void onHide() {

    }

    public void onShow() {

    }

    /**
     * spacing spreads the height left over after six rows of cells, each 23% of the width, plus
     * the top and bottom insets, over six gaps.
     */
    public void initViews() {
        int w = getResources().getDisplayMetrics().widthPixels;
        int paddingLb = w / 110;
        label = new MyText(getContext());
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER_HORIZONTAL);
        label.setSingleLine();
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setPadding(paddingLb, w / 90, paddingLb, 0);
        addView(label, a_2.e(-1, -2, 12));

        topInset = PrefsHelper.getStatusSize(getContext());
        int max = PrefsHelper.getScreenHeight(getContext());

        // Computed in int arithmetic before the float conversion. Example: width 1080, height
        // 2340, navigation 126, status 63 gives 2340 - 63 - 86 - 63 - 248*6 = 640.
        float round = (((max - (PrefsHelper.getNavigationSize(getContext()) / 2)) - ((w * 2) / 25)) - topInset) - (((w * 23) / 100) * 6);

        // Continuing the example: (640 - 379.08) / 6 = 43.49, which the cap of 1.8% of 1080 =
        // 19.44 reduces to a spacing of 19; a negative result becomes 0.
        spacing = (int) Math.min(Math.max(0.0f, (round - ((35.1F * w) / 100.0F)) / 6.0F), (w * 1.8F) / 100.0F);
    }

    /**
     * When the cell is detached or GONE, it is handed to the listener at once without animating.
     * Otherwise it shrinks and fades around its centre over 260 ms, and the end action receives
     * the listener.
     */
    public final void animateOut(CardCallback listener) {
        if (!attached || getVisibility() == GONE) {
            listener.removeChildView(this);
            return;
        }
        setPivotX(getWidth() / 2.0F);
        setPivotY(getHeight() / 2.0F);
        animate().scaleX(0).scaleY(0).alpha(0).setDuration(260).withEndAction(new c_2(this, 5, listener)).start();
    }

    /**
     * Type 0 routes content clicks to the open branch of ItemClickListener. Any listener set
     * earlier by setListener is replaced.
     */
    public final void bindClick() {
        content.setOnClickListener(new ItemClickListener(this, 0));
        content.setOnLongClickListener(new LongClickHandler(this, 1));
    }

    /**
     * Runs only on ACTION_DOWN for a contact widget. With one contact, any touch picks it. With
     * area 8, the width splits into four columns. Otherwise a 3 by 2 grid gives index
     * row*3+column. Example: a 992 by 515 cell touched at (700, 300) gives column 700/330 = 2, row
     * 300/257 = 1 and index 5. The event is always passed on to super, so the click that reads
     * phoneNumber still follows.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        ItemWidgetContact itemWidgetContact;
        if (ev.getAction() == MotionEvent.ACTION_DOWN && itemHome != null) {
            ItemMyWidget itemMyWidget = itemHome.itemMyWidget;
            if (!(itemMyWidget == null || (itemWidgetContact = itemMyWidget.itemWidgetContact) == null)) {
                // Cleared first so that a press on an empty slot does not reuse the previous
                // contact.
                phoneNumber = null;
                if (itemWidgetContact.arrContact.size() == 1) {
                    phoneNumber = itemHome.itemMyWidget.itemWidgetContact.arrContact.get(0).getId();
                } else if (!itemHome.itemMyWidget.itemWidgetContact.arrContact.isEmpty()) {
                    float x = ev.getX();
                    if (itemHome.getArea() == 8) {
                        int i = (int) (x / (getWidthView() / 4));
                        // Touches left of the view give a negative index, and these clamp to the
                        // first contact.
                        if (i < 0) {
                            i = 0;
                        }
                        // An index past the list leaves phoneNumber null, so the click places no
                        // call.
                        if (i < itemHome.itemMyWidget.itemWidgetContact.arrContact.size()) {
                            phoneNumber = itemHome.itemMyWidget.itemWidgetContact.arrContact.get(i).getId();
                        }
                    } else {
                        int column = (int) (x / (getWidthView() / 3));
                        int row = (int) (ev.getY() / (getHeightView() / 2));
                        int index = (row * 3) + column;
                        if (index < 0) {
                            index = 0;
                        }
                        if (index < itemHome.itemMyWidget.itemWidgetContact.arrContact.size()) {
                            phoneNumber = itemHome.itemMyWidget.itemWidgetContact.arrContact.get(index).getId();
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The cell animates over 260 ms back to scale 1 and to the translation computed for the given
     * column and row.
     */
    public final void moveTo(int col, int row) {
        int[] iArr = computePosition(col, row);
        if (lastX != iArr[0] || lastY != iArr[1]) {
            lastX = iArr[0];
            lastY = iArr[1];
            animate().setDuration(260).scaleX(1).scaleY(1).translationX(iArr[0]).translationY(iArr[1]).start();
        }
    }

    /**
     * itemHome must be set. Types 3 and 4 rotate by ±1 degree and others by ±2.5. Rotation (150
     * ms) and scale (200 ms) repeat forever in reverse and drift out of phase. A random start
     * delay of 0 to 299 ms keeps neighbouring cells from wobbling in step.
     */
    public void startAnimations() {
        animatorSet = new AnimatorSet();
        PropertyValuesHolder holderX1;
        int type = itemHome.type;
        if (type == 4 || type == 3) {
            holderX1 = PropertyValuesHolder.ofFloat(ROTATION, (-1.0F), 1.0F);
        } else {
            holderX1 = PropertyValuesHolder.ofFloat(ROTATION, -2.5F, 2.5F);
        }
        rotationAnimator = ObjectAnimator.ofPropertyValuesHolder(this, holderX1);
        rotationAnimator.setDuration(150);
        rotationAnimator.setRepeatCount(-1);
        rotationAnimator.setRepeatMode(ValueAnimator.REVERSE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat(SCALE_X, 0.99F, 1.01F);
        PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat(SCALE_Y, 0.99F, 1.01F);
        scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(this, holderX, holderY);
        scaleAnimator.setDuration(200);
        scaleAnimator.setRepeatCount(-1);
        scaleAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleAnimator.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(rotationAnimator, scaleAnimator);
        animatorSet.setStartDelay(new Random().nextInt(300));
        animatorSet.start();
    }

    /**
     * DEFAULT stops the wobble, resets rotation and scale, and shrinks a visible delete button
     * before HideViewRunnable type 0 makes it GONE. Any other mode shows the delete button, except
     * for system apps (type 1 with itemAppSave.system). It then restarts the wobble, but only when
     * the cell has a delete button.
     */
    public void setStatusView(DisplayMode newStatus) {
        status = newStatus;
        if (status == DisplayMode.DEFAULT) {
            cancelAnimations();
            setRotation(0.0F);
            setScaleX(1.0F);
            setScaleY(1.0F);
            if (deleteButton != null && deleteButton.getVisibility() == View.VISIBLE) {
                deleteButton.animate().scaleX(0.0F).scaleY(0.0F).setDuration(260).withEndAction(new HideViewRunnable(this, 0)).start();
                return;
            }
            return;
        }
        if (deleteButton != null && (itemHome.type != 1 || !itemHome.itemAppSave.system)) {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.animate().scaleX(1.0F).scaleY(1.0F).setDuration(260).start();
        }
        cancelAnimations();
        if (deleteButton != null) {
            startAnimations();
        }
    }

    /**
     * Replaces the click handler with a ClickListenerWrapper around the given listener and removes
     * long-press handling. Call this after setItemSetting, whose bindClick would overwrite it.
     */
    public void setListener(OnClickListener onClickListener) {
        content.setOnClickListener(new ClickListenerWrapper(this, 2, onClickListener));
        content.setOnLongClickListener(null);
    }

    /**
     * Returns the translation {x, y}. x = col*23%w + 4%w and y = 8%w + topInset + row*(cell +
     * spacing). Example: w 1080, topInset 63, spacing 19, column 2, row 3 gives x = 496 + 43 = 539
     * and y = 86 + 63 + 3*267 = 950.
     */
    public final int[] computePosition(int col, int row) {
        int[] iArr = new int[2];
        int w = getResources().getDisplayMetrics().widthPixels;
        int h = (w * 2) / 25;
        int size = (w * 23) / 100;
        iArr[0] = (col * size) + (w / 25);
        iArr[1] = (int) (h + topInset + ((size + spacing) * row));
        return iArr;
    }

    public String getPhoneNumberClick() {
        return phoneNumber;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // The detach callback only cancels the set and keeps it, so a reattached cell resumes
        // wobbling when its status is RING, with a fresh random delay.
        if (animatorSet != null && !animatorSet.isRunning() && status == DisplayMode.RING) {
            animatorSet.setStartDelay(new Random().nextInt(300));
            animatorSet.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        // animatorSet is kept rather than nulled so that onAttachedToWindow can restart it.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }

    public void setHomeResult(HomeResult hr) {
        homeResult = hr;
    }

    public ItemHome getItemHome() {
        return itemHome;
    }

    public HomeItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    /**
     * Each cell is 23% of the width. Columns get no gap, but every extra row adds one spacing.
     * Area 4 is 2 by 2, area 8 is 4 by 2, area 16 is 4 by 4, and area 2 is 2 wide when spanX is 2
     * and otherwise 2 tall. Example: w 1080, spacing 19 and area 4 give 496 by 515. The cell must
     * already have layout params, because they are read and changed here.
     */
    public void setItemHome(ItemHome item) {
        itemHome = item;
        // The label text is updated only while the label is visible.
        if (label.getVisibility() == View.VISIBLE) {
            label.setText(itemHome.itemAppSave.label);
        }
        int w = getResources().getDisplayMetrics().widthPixels;
        int size = (w * 23) / 100;

        int height = widthView = size;
        heightView = size;
        if (itemHome.getArea() == 4) {
            height = widthView = size * 2;
            heightView = height + spacing;
        } else if (itemHome.getArea() == 8) {
            widthView = size * 4;
            heightView = (size * 2) + spacing;
        } else if (itemHome.getArea() == 16) {
            height = widthView = size * 4;
            heightView = height + (spacing * 3);
        } else if (itemHome.getArea() == 2) {
            if (itemHome.spanX == 2) {
                widthView = size * 2;
            } else {
                heightView = (size * 2) + spacing;
            }
        }

        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = widthView;
        params.height = heightView;
        setLayoutParams(params);
    }

    /**
     * Text size is in pixels (unit 0): 2.4% of the width plus 1.2% scaled by sizeText/100.
     * Example: w 1080 and sizeText 50 give 25.92 + 6.48 = 32.4 px.
     */
    @SuppressLint("ResourceType")
    public void setItemSetting(ItemSetting setting) {
        int w = getResources().getDisplayMetrics().widthPixels;
        label.setTextSize(0, ((2.4F * (float) w) / 100.0F) + ((1.2F * (float) w) / 100.0F) * (float) setting.sizeText / 100.0F);
        label.setTextColor(setting.colorText);

        if (deleteButton != null) {
            if (setting.themeLight) {
                deleteButton.setBackgroundResource(R.drawable.sel_im_del);
                deleteButton.setImageResource(R.drawable.ic_del_app);
            } else {
                deleteButton.setBackgroundResource(R.drawable.sel_im_del_dark);
                deleteButton.setImageResource(R.drawable.ic_del_app_dark);
            }
        }

        float defaultIconSize = (w * 12) / 100;
        float spaceIconSize = (w * 9.3F) / 100;
        int localSize = (w * 23) / 100;
        // Icon size is 12% of the width plus 5% scaled by sizeIcon/100, with both terms truncated
        // as ints. Example: w 1080 and sizeIcon 50 give 129 + 27 = 156, and marTop (200 - 156) / 2
        // = 22.
        size = (int) (((5 * w) / 100) * ((float) setting.sizeIcon) / 100.0F + defaultIconSize);
        marTop = (((int) spaceIconSize * 2) - size) / 2;
        LayoutParams layoutParams = (LayoutParams) content.getLayoutParams();
        // Widgets spanning several cells extend the icon size by whole cell widths, plus spacing
        // where they cross a row. Area 1, or no item at all, gives a square icon.
        if (itemHome != null && itemHome.getArea() != 1) {
            if (itemHome.getArea() == 4) {
                layoutParams.width = size + localSize + spacing;
                layoutParams.height = layoutParams.width;
            } else if (itemHome.getArea() == 8) {
                layoutParams.width = size + (3 * localSize);
                layoutParams.height = layoutParams.width - (localSize * 2) + spacing;
            } else if (itemHome.getArea() == 16) {
                layoutParams.width = (size + (localSize * 3));
                layoutParams.height = layoutParams.width;
            } else if (itemHome.getArea() == 2) {
                layoutParams.height = size + localSize + spacing;
                if (itemHome.spanX == 2) {
                    layoutParams.width = layoutParams.height;
                    layoutParams.height = size;
                } else {
                    layoutParams.width = size;
                }
            }
        } else {
            layoutParams.width = size;
            layoutParams.height = size;
        }
        layoutParams.addRule(CENTER_HORIZONTAL);
        layoutParams.setMargins(0, marTop, 0, 0);
        content.setLayoutParams(layoutParams);

        // RelativeLayout rules refer to views by id, so content needs one for the label's BELOW
        // rule.
        content.setId(34324);
        LayoutParams layoutParams2 = (LayoutParams) label.getLayoutParams();
        layoutParams2.addRule(BELOW, content.getId());
        label.setLayoutParams(layoutParams2);
        if (content instanceof AppIconView) {
            ((AppIconView) content).setItemSetting(setting);
        }

        bindClick();

        // The badge is the icon plus 1% of the width on each side, and sits 1% above marTop so
        // that it rings the icon.
        if (badgeView != null) {
            int w1 = w / 100;
            LayoutParams layoutParams3 = (LayoutParams) badgeView.getLayoutParams();
            layoutParams3.width = size + (w1 * 2);
            layoutParams3.height = size + (w1 * 2);
            layoutParams3.addRule(CENTER_HORIZONTAL);
            layoutParams3.setMargins(0, (((int) spaceIconSize * 2) - size) / 2 - w1, 0, 0);
            badgeView.setLayoutParams(layoutParams3);
        }
    }

    /**
     * Hiding shrinks the badge to 0.7 before HideViewRunnable type 1 makes it GONE, so the next
     * show grows it from 0.7 again.
     */
    public final void showBadge(boolean b) {
        if (badgeView != null) {
            if (b) {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.animate().scaleX(1).scaleY(1).setDuration(260).start();
            } else {
                badgeView.animate().scaleX(0.7f).scaleY(0.7f).setDuration(260).withEndAction(new HideViewRunnable(this, 1)).start();
            }
        }
    }

    /**
     * Both location getters return -1 when no item is bound, and the span getters return 1.
     */
    public int getLocX() {
        if (itemHome != null) {
            return itemHome.locX;
        }
        return -1;
    }

    public int getLocY() {
        if (itemHome != null) {
            return itemHome.locY;
        }
        return -1;
    }

    public int getMarTop() {
        return marTop;
    }

    public View getViewContent() {
        return content;
    }

    public int getWidthView() {
        return widthView;
    }

    public int getHeightView() {
        return heightView;
    }

    public int getSpanX() {
        if (itemHome == null) {
            return 1;
        }
        return itemHome.spanX;
    }

    public int getSpanY() {
        if (itemHome == null) {
            return 1;
        }
        return itemHome.spanY;
    }

    public int getSize() {
        return size;
    }
}
