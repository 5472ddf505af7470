// Stand-in for the UMP consent SDK's OnConsentInfoUpdateFailureListener.
package app.api;

import app.consent.ConsentException;

public interface ConsentUpdateFailureListener {
    void onConsentInfoUpdateFailure(ConsentException.FormError error);
}
