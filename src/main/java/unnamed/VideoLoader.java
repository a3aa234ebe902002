/*
 * Each load runs on one background thread: it reads the category's stored offset, fetches a page
 * over HTTP, parses it and, on success, advances the offset before it posts the result to the main
 * thread. Offsets are kept per category in a static map, so repeated loads page forward, and a
 * failed load leaves the offset unchanged, so the next load retries the same page.
 */
package unnamed;

import android.app.Activity;

import com.wifi.welfare.v.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the video feed, page by page: each load of a category asks the feed for the videos after
 * the ones already given. The feed's address is the setting video_feed_url (this machine's local
 * stand-in); tests set feedUrl to the stand-in they start. Callbacks come on the main thread.
 */
public class VideoLoader {
    public static final int PAGE_SIZE = 10;
    public static String feedUrl;
    public static final HashMap<String, Integer> offsets = new HashMap<>();
    /**
     * A single thread runs every load in turn, so reading and then advancing a category's offset
     * never interleaves with another load.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface Callback {
        void onFailed(int code, String msg);

        void onSuccess(List<VideoInfo.Item> data, boolean hasMore);
    }

    public static void load(Activity activity, final String category, final Callback callback) {
        // The URL is read from the activity only once and then kept in the static field; a value
        // set beforehand is used as it is.
        if (feedUrl == null) {
            feedUrl = activity.getString(R.string.video_feed_url);
        }
        final String url = feedUrl;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The first load of a category asks from offset 0.
                int offset = offsets.containsKey(category) ? offsets.get(category) : 0;
                VideoInfo page = null;
                String error;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url + "?category="
                            + URLEncoder.encode(category, "UTF-8") + "&offset=" + offset + "&count=" + PAGE_SIZE).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    int status = connection.getResponseCode();
                    // A status of 400 or above reads the error stream, which may be null; the loop
                    // below then reads nothing.
                    InputStream in = status < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                    page = JsonParser.fromJson(body.toString("UTF-8"), VideoInfo.class);
                    // A body that parses to null gives a message carrying the HTTP status;
                    // otherwise the page's own msg is used, even when its code is non-zero.
                    error = page == null ? "视频加载失败(" + status + ")" : page.msg;
                } catch (Exception e) {
                    error = "网络异常，视频加载失败";
                }
                final VideoInfo result = page;
                final String message = error;
                if (result != null && result.code == 0 && result.data != null) {
                    // With offset 10 and a page of 10 items, 20 is stored, so the next load asks
                    // for offset=20&count=10.
                    offsets.put(category, offset + result.data.size());
                }
                ThreadUtil.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null && result.code == 0 && result.data != null) {
                            callback.onSuccess(result.data, result.hasMore);
                        } else {
                            // A failed fetch or parse reports code -1; a parsed page with a
                            // non-zero code or no data reports its own code.
                            callback.onFailed(result == null ? -1 : result.code, message);
                        }
                    }
                });
            }
        });
    }
}
