/*
 * Each call packs its arguments into a string map and sends it under a fixed event name through
 * the analytics manager.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * Reports the welfare server's login and reward results to analytics.
 */
public class StatReporter {

    public static void reportLogin(Context context, String msg, int status, String deviceId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("msg", msg);
        // The int status is turned into text by concatenation, since the map holds only strings.
        map.put("status", status + "");
        map.put("device_id", deviceId);
        AnalyticsManager.getInstance().trackEventWithMap("welfare_login", map);
    }

    public static void reportDoubleReward(Context context, String missionId, String coins) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mission_id", missionId);
        map.put("coins", coins);
        AnalyticsManager.getInstance().trackEventWithMap("welfare_double_reward", map);
    }
}
