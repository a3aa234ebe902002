/*
 * Base for bridges that handle one named event on the current host activity. Each subclass gives
 * the event name, turns an incoming JSON string into a reply string, and may pass a typed result
 * later through Callback. The shared AppbrandContext is set once by the constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tt.miniapphost.AppbrandContext;

import org.json.JSONException;

public abstract class ActivityBridge {
    public AppbrandContext context;

    /**
     * The activity is looked up through the context on each call instead of being stored, so it
     * reflects whichever activity is current at that moment.
     */
    public Activity getActivity() {
        return context.getCurrentActivity();
    }

    public ActivityBridge(AppbrandContext context) {
        this.context = context;
    }

    public abstract String getEventName();

    /**
     * May throw JSONException when the input does not parse. Any value delivered later goes to the
     * callback, separately from the returned string.
     */
    public abstract <T> String fetchJson(String jsonString, Callback<T> callback) throws JSONException;

    public interface Callback<T> {
        void onResult(T result);
    }

    /**
     * Returns false unless a subclass overrides it to react to the result.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
