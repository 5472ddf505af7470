// Stand-in for the Google Play services DefaultClock.
package clock;

public class DefaultClock {
}
