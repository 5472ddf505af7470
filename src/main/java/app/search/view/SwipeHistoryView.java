/*
 * Builds a swipeable row for one search history entry and handles its own touches. A drag must
 * pass 30 px before it is classed as horizontal or vertical. A horizontal drag slides the icon and
 * title left and pulls a red delete button in from the end, and on release handleRelease snaps the
 * row open or closed by a one-third rule. A tap on a closed row acts on the entry through the
 * history listener, and a tap on an open row closes it. During a horizontal drag the attached
 * TouchScrollView gets setTouchDis(true), and it gets false again on up and cancel.
 */
package app.search.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.measurement.m4_2;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemSearchHistory;
import app.home.RoundedMaskTransformation;
import app.home.cards.WeatherSection;
import com.bumptech.glide.request.RequestOptions;
import app.receiver.HomeActions;
import app.search.listener.HistoryResultListener;
import app.ui.TouchScrollView;
import ui.launcher.ClickHandler;

public final class SwipeHistoryView extends RelativeLayout {

    /**
     * Reset on each ACTION_DOWN, then fixed as horizontal or vertical for the rest of the gesture
     * once the threshold is passed.
     */
    private static final int IDLE_STATE = 0;

    private static final int HORIZONTAL_STATE = 1;
    private static final int VERTICAL_STATE = 2;

    public final ImageView icon;
    public final MyText textTitle;

    public final View div;
    public final View ic;

    public final MyText tvDelete;
    /**
     * Width of the delete button and the distance the icon and title slide when the row is open.
     */
    public final int sizeAction;

    public int gestureState;
    /**
     * Raw screen coordinates of the ACTION_DOWN, used to measure the drag distance.
     */
    public float startX;
    public float startY;
    /**
     * Changes as soon as open or close is called, not when their animations end.
     */
    public boolean isOpen;
    public TouchScrollView scrollView;
    /**
     * Must be a WeatherSection whose detailView is a HomeActions, because tap handling casts to
     * both.
     */
    public HistoryResultListener historyResultListener;
    public ItemSearchHistory mSearchHistory;

    public SwipeHistoryView(Context context) {
        super(context);
        int w = getResources().getDisplayMetrics().widthPixels;
        // On 1080 px: icon 62, arrow 25, padding 32, and sizeAction 151.
        int sizeIcon = (int) (5.8f * w / 100f);
        int sizeE = (int) (w * 2.4f / 100f);
        int padding = w * 3 / 100;
        sizeAction = w * 14 / 100;

        icon = new ImageView(context);
        icon.setId(100);
        LayoutParams rp = new LayoutParams(sizeIcon, sizeIcon);
        rp.addRule(CENTER_VERTICAL);
        rp.setMargins(padding, 0, padding, 0);
        addView(icon, rp);

        div = new View(context);
        div.setBackgroundColor(getResources().getColor(R.color.divider));
        rp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        rp.addRule(RelativeLayout.END_OF, icon.getId());
        addView(div, rp);

        ic = new View(context);
        // The id lets the title stop at START_OF the arrow.
        ic.setId(101);
        ic.setBackgroundResource(R.drawable.ic_next);
        rp = new LayoutParams(sizeE, sizeE);
        rp.addRule(ALIGN_PARENT_END);
        rp.addRule(CENTER_VERTICAL);
        rp.setMargins(padding, 0, padding, 0);
        addView(ic, rp);

        textTitle = new MyText(context);
        textTitle.setTextColor(Color.WHITE);
        textTitle.applyResponsiveStyle(3.7f, 500);
        textTitle.setSingleLine();
        textTitle.setEllipsize(TextUtils.TruncateAt.END);
        rp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rp.addRule(CENTER_VERTICAL);
        rp.addRule(END_OF, icon.getId());
        rp.addRule(START_OF, ic.getId());
        addView(textTitle, rp);

        tvDelete = new MyText(context);
        tvDelete.applyResponsiveStyle(3.0f, 400);
        tvDelete.setTextColor(Color.WHITE);
        tvDelete.setText(R.string.delete);
        tvDelete.setBackgroundColor(Color.parseColor("#FF3131"));
        tvDelete.setGravity(Gravity.CENTER);
        rp = new LayoutParams(sizeAction, LayoutParams.MATCH_PARENT);
        rp.addRule(ALIGN_PARENT_END);
        addView(tvDelete, rp);
        // Starts shifted right by its own width, so it is hidden past the row's end until the row
        // opens.
        tvDelete.setTranslationX(sizeAction);
        tvDelete.setOnClickListener(new ClickHandler(this, 3));
    }

    private void setImage(int id) {
        RequestOptions builder = new RequestOptions();
        builder = builder.transform(new RoundedMaskTransformation());
        Glide.with(getContext()).load(id).apply(builder).into(icon);
    }

    public final void open() {
        isOpen = true;
        // Opening takes 260 ms: the icon and title move left by sizeAction, the arrow fades out
        // and the delete button slides to its resting place.
        icon.animate().translationX(-sizeAction).setDuration(260).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        textTitle.animate().translationX(-sizeAction).setDuration(260).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        ic.animate().alpha(0).setDuration(260).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        tvDelete.animate().translationX(0).setDuration(260).setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }

    public final void close() {
        isOpen = false;
        // Closing takes 220 ms and reverses each of the four animations in open.
        icon.animate().translationX(0).setDuration(220).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        textTitle.animate().translationX(0).setDuration(220).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        ic.animate().alpha(1).setDuration(220).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        tvDelete.animate().translationX(sizeAction).setDuration(220).setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                gestureState = IDLE_STATE;
                startX = event.getRawX();
                startY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (gestureState == IDLE_STATE) {
                    float dx = Math.abs(event.getRawX() - startX);
                    float dy = Math.abs(event.getRawY() - startY);
                    // The 30 threshold is in raw pixels and is not scaled by density; on a tie the
                    // drag counts as horizontal.
                    if (dx > 30 || dy > 30) {
                        if (dx >= dy) {
                            gestureState = HORIZONTAL_STATE;
                            if (scrollView != null) {
                                // scrollView may be null, in which case the row swipes without
                                // telling any scroller.
                                scrollView.setTouchDis(true);
                            }
                        } else {
                            gestureState = VERTICAL_STATE;
                            if (scrollView != null) {
                                scrollView.setTouchDis(false);
                            }
                            // A vertical drag snaps the row from the distance moved so far, and
                            // returning false leaves this move unconsumed.
                            handleRelease(event.getRawX() - startX);
                            return false;
                        }
                    }
                } else if (gestureState == HORIZONTAL_STATE) {
                    float dx = event.getRawX() - startX;
                    // On an open row a horizontal drag moves nothing; only the release decides
                    // what happens.
                    if (!isOpen) {
                        float TOTAL_DRAG = sizeAction;

                        // Dragging right on a closed row keeps every child in its closed position.
                        if (dx > 0) {
                            tvDelete.setTranslationX(TOTAL_DRAG);
                            icon.setTranslationX(0);
                            textTitle.setTranslationX(0);
                            ic.setAlpha(1f);
                        } else {
                            float offsetX = dx;

                            // beyond the width of the delete button the row only follows a third of the drag
                            if (dx < -TOTAL_DRAG) {
                                offsetX = -TOTAL_DRAG;
                                offsetX += (dx + TOTAL_DRAG) / 3.0f;
                            }

                            // the delete button stops once it is fully shown
                            float action = (dx < -TOTAL_DRAG ? -TOTAL_DRAG : dx) + TOTAL_DRAG;
                            // With sizeAction 151: dx -60 puts the button at 91 and the row at
                            // -60, while dx -211 puts the button at 0 and the row at -151 + (-60 /
                            // 3) = -171.
                            tvDelete.setTranslationX(action);
                            icon.setTranslationX(offsetX);
                            textTitle.setTranslationX(offsetX);

                            // The arrow fades in step with the drag, for example to about 0.5 at
                            // dx -75, and reaches 0 from -151 on.
                            float scrollAmount = Math.abs(dx);
                            float normalized = scrollAmount / TOTAL_DRAG;
                            float alpha = normalized > 1f ? 0f : 1f - normalized;
                            ic.setAlpha(alpha);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (scrollView != null) {
                    scrollView.setTouchDis(false);
                }
                // Still idle means the finger never moved past the threshold, so this is a tap.
                if (gestureState == IDLE_STATE) {
                    if (isOpen) {
                        close();
                    } else {
                        // mSearchHistory must already have been set through setItemHistory.
                        final WeatherSection weatherSection = (WeatherSection) historyResultListener;
                        final ItemSearchHistory item = mSearchHistory;
                        // type 1, shown with the contact icon, goes through m4_2.a; 4 passes
                        // item.data as an intent action; any other type goes to search with
                        // its type
                        switch (item.type) {
                            case 1:
                                m4_2.a(((HomeActions) weatherSection.detailView).activity, item.data);
                                break;
                            case 3:
                                // no action for this entry type
                                break;
                            case 4:
                                ((HomeActions) weatherSection.detailView).startAction(item.data);
                                break;
                            default:
                                ((HomeActions) weatherSection.detailView).search(item.type, item.data);
                                break;
                        }
                    }
                } else if (gestureState == HORIZONTAL_STATE) {
                    // A horizontal drag settles through the one-third rule.
                    handleRelease(event.getRawX() - startX);
                } else {
                    // A vertical gesture was already snapped when it was classified; here an open
                    // row is simply closed.
                    if (isOpen) {
                        close();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (scrollView != null) {
                    scrollView.setTouchDis(false);
                }
                // Cancel always closes the row, for instance when a parent takes over the gesture.
                close();
                break;
        }
        return true;
    }

    /**
     * Threshold is sizeAction / 3, 50.3 px on 1080. On an open row a move beyond it in either
     * direction closes the row, otherwise it stays open. On a closed row, dx -40 snaps back closed
     * and dx -60 opens it.
     */
    public final void handleRelease(float dx) {
        if (isOpen) {
            if (Math.abs(dx) > sizeAction / 3.0f) {
                close();
            } else {
                open();
            }
        } else {
            // A rightward release on a closed row needs no animation, since the move handler
            // already kept every child in place.
            if (dx > 0) return;
            if (Math.abs(dx) < sizeAction / 3.0f) {
                close();
            } else {
                open();
            }
        }
    }

    public void setOnItemHisResult(HistoryResultListener resultListener) {
        this.historyResultListener = resultListener;
    }

    public void setItemHistory(ItemSearchHistory item) {
        mSearchHistory = item;
        String title = item.label;
        textTitle.setText(title);

        // Type 1 loads its drawable directly, while every other type goes through Glide with the
        // rounded mask; types without a case, such as 3 and 4, get the settings icon.
        switch (mSearchHistory.type) {
            case 2:
                setImage(R.drawable.safari_icon);
                break;
            case 1:
                icon.setImageResource(R.drawable.ic_his_contact);
                break;
            case 6:
                setImage(R.drawable.store_icon);
                break;
            case 5:
                setImage(R.drawable.ic_ap_maps);
                break;
            default:
                setImage(R.drawable.settings_icon);
                break;
        }
    }

    /**
     * Optional; if it is never set, the row swipes without disabling any scroller.
     */
    public void setMyScrollView(TouchScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
