// Stand-in for Firebase Lazy: the value is made on first get().
package app.registrar;

import java.util.function.Supplier;

public class LazyValue {
    public Supplier supplier;
    public volatile Object value;

    public LazyValue(Supplier supplier) {
        this.supplier = supplier;
    }

    public Object get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = supplier.get();
                }
            }
        }
        return value;
    }
}
