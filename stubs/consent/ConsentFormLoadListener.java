// Stand-in for the UMP consent SDK's OnConsentFormLoadSuccessListener.
package consent;

public interface ConsentFormLoadListener {
    void onConsentFormLoadSuccess(ConsentFormHandle consentForm);
}
