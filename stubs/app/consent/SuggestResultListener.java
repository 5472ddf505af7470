// Stand-in for a UMP consent SDK settings object handed to the consent form.
package app.consent;

public class SuggestResultListener {
}
