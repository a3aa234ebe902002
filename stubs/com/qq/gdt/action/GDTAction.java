package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the GDT user-action (ad attribution) SDK. There is no attribution server: actions
 * are logged, and only after init with a user-action set id.
 */
public class GDTAction {
    public static String userActionSetId;

    public static void init(Context context, String userActionSetId, String appSecretKey) {
        GDTAction.userActionSetId = userActionSetId;
    }

    public static void logAction(String action, JSONObject extra) {
        if (userActionSetId == null) {
            return;
        }
        // Only logged here; the real SDK uploads each action.
        Log.i("GDTAction", action + " " + extra);
    }
}
