/*
 * One-method callback that takes a single string; RenameDialog holds one.
 */
package app.dialog;

public interface RenameCallback {
    void onRename(String str);
}
