package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The welfare server's HTTP client: form POSTs on a worker thread, the JSON reply parsed into the
 * callback's type, callbacks on the main thread. Null values are not sent.
 */
public class HttpClient {
    public static HttpClient instance;

    public static HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public final ExecutorService executor = Executors.newCachedThreadPool();
    public StatusListener statusListener;

    public interface StatusListener {
        void onStatusException(String url, Exception exception);

        void onStatusSuccess(String url, int status, String body);

        void onStatusFailed(String url, int status, String body);
    }

    /** T is read from the subclass's type argument. */
    public static abstract class ResponseCallback<T> {
        public abstract void onError(Exception e);

        public abstract void onResponse(boolean isok, T response);

        public Type responseType() {
            return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }
    }

    public void setStatusListener(StatusListener listener) {
        this.statusListener = listener;
    }

    public <T> void post(final String url, final HashMap<String, String> params, final ResponseCallback<T> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder form = new StringBuilder();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        if (entry.getValue() == null) {
                            continue;
                        }
                        if (form.length() > 0) {
                            form.append('&');
                        }
                        form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    final int status = connection.getResponseCode();
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    if (in != null) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            body.write(buffer, 0, n);
                        }
                        in.close();
                    }
                    final String text = body.toString("UTF-8");
                    final boolean isok = status == HttpURLConnection.HTTP_OK;
                    final T response = JsonParser.GSON.fromJson(text, callback.responseType());
                    if (statusListener != null) {
                        if (isok) {
                            statusListener.onStatusSuccess(url, status, text);
                        } else {
                            statusListener.onStatusFailed(url, status, text);
                        }
                    }
                    ThreadUtil.MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(isok, response);
                        }
                    });
                } catch (final Exception e) {
                    if (statusListener != null) {
                        statusListener.onStatusException(url, e);
                    }
                    ThreadUtil.MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        });
    }
}
