/*
 * A static main-thread Handler serves the delayed posts, and a cached thread pool runs the
 * background work.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread, now or later, or on a worker thread.
 */
public class ThreadUtil {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        // A null runnable is ignored; otherwise only pending posts of that same instance are
        // removed, so callers must keep one Runnable object.
        if (runnable != null) {
            MAIN.removeCallbacks(runnable);
        }
    }

    public static void execute(Runnable runnable) {
        WORKERS.execute(runnable);
    }
}
