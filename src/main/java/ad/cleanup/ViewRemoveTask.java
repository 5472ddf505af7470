package ad.cleanup;

import com.ironsource.sdk.c.b_2;

/**
 * Runnable that removes the child view held by an ironSource container view,
 * forwards the event to its holder and clears the holder.
 */
public final class ViewRemoveTask implements Runnable {
    /**
     * Cleared only after the event is forwarded through it, so running this task a second time
     * throws a NullPointerException at the first line.
     */
    public final b_2 adView;
    public final String eventName;
    public final String eventData;

    public ViewRemoveTask(b_2 adView, String eventName, String eventData) {
        this.adView = adView;
        this.eventName = eventName;
        this.eventData = eventData;
    }

    @Override
    public final void run() {
        b_2 container = this.adView;
        container.removeView(container.a.c);
        container.a.a(this.eventName, this.eventData);
        container.a = null;
    }
}
