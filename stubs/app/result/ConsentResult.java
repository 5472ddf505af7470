// Stand-in for the UMP consent SDK's parsed consent result.
package app.result;

import app.api.ConsentRequirement;
import app.consent.ConsentFormInfo;

public class ConsentResult {
    public final int status;
    public final ConsentRequirement requirement;
    public final ConsentFormInfo form;

    public ConsentResult(int status, ConsentRequirement requirement, ConsentFormInfo form) {
        this.status = status;
        this.requirement = requirement;
        this.form = form;
    }
}
