// Stand-in for a Google Play services internal state callback.
package callbacks;

public interface StateListener {
    void onStateChanged(int state);

    void onStart();
}
