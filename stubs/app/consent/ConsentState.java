// Stand-in for the UMP consent SDK's in-memory consent state.
package app.consent;

import java.util.concurrent.atomic.AtomicReference;

public class ConsentState {
    public final AtomicReference reference = new AtomicReference();
}
