/*
 * Wraps a context so that getApplicationContext returns a WindowContext built around this wrapper,
 * which then intercepts window-service lookups.
 */
package app.ui.context;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.Toast;

public final class ToastContext extends ContextWrapper {

  public static final int NO_FLAGS = 0;

  public ToastContext(Context base, Toast delegate) {
    super(base);
  }

  @Override
  public Context getApplicationContext() {
    Context base = getBaseContext();
    // A new WindowContext is built on each call.
    return new WindowContext(this, base.getApplicationContext());
  }
}
