/*
 * Runnable that, when run, asks its CallbackDispatcher to remove the top page; BlurLayout.hide()
 * schedules one with mode 0 at the end of its fade-out.
 */
package app.blur2;

import app.dispatch.CallbackDispatcher;

public final class SwitchTask implements Runnable {

    /**
     * Modes 0, 1 and any other value all lead to the same removeTopPage() call.
     */
    public final int mode;

    public final CallbackDispatcher callback;

    public SwitchTask(
            CallbackDispatcher callback,
            int mode
    ) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        CallbackDispatcher dispatcher = callback;
        switch (mode) {
            case 0: {
                dispatcher.removeTopPage();
                break;
            }
            case 1: {
                dispatcher.removeTopPage();
                break;
            }
            default: {
                dispatcher.removeTopPage();
                break;
            }
        }
    }

}
