package app.dialog;

/**
 * Callback that WidgetDialog's buttons answer with onAgree or onCancel.
 */
public interface WidgetActionListener {
    void onAgree();

    void onCancel();
}
