// Stand-in for the UMP consent SDK's parsed consent result.
package app.result;

import app.api.ConsentRequirement;
import app.consent.ConsentFormInfo;

public class ConsentResult {
    public ConsentResult(int status, ConsentRequirement requirement, ConsentFormInfo form) {
    }
}
