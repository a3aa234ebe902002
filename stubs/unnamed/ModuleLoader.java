package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Wi-Fi SDK's content and ad module of the result pages. There is no content
 * server here: each load ends with nothing loaded ("no fill").
 */
public class ModuleLoader {
    public static final ModuleLoader instance = new ModuleLoader();

    public int loads;

    public static ModuleLoader getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    public void load() {
        loads++;
        Log.i("ModuleLoader", "load " + loads + ": no fill");
    }
}
