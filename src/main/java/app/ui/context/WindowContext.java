/*
 * Sends every system-service request to the base context except the window service, which comes
 * back wrapped in a WindowManagerWrapper together with the ToastContext that created it.
 */
package app.ui.context;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;

public final class WindowContext extends ContextWrapper {

  public final ToastContext toastContext;

  public WindowContext(ToastContext toastContext, Context base) {
    super(base);
    this.toastContext = toastContext;
  }

  @Override
  public Object getSystemService(String name) {
    if (Context.WINDOW_SERVICE.equals(name)) {
      WindowManager wm = (WindowManager) getBaseContext().getSystemService(name);
      // A fresh wrapper is made on every lookup, and every other service name passes through
      // unchanged.
      return new WindowManagerWrapper(this.toastContext, wm);
    }
    return super.getSystemService(name);
  }
}
