// Stand-in for the UMP consent SDK's message dispatch: offers the action and its JSON arguments to each handler until one takes it.
package app.tasks;

import org.json.JSONException;
import org.json.JSONObject;

import app.consent.JsonHandler;

public class DispatchTask implements Runnable {
    public final String action;
    public final String args;
    public final JsonHandler[] handlers;

    public DispatchTask(String action, String args, JsonHandler[] handlers, int kind, int flags) {
        this.action = action;
        this.args = args;
        this.handlers = handlers;
    }

    @Override
    public void run() {
        JSONObject json;
        try {
            json = args == null ? new JSONObject() : new JSONObject(args);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        for (JsonHandler handler : handlers) {
            if (handler.processMessage(action, json)) {
                return;
            }
        }
    }
}
