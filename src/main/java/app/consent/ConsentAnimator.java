/*
 * Shares untyped fields between three roles picked by the constructor: a ViewPager2 page
 * transformer that pins and cross-fades pages against a blur view, a slide animation driven by its
 * own ValueAnimator, and a parser that turns a ConsentResponse into a ConsentResult while storing
 * vendor ids and queuing write or clear actions. Each method casts the fields to the types its
 * constructor stored, so it must run on an instance built by that constructor.
 */
package app.consent;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import listener.RevealUpdateListener;
import app.api.ConsentRequirement;
import app.core.ConsentManager;
import app.data.ConsentResponse;
import app.result.ConsentResult;
import app.tasks.DispatchTask;
import app.ui.DisplayMode;

import com.ralsarix.ilauncher.lite.custom.ViewBlur;
import com.ralsarix.ilauncher.lite.custom.page.BasePageView;

import java.util.HashSet;
import java.util.List;

public class ConsentAnimator implements ViewPager2.PageTransformer {
    /**
     * Page count for the transformer (3 by default), or the status code fetchConsentInfo derives;
     * 0 for the ViewPager2 constructor.
     */
    public int currentPage;
    public final Object blurView;
    public final Object pageViews;
    /**
     * A DisplayMode or a ConsentRequirement; left null by the ViewPager2 constructor.
     */
    public Object consentStatus;

    public ConsentAnimator(ViewBlur blurView, View... pageViews) {
        super();
        this.currentPage = 3;
        this.consentStatus = DisplayMode.DEFAULT;
        this.blurView = blurView;
        this.pageViews = pageViews;
    }

    public ConsentAnimator(ConsentManager blurView, ConsentResponse pageViews) {
        super();
        this.currentPage = 0;
        this.consentStatus = ConsentRequirement.UNKNOWN;
        this.blurView = blurView;
        this.pageViews = pageViews;
    }

    public ConsentAnimator(ViewPager2 previousPage) {
        super();
        this.blurView = new ValueAnimator();
        this.pageViews = previousPage;
    }

    @Override
    public void transformPage(View view, float position) {
        if (view instanceof BasePageView) {
            // Handles only page 1 at or right of centre, or page currentPage - 2 at or left of
            // centre; with currentPage 3 both select page 1.
            if (this.blurView != null && ((((BasePageView) view).getPage() == 1 && position >= 0f)
                    || (((BasePageView) view).getPage() == this.currentPage - 2
                    && position <= 0f))) {
                // Cancels the pager's slide: position 0.5 at width 1080 gives -540, keeping the
                // page in place.
                view.setTranslationX(-position * (float) view.getWidth());
                ViewBlur blurView = (ViewBlur) this.blurView;
                // RING mode pins the page without fading.
                if ((DisplayMode) this.consentStatus == DisplayMode.RING)
                    return;

                // At position 0.5 the page and the blur both get alpha 0.5; at 1 the page is
                // transparent and the blur opaque.
                view.setAlpha(1f - Math.abs(position));
                blurView.setAlpha(Math.abs(position));
                if (this.pageViews != null) {
                    for (View pageView : (View[]) this.pageViews) {
                        pageView.setAlpha(1f - Math.abs(position));
                    }
                }
                // Page 1 leaves layout once fully faded and becomes visible again as soon as its
                // alpha rises.
                if (((BasePageView) view).getPage() == 1
                        && view.getAlpha() == 0f) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public final void animateSlide(int width) {
        ValueAnimator animator = (ValueAnimator) this.blurView;
        // Calls while running are ignored; old listeners are cleared so repeated slides don't
        // stack callbacks on the shared animator.
        if (!animator.isRunning()) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            // Width 1080 animates 0 to -1080 over 300 ms.
            animator.setFloatValues(0f, -width);
            animator.setDuration(300L);
            animator.setRepeatMode(1);
            animator.addUpdateListener(new RevealUpdateListener(this, 5));
            animator.addListener(new androidx.appcompat.widget.d_2(this, 9));
            animator.start();
        }
    }

    public final boolean shouldHidePage(View view, float position) {
        if (view instanceof BasePageView) {
            int position2 = ((BasePageView) view).getPage();
            // Returns false, keeping the page, only if the page is at most 1 or at least
            // currentPage - 2, page 1 is right of centre, page currentPage - 2 is left of centre,
            // and a blur view exists. With currentPage 5, page 3 at -0.2 gives false; with
            // currentPage 3, page 1 always gives true.
            return !((position2 <= 1 || position2 >= this.currentPage - 2)
                    && (position2 != 1 || !(position <= 0f))
                    && (position2 != this.currentPage - 2 || !(position >= 0f))
                    && this.blurView != null);
        }
        return true;
    }

    public final ConsentResult fetchConsentInfo() {
        try {
            ConsentResponse consentResponse = (ConsentResponse) this.pageViews;
            int dir = consentResponse.status;
            if (dir == 0)
                throw null;

            // Codes are read minus one, and 0 throws NullPointerException: status 2 to 4 gives 3,
            // 5 gives 2, 6 gives 1, 7 and 8 raise ConsentException with the server message, and 1
            // or above 8 the generic error.
            switch (dir - 1) {
                case 1:
                case 2:
                case 3: {
                    this.currentPage = 3;
                    break;
                }
                case 4: {
                    this.currentPage = 2;
                    break;
                }
                case 5: {
                    this.currentPage = 1;
                    break;
                }
                case 6: {
                    throw new ConsentException(1,
                            "Invalid response from server: " + ((String) consentResponse.message));
                }
                case 7: {
                    throw new ConsentException(3,
                            "Publisher misconfiguration: " + ((String) consentResponse.message));
                }
                default: {
                    throw new ConsentException(1, "Invalid response from server.");
                }
            }

            // Requirement 2 maps to REQUIRED and 3 to NOT_REQUIRED; 0 throws NullPointerException
            // and any other value raises ConsentException.
            dir = consentResponse.requirement;
            if (dir == 0) throw null;

            switch (dir - 1) {
                case 1: {
                    this.consentStatus = ConsentRequirement.REQUIRED;
                    break;
                }
                case 2: {
                    this.consentStatus = ConsentRequirement.NOT_REQUIRED;
                    break;
                }
                default: {
                    throw new ConsentException(1, "Invalid response from server.");
                }
            }

            String adProviderName = (String) consentResponse.formData;
            ConsentFormInfo consentForm = null;
            if (adProviderName != null) {
                consentForm = new ConsentFormInfo((String) consentResponse.formOrigin, adProviderName);
            }

            ConsentManager consentManager = (ConsentManager) this.blurView;
            ConsentStore storage = (ConsentStore) consentManager.store;
            List<String> vendorIds = (List<String>) consentResponse.storedInfo;
            // Runs only after both codes validated; the set drops duplicate ids and replaces
            // earlier stored_info.
            HashSet<String> vendorIdsSet = new HashSet<>(vendorIds);
            storage.preferences.edit().putStringSet("stored_info", vendorIdsSet).apply();
            List<ConsentRecord> consentRecords = (List<ConsentRecord>) consentResponse.actions;
            String name;
            for (ConsentRecord consentRecord : consentRecords) {
                dir = consentRecord.status;
                if (dir == 0)
                    throw null;

                // Action 2 queues write and 3 queues clear; others, including the default 1, are
                // skipped, while 0 throws after earlier actions may already be queued.
                switch (dir - 1) {
                    case 1:
                        name = "write";
                        break;
                    case 2:
                        name = "clear";
                        break;
                    default:
                        name = null;
                        break;
                }

                if (name != null) {
                    ExecutorHolder executorHolder = (ExecutorHolder) consentManager.executorHolder;
                    JsonHandler[] handlers = {(ConsentManager) consentManager.messageHandler};
                    executorHolder.executor.execute(new DispatchTask(name, consentRecord.key, handlers, 8, 0));
                }
            }

            // currentPage carries the mapped status code here, not a page.
            return new ConsentResult(this.currentPage, (ConsentRequirement) this.consentStatus, consentForm);
        } catch (Throwable thrown) {
            // Any throwable propagates unchanged; rethrow never returns, and the throw only
            // satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
