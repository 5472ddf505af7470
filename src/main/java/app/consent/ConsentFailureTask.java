/*
 * Runnable that reports a ConsentException to a failure listener, passing the error built by
 * toError.
 */
package app.consent;

import app.api.ConsentUpdateFailureListener;

public final class ConsentFailureTask implements Runnable {
    public final int type;
    public final ConsentUpdateFailureListener listener;
    public final ConsentException info;

    public ConsentFailureTask(ConsentUpdateFailureListener listener, ConsentException info, int type) {
        this.type = type;
        this.listener = listener;
        this.info = info;
    }

    @Override
    public final void run() {
        // Every type value, including 0, makes the same callback, so type doesn't change the
        // outcome.
        switch (this.type) {
            case 0:
                this.listener.onConsentInfoUpdateFailure(info.toError());
                break;
            default:
                this.listener.onConsentInfoUpdateFailure(info.toError());
                break;
        }
    }
}
