// Stand-in for the datatransport Clock.
package clock;

public interface Clock {
    long getTime();
}
