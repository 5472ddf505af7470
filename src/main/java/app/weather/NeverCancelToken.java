/*
 * A CancellationToken that never reports a cancellation request. Registering a listener returns
 * this same token without keeping the listener.
 */
package app.weather;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;

/**
 * Implementacja CancellationToken która nigdy nie ulega anulowaniu
 */
public final class NeverCancelToken extends CancellationToken {

	@Override
	public boolean isCancellationRequested() {
		return false;
	}

	@Override
	public CancellationToken onCanceledRequested(OnTokenCanceledListener onTokenCanceledListener) {
		return this;
	}
}
