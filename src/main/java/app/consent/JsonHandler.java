/*
 * Handles a named message with JSON data and supplies its executor.
 */
package app.consent;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface JsonHandler {
    boolean processMessage(String message, JSONObject json);
    Executor getExecutor();
}
