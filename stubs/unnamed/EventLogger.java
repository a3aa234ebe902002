package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the event-logging analytics SDK. It has no server: it logs each event and keeps
 * the names of the events sent, in order.
 */
public class EventLogger {
    public static final List<String> sent = new ArrayList<>();

    public static void init(Context context) {
        Log.i("EventLogger", "init");
    }

    public static void onEvent(Context context, String event) {
        onEvent(context, event, null);
    }

    public static void onEvent(Context context, String event, Map<String, String> params) {
        Log.i("EventLogger", event + " " + params);
        sent.add(event);
    }
}
