/*
 * Streams a URL's body through the shared OkHttp client with a blocking call. The last response
 * and body are kept as fields so isSuccessful, getContentLength and close describe the most recent
 * fetch. Callers should call fetch first, read the returned source, then call close.
 */
package unnamed;

import android.util.Log;

import com.tt.miniapphost.AppBrandLogger;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public class DefaultStreamFetcher implements StreamFetcher {

    public Response response;
    public ResponseBody responseBody;

    @Override
    public BufferedSource fetch(String url) {
        // The response and body are reset so a failed request makes isSuccessful return false and
        // getContentLength return 0.
        response = null;
        responseBody = null;
        try {
            Request request = new Request.Builder().url(url).build();
            // execute blocks until the headers arrive, so this must run off the Android main
            // thread. Network errors are logged, and fetch then returns null.
            response = HttpClientHolder.client.newCall(request).execute();
        } catch (Exception e) {
            AppBrandLogger.e("DefaultStreamFetcher", Log.getStackTraceString(e));
        }

        // A null return covers both a failed request and a response without a body.
        if (null != response) {
            responseBody = response.body();
            if(null != responseBody){
                return responseBody.source();
            }
        }
        return null;
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean isSuccessful() {
        return (null != response && response.isSuccessful());
    }

    @Override
    public long getContentLength() {
        if (null != responseBody) {
            // OkHttp reports -1 here when the length is unknown.
            return responseBody.contentLength();
        }
        return 0;
    }

    @Override
    public void close() {
        if (response != null) {
            try {
                // Closing the response also closes its body and releases the connection.
                response.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
