// Stand-in for a datatransport lambda object passed into a cursor reader.
package app.support;

public class SimpleDispatcher {
    public final int kind;

    public SimpleDispatcher(int kind) {
        this.kind = kind;
    }
}
