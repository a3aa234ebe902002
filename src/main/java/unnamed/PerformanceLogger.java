package unnamed;

import android.util.Log;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class PerformanceLogger implements PerformanceTracker {

    /**
     * The path is computed once at class load from the mini-app context's application context.
     */
    public static final String PERFORMANCE_FILE_PATH = StorageUtil.getStorageDir(AppbrandContext.getInst().getApplicationContext()) + "/TT/feedback/performance.txt";

    public BufferedWriter writer;

    public long startTime;

    @Override
    public void start() {
        this.startTime = TimeUtil.currentTime();
        File file;
        try {
            // The writer of an earlier start is closed before the file is opened again.
            if (writer != null) {
                writer.close();
            }
            file = new File(PERFORMANCE_FILE_PATH);
            if (file.exists()) {
                // FileWriter without the append flag truncates an existing file on every start.
                writer = new BufferedWriter(new FileWriter(file));
            } else if (file.createNewFile()) {
                writer = new BufferedWriter(new FileWriter(file));
            } else {
                // If the file cannot be created, start returns quietly and writer keeps its
                // previous, already closed, value.
                return;
            }
        } catch (IOException e) {
            // IO errors are logged with the stack trace and not rethrown.
            AppBrandLogger.stacktrace(Log.ERROR, "tma_PerformanceLogger", e.getStackTrace());
        }
    }
}
