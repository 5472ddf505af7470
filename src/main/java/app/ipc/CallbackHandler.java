/*
 * An empty Handler subclass that adds nothing to the platform Handler.
 */
package app.ipc;

import android.os.Handler;

public class CallbackHandler extends Handler {
    
}
