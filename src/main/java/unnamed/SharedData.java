/*
 * A single shared instance whose puts go straight to SpUtils, so the values land in the same file
 * that the rest of the app reads.
 */
package unnamed;

import android.content.Context;

/**
 * Key/value settings of the speed-test modules, kept in the app's one settings store (SpUtils).
 */
public class SharedData {
    public static final SharedData instance = new SharedData();

    public static SharedData getInstance(Context context) {
        return instance;
    }

    public void put(String key, Boolean value) {
        SpUtils.putBoolean(key, value);
    }
}
