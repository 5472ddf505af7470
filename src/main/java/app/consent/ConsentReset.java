/*
 * Wipes stored consent: clears the ConsentState reference, deletes the saved keys, removes three
 * preference entries, and marks the instance not busy.
 */
package app.consent;

import app.api.RequestSettings;
import app.client.ConsentClient;

import java.util.HashSet;

public final class ConsentReset {
    public final ConsentClient consentClient;
    public final ConsentStore storage;
    public boolean busy;
    public final Object lock;
    public final ConsentState state;

    public ConsentReset(ConsentStore storage,
                        ConsentClient consentClient,
                        ConsentState state) {
        super();
        this.lock = new Object();
        RequestSettings settings = new RequestSettings();
        new RequestSettings(settings);
        this.storage = storage;
        this.consentClient = consentClient;
        this.state = state;
    }

    public final void reset() {
        this.state.reference.set(null);
        ConsentStore storage = this.storage;
        HashSet savedKeys = storage.savedKeys;
        // removeKeys receives the set before it is emptied on the next line.
        StoreUtils.removeKeys(storage.context, savedKeys);
        savedKeys.clear();
        // apply persists the three removals asynchronously.
        storage.preferences.edit().remove("stored_info").remove("consent_status").remove("consent_type").apply();
        // busy is only written while holding lock.
        synchronized (this.lock) {
            this.busy = false;
        }
    }
}
