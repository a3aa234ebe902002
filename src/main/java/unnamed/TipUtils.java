package unnamed;

import android.widget.Toast;

import com.melrilin.punch.app.App;

/**
 * Short tips for the user.
 */
public class TipUtils {

    public static void show(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
