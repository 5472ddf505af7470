package app.database.adapter;

/**
 * A type the cursor adapter names among its interfaces.
 */
public interface CursorClient {
}
