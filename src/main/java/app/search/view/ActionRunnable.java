/*
 * Closes the phone popup in two steps. Mode 0 is the end action of the card's shrink animation and
 * reposts a mode 1 copy 100 ms later. Mode 1 removes the overlay's search panel, then passes the
 * popup's phone number, when it is non-null and non-empty, to the host's sendSms.
 */
package app.search.view;

import android.os.Handler;

import app.receiver.HomeActions;
import app.search.SearchActionHandler;
import app.search.SearchOverlay;

public final class ActionRunnable implements Runnable {

	public final int mMode;
	public final PhonePopupView popupView;

	public ActionRunnable(PhonePopupView popupView,int mode) {
		mMode = mode;
		this.popupView = popupView;
	}
	
	@Override
	public final void run() {
		switch (mMode) {
		case 0:
			new Handler().postDelayed(new ActionRunnable(this.popupView,1), 100);
			break;
		default:
			// requires resultListener to be a SearchActionHandler and the overlay's actionListener a
			// HomeActions
			SearchActionHandler searchActionHandler = (SearchActionHandler) this.popupView.resultListener;
			String number = this.popupView.phoneNumber;
			SearchOverlay searchView = searchActionHandler.view;
			searchView.removeView(searchView.searchPanel);
			if(number != null && !number.isEmpty()){
				HomeActions host = searchView.actionListener;
				host.sendSms(number);
			}
			break;
		}
	}
}
