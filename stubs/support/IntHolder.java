// Stand-in for a Google Mobile Ads internal holder of an int.
package support;

public class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
