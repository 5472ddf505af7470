// Stand-in for the UMP consent SDK's form description (origin, form data).
package app.consent;

public class ConsentFormInfo {
    public ConsentFormInfo(String origin, String data) {
    }
}
