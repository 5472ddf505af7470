// Stand-in for the UMP consent SDK's form description (origin, form data).
package app.consent;

public class ConsentFormInfo {
    public final String origin;
    public final String data;

    public ConsentFormInfo(String origin, String data) {
        this.origin = origin;
        this.data = data;
    }
}
