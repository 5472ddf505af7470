// Stand-in for a datatransport lambda object passed into a cursor reader.
package app.support;

public class SimpleDispatcher {
    public SimpleDispatcher(int kind) {
    }
}
