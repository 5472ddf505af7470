// Stand-in for the UMP consent SDK's ConsentRequestParameters (no options are set).
package app.api;

public class RequestSettings {
    public RequestSettings() {
    }

    public RequestSettings(RequestSettings settings) {
    }
}
