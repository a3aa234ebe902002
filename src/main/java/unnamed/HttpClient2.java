package unnamed;

import java.net.HttpURLConnection;
import java.util.HashMap;

/**
 * Posts a ready body (JSON, say) with the given headers on a worker thread. A 200 reply's text goes
 * to onSuccess; any other status goes to onFail, or -1 when no reply came. The timeout is in
 * seconds. Callbacks come on the worker thread.
 */
public class HttpClient2 {

    public interface HttpCallback {
        void onSuccess(String result);

        void onFail(int reason);
    }

    public static void post(final String url, final HashMap<String, String> headers, final String body,
                            final int timeout, final HttpCallback callback) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                HttpClient.Reply reply;
                try {
                    reply = HttpClient.send(url, headers, body, timeout * 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFail(-1);
                    return;
                }
                if (reply.status == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(reply.text);
                } else {
                    callback.onFail(reply.status);
                }
            }
        });
    }
}
