// Stand-in for the UMP consent SDK's configuration object.
package app.consent;

public class ConsentConfig {
}
