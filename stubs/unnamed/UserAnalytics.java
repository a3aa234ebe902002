package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the user-behaviour analytics SDK (the one that needs the user's consent). It has no
 * server: it logs each event and keeps the names of the events and pages sent, in order.
 */
public class UserAnalytics {
    public static final List<String> sent = new ArrayList<>();

    public static void init(Context context) {
        Log.i("UserAnalytics", "init");
    }

    public static void trackActivity(Activity activity) {
        sent.add("page:" + activity.getClass().getSimpleName());
    }

    public static void untrackActivity(Activity activity) {
        sent.add("page_end:" + activity.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String event) {
        onEvent(context, event, null, 0);
    }

    public static void onEvent(Context context, String event, String value) {
        onEvent(context, event, null, 0);
    }

    public static void onEvent(Context context, String event, Map<String, String> params) {
        onEvent(context, event, params, 0);
    }

    public static void onEvent(Context context, String event, Map<String, String> params, int priority) {
        Log.i("UserAnalytics", event + " " + params);
        sent.add(event);
    }
}
