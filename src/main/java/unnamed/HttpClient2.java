package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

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
                int status;
                String text;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(timeout * 1000);
                    connection.setReadTimeout(timeout * 1000);
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                    status = connection.getResponseCode();
                    ByteArrayOutputStream reply = new ByteArrayOutputStream();
                    try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                        byte[] buffer = new byte[4096];
                        for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                            reply.write(buffer, 0, n);
                        }
                    }
                    text = reply.toString("UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFail(-1);
                    return;
                }
                if (status == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(text);
                } else {
                    callback.onFail(status);
                }
            }
        });
    }
}
