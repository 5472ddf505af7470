// Stand-in for the datatransport Transformer implementation that turns an event into bytes.
package transform;

import event.Transformer;

public class PayloadTransformer implements Transformer {
}
