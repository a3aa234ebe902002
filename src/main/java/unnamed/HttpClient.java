/*
 * Offers two ways to POST, both built on send, which returns the status and text without judging
 * them. The instance post form-encodes a parameter map and runs on its own cached thread pool. It
 * parses the reply with Gson into the callback's type argument, reports the outcome to
 * statusListener on the worker, and then hands the result to the main thread. The static post
 * sends a body the caller built, runs through ThreadUtil, and calls back on the worker thread.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The welfare server's HTTP client: form POSTs on a worker thread, the JSON reply parsed into the
 * callback's type, callbacks on the main thread. Null values are not sent. A ready body goes through
 * the static post.
 */
public class HttpClient {
    public static HttpClient instance;

    public static HttpClient getInstance() {
        // The instance is created on first use.
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /**
     * A cached pool uses a thread per concurrent request and reuses threads that are idle.
     */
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
            // Reads T from the anonymous subclass: new ResponseCallback<BalanceResponse>(){...}
            // yields BalanceResponse. A callback class with no type argument fails this cast, and
            // post reports that through onError.
            return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }
    }

    public void setStatusListener(StatusListener listener) {
        this.statusListener = listener;
    }

    /** A reply's status and text. */
    public static class Reply {
        public int status;
        public String text;
    }

    /** POSTs the body with the headers; the reply's text comes from the error stream from 400 on. */
    public static Reply send(String url, Map<String, String> headers, String body, int timeoutMillis) throws IOException {
        // openConnection does not connect yet, so the timeouts, method and headers below must be
        // set before the body is written.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(timeoutMillis);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        Reply reply = new Reply();
        reply.status = connection.getResponseCode();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        // getInputStream throws on an error status, so from 400 on the error stream is read
        // instead. That stream can be null, and the null check in the loop and the
        // try-with-resources both allow it, leaving the text empty.
        try (InputStream in = reply.status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                text.write(buffer, 0, n);
            }
        }
        // The text is decoded as UTF-8, whatever charset the reply declares.
        reply.text = text.toString("UTF-8");
        return reply;
    }

    public <T> void post(final String url, final HashMap<String, String> params, final ResponseCallback<T> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder form = new StringBuilder();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // Null values are dropped, so such keys are not sent at all: {a=1, b=null}
                        // sends only a=1.
                        if (entry.getValue() == null) {
                            continue;
                        }
                        // The separator goes before every pair except the first.
                        if (form.length() > 0) {
                            form.append('&');
                        }
                        form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    }
                    Reply reply = send(url, Collections.singletonMap("Content-Type", "application/x-www-form-urlencoded"),
                            form.toString(), 10000);
                    // Only 200 counts as ok, so 201 or 204 arrive as not ok.
                    final boolean isok = reply.status == HttpURLConnection.HTTP_OK;
                    // The reply is parsed for any status, so an error body is parsed too. Text
                    // that is not JSON throws here and lands in the catch, so statusListener sees
                    // an exception rather than a failed status. Empty text parses to null.
                    final T response = JsonParser.GSON.fromJson(reply.text, callback.responseType());
                    // The listener runs on the worker thread, before the callback is posted to the
                    // main thread.
                    if (statusListener != null) {
                        if (isok) {
                            statusListener.onStatusSuccess(url, reply.status, reply.text);
                        } else {
                            statusListener.onStatusFailed(url, reply.status, reply.text);
                        }
                    }
                    // The final locals let the main-thread Runnable capture isok and response.
                    ThreadUtil.MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(isok, response);
                        }
                    });
                } catch (final Exception e) {
                    // Connection errors, timeouts, casting errors and parse errors all arrive
                    // here.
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

    public interface HttpCallback {
        void onSuccess(String result);

        void onFail(int reason);
    }

    /**
     * Posts a ready body (JSON, say) with the given headers on a worker thread. A 200 reply's text
     * goes to onSuccess; any other status goes to onFail, or -1 when no reply came. The timeout is in
     * seconds. Callbacks come on the worker thread.
     */
    public static void post(final String url, final HashMap<String, String> headers, final String body,
                            final int timeout, final HttpCallback callback) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                Reply reply;
                try {
                    // timeout is given in seconds; 10 becomes 10000 ms, used for both connect and
                    // read.
                    reply = send(url, headers, body, timeout * 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                    // -1 cannot be an HTTP status, so it marks that no reply came at all.
                    callback.onFail(-1);
                    return;
                }
                // Only 200 succeeds. Any other status passes its code to onFail and drops the
                // body.
                if (reply.status == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(reply.text);
                } else {
                    callback.onFail(reply.status);
                }
            }
        });
    }
}
