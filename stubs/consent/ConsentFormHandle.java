// Stand-in for the UMP consent SDK's ConsentForm.
package consent;

public class ConsentFormHandle {
}
