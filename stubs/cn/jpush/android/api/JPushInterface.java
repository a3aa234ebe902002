package cn.jpush.android.api;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the JPush push SDK. There is no push server: init registers this device under an
 * id made from the device's own id; with nothing delivered, stopPush has nothing to stop.
 */
public class JPushInterface {
    public static String registrationId = "";

    public static void init(Context context) {
        registrationId = "jpush-" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Set as soon as init runs, with no server round trip as in real JPush.
     */
    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    public static void stopPush(Context context) {
    }
}
