/*
 * Declares the callbacks a download step uses: a readiness check, a completion notice, a check of
 * downloaded bytes against an expected total length, and a report of request parameters, headers
 * and URLs with a success flag.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface DownloadListener2 {
    boolean isReady();

    void onFinish();

    boolean verify(byte[] bytes, int totalLength);

    void reportResult(Map<String, String> params,
                      Map<String, String> headers,
                      List<String> urls,
                      boolean success,
                      boolean isHandlerThread);

    interface Tag {
    }
}
