/*
 * Default host callbacks that answer state queries with fixed values: not loading, destroyed,
 * finishing, paused or hidden, but visible, enabled, supported and cached, with swipe and title
 * on. Pass-through methods return their input unchanged. No start options are given, and a fresh
 * Navigator is made per call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tt.miniapphost.entity.DisableStateEntity;

import org.json.JSONObject;

public class DefaultHostCallbacks {

    public void bindWebView(final WebView webView) {
        throw null;
    }

    public void setConfigListener(final String cid, final ConfigListener configListener) {
        throw null;
    }

    public boolean handleJsonAction(@NonNull Activity activity, @NonNull JSONObject json, String appTitle) {
        throw null;
    }

    /**
     * The key and extra JSON are ignored, so the caller's default always wins.
     */
    public boolean resolveFlag(boolean defaultValue, String key, String extraJson) {
        return defaultValue;
    }

    public ShareSupport.Helper createShareHelper(@Nullable Activity activity) {
        throw null;
    }

    @Nullable
    public StartOptions getStartOptions() {
        return null;
    }

    public long getStartTime() {
        throw null;
    }

    public DisableStateEntity getDisableState(int state) {
        throw null;
    }

    public JSONObject getExtraData() {
        throw null;
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isDestroyed() {
        return false;
    }

    public boolean isVisible() {
        return true;
    }

    public LoadingSupport.LoadingView createLoadingView(@Nullable Activity activity) {
        throw null;
    }

    public boolean isEnabledState() {
        return true;
    }

    public boolean isFinishing() {
        return false;
    }

    public boolean isPaused() {
        return false;
    }

    public boolean isHidden() {
        return false;
    }

    @NonNull
    public ActivityResultInfo getActivityResult(int requestCode, int resultCode, Intent data) {
        throw null;
    }

    public boolean isSwipeEnabled() {
        return true;
    }

    public boolean isTitleVisible() {
        return true;
    }

    public boolean shouldInterceptBack(Activity activity) {
        return false;
    }

    public boolean isCacheEnabled() {
        return true;
    }

    /**
     * Identity mapping: each URL is returned as given.
     */
    public String transformUrl(String url) {
        return url;
    }

    public Navigator createNavigator(Context context) {
        return new Navigator(context);
    }

    public void notifyUrlChanged(String url) {
        throw null;
    }

    /**
     * The priority is ignored and the value is returned as passed.
     */
    public <T> T pickValue(int priority, T value) {
        return value;
    }

    public boolean isDebug() {
        return false;
    }

    public boolean isSupported() {
        return true;
    }

    public EventReporter createEventReporter() {
        // The reporter always gives timestamp 0, and report drops each event without calling its
        // callback.
        return new EventReporter() {
            @Override
            public long getTimestamp() {
                return 0;
            }

            @Override
            public void report(@Nullable String name, String params, ReportCallback callback) {

            }
        };
    }

    public interface ConfigListener {

    }

    public interface EventReporter {
        interface ReportCallback {
        }

        /**
         * The annotation marks this as a worker-thread call, so lint flags calls made from the
         * main thread.
         */
        @WorkerThread
        long getTimestamp();

        void report(@Nullable String name, String params, ReportCallback callback);
    }
}
