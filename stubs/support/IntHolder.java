// Stand-in for a Google Mobile Ads internal holder of an int.
package support;

public class IntHolder {
    public IntHolder(int value) {
    }
}
