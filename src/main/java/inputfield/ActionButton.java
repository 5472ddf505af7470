package inputfield;

/**
 * End icon of a text field that runs its own action when clicked (c_2 kind 5).
 */
public abstract class ActionButton {
    public abstract void performAction();
}
