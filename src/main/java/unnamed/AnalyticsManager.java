/*
 * Lazily created singleton that fans app events out to EventLogger, DataReporter and
 * UserAnalytics. EventLogger and DataReporter receive events whatever the user chose. Every
 * UserAnalytics call, activity tracking included, is skipped until the sp_is_agree_privacy
 * preference is true. The event methods catch and print reporting errors instead of passing them
 * to the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.melrilin.punch.app.App;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsManager {
    public static AnalyticsManager instance = null;

    /**
     * The unsynchronized null check is repeated inside the synchronized createInstance, so
     * concurrent first calls still build one instance.
     */
    public static AnalyticsManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    public static synchronized void createInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
    }

    /**
     * Initialises all three SDKs with the application context regardless of the privacy
     * preference.
     */
    public void initSdks() {
        UserAnalytics.init(App.getInstance().getApplicationContext());
        EventLogger.init(App.getInstance().getApplicationContext());
        DataReporter.init(App.getInstance().getApplicationContext());
    }

    public void trackActivity(Activity activity) {
        if (!SpUtils.getBoolean("sp_is_agree_privacy", false)) {
            return;
        }
        UserAnalytics.trackActivity(activity);
    }

    public void untrackActivity(Activity activity) {
        if (!SpUtils.getBoolean("sp_is_agree_privacy", false)) {
            return;
        }
        UserAnalytics.untrackActivity(activity);
    }

    // Params are key/value pairs; a trailing unpaired key is ignored.
    public void trackEventWithParams(String event, String... params) {
        // Fewer than two params sends nothing to any of the three SDKs. Example:
        // ("a","1","b","2","c") loops twice and gives {a=1, b=2}, and a repeated key keeps its
        // last value.
        if (params == null || params.length < 2) {
            return;
        }

        Map<String, String> eventMap = new HashMap<String, String>();
        for (int i = 0; i < params.length / 2; i++) {
            eventMap.put(params[2 * i], params[2 * i + 1]);
        }
        trackEventWithMap(event, eventMap);
    }

    public void trackEventWithMap(String event, Map<String, String> eventMap) {
        try {
            // The two unconditional reports run before the privacy check, so they go out even
            // without consent.
            EventLogger.onEvent(App.getInstance().getApplicationContext(), event, eventMap);
            DataReporter.onEvent(App.getInstance().getApplicationContext(), event, eventMap);
            if (!SpUtils.getBoolean("sp_is_agree_privacy", false)) {
                return;
            }
            UserAnalytics.onEvent(App.getInstance().getApplicationContext(), event, eventMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackEvent(String event) {
        try {
            EventLogger.onEvent(App.getInstance().getApplicationContext(), event);
            // DataReporter gets a null map here, and EventLogger gets the event-only overload.
            DataReporter.onEvent(App.getInstance().getApplicationContext(), event, null);
            if (!SpUtils.getBoolean("sp_is_agree_privacy", false)) {
                return;
            }
            UserAnalytics.onEvent(App.getInstance().getApplicationContext(), event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackEntryEvent(String event, String eventType, String place) {
        try {
            Map<String, String> eventMap = new HashMap<String, String>();
            eventMap.put("entry_point", place);
            EventLogger.onEvent(App.getInstance().getApplicationContext(), event, eventMap);
            DataReporter.onEvent(App.getInstance().getApplicationContext(), event, eventMap);
            if (!SpUtils.getBoolean("sp_is_agree_privacy", false)) {
                return;
            }
            // UserAnalytics gets the place string rather than the map built above.
            UserAnalytics.onEvent(App.getInstance().getApplicationContext(), event, place);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackEventWithContext(Context context, String event, Map<String, String> eventMap, int priority) {
        try {
            // Only UserAnalytics is called here, with the given context and priority. Nothing is
            // sent without consent.
            if (!SpUtils.getBoolean("sp_is_agree_privacy", false)) {
                return;
            }
            UserAnalytics.onEvent(context, event, eventMap, priority);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
