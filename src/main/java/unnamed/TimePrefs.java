/*
 * Opens any named private preferences file through the app instance; PREFS is the name that the
 * time records use.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrilin.punch.app.App;

/**
 * The preferences file of the time records.
 */
public class TimePrefs {
    public static final String PREFS = "time_prefs";

    public static SharedPreferences open(String name) {
        return App.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
