package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the data-reporting analytics SDK. It has no server: it logs each event and keeps
 * the names of the events sent, in order.
 */
public class DataReporter {
    public static final List<String> sent = new ArrayList<>();

    public static void init(Context context) {
        Log.i("DataReporter", "init");
    }

    public static void onEvent(Context context, String event, Map<String, String> params) {
        Log.i("DataReporter", event + " " + params);
        sent.add(event);
    }
}
