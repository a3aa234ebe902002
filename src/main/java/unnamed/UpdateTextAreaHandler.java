/*
 * Handles the updateTextArea web API call. It queues the text-area update onto the main thread's
 * handler and at once answers with an ok message. The queued task parses params as JSON, reads
 * inputId and passes it, together with the raw params, to render's native view manager; render and
 * params are set through the WebEventHandler constructor.
 */
package unnamed;

import android.util.Log;

import com.tt.frontendapiinterface.ApiCallResult;
import com.tt.miniapp.WebViewManager;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;

import org.json.JSONObject;

public class UpdateTextAreaHandler extends WebEventHandler {

    @Override
    public String act() {
        try {
            // View work is posted to the main handler. Because the reply below is built before the
            // runnable runs, ok only means the update was queued; later failures are just logged.
            AppbrandContext.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject json = new JSONObject(params);
                        // optInt gives 0 when inputId is missing or not numeric, so the update is
                        // then aimed at id 0.
                        int inputId = json.optInt("inputId");
                        render.getNativeViewManager().a(inputId, params, null);
                    }
                    catch (Exception e) {
                        AppBrandLogger.stacktrace(Log.ERROR,"WebEventHandler",e.getStackTrace());
                    }
                }
            });
            // A fixed ok reply is returned; it does not wait for or reflect the result of the
            // posted update.
            JSONObject reply = new JSONObject();
            reply.put("errMsg",buildMsg("updateTextArea","ok"));
            return reply.toString();
        }
        catch (Exception e) {
            AppBrandLogger.stacktrace(Log.ERROR,"WebEventHandler",e.getStackTrace());
            ApiCallResult.b result = ((ApiCallResult.b) null).c(getApiName());
            result.a(e);
            return result.a().toString();
        }
    }

    @Override
    public String getApiName() {
        return "updateTextArea";
    }

    public UpdateTextAreaHandler(WebViewManager.i render, String params, int callbackId) {
        super(render, params, callbackId);
    }
}
