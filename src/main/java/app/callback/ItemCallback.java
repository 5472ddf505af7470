package app.callback;

/**
 * Carries the dialog that owns a list of widget previews to the click handler of its rows.
 */
public final class ItemCallback {

    public final Object owner;

    public ItemCallback(Object owner) {
        this.owner = owner;
    }
}
