/*
 * A dialog listener whose onAgree action depends on the kind fixed at construction. owner is cast
 * per kind, so it has to be a t_2 for kind 0 and a LocationCallback for kinds other than 0 and 1,
 * or the cast fails.
 */
package app.weather;

import androidx.emoji2.text.t_2;

import app.dialog.WidgetActionListener;
import location.LocationCallback;

public final class DeferredAction implements WidgetActionListener {

	// 0 ponów ładowanie | 1 nic | pozostałe: odśwież przez LocationCallback
	public final int kind;
	public final Object owner;

	public DeferredAction(Object owner, int mode) {
		kind = mode;
		this.owner = owner;
	}

	@Override
	public void onAgree() {
		switch (kind) {
			case 0:
				((t_2) owner).a(((t_2) owner).a, (WeatherCallback) ((t_2) owner).e);
				break;
			case 1:
				break;
            default:
                ((t_2) ((LocationCallback) owner).request).d();
				break;
		}
	}

	@Override
	public void onCancel() {

	}
}
