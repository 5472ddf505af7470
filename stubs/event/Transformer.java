// Stand-in for datatransport Transformer.
package event;

public interface Transformer {
}
