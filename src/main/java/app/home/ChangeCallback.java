/*
 * Callback interface with a single no-argument method that signals something changed.
 */
package app.home;

public interface ChangeCallback
{
    void onChange();
}
