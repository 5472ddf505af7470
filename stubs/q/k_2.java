// Stand-in for androidx.concurrent CallbackToFutureAdapter.SafeFuture (b: the future it completes).
package q;

import java.util.concurrent.CompletableFuture;

public class k_2 {
    public final Delegate b = new Delegate();

    public static class Delegate extends CompletableFuture {
        public boolean h(Object value) {
            return complete(value);
        }

        public boolean i(Throwable cause) {
            return completeExceptionally(cause);
        }
    }
}
