/*
 * Handles the createInteractiveButton call: it parses the JSON arguments, builds a text or image
 * button, registers it with the render registry and returns its id. A click on the button sends
 * onClickInteractiveButton with that id to JsCore. Images under data.preloadImageList are resolved
 * and handed to a background ReportTask. Two nativeType values tie in MoreGameHub: the fixed
 * variant only stores launch options, and the defined variant also falls back to the hub's default
 * image and fires a more-game entrance trigger on click. Failures come back as result strings.
 */
package unnamed;

import android.text.TextUtils;

import com.tt.frontendapiinterface.ApiCallResult;
import com.tt.miniapp.game.more.MoreGameManager;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.MiniappHostBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateInteractiveButtonApi extends ApiHandler {

    public CreateInteractiveButtonApi(String json) {
        super(json);
    }

    @Override
    public String invoke() {
        final MiniappHostBase app = AppbrandContext.getInst().getCurrentActivity();
        try {
            // A missing type, style, text or image key makes getString or getJSONObject throw
            // JSONException, which the final catch turns into an "args parse error," message.
            JSONObject params = new JSONObject(mArgs);
            String nativeType = params.optString("nativeType");
            // The fixed more-game variant stops here. It records appLaunchOptions and reports
            // success without building a button, so it needs no type or style.
            if ("more_game_fixed_btn".equalsIgnoreCase(nativeType)) {
                JSONArray jsonArray = params.optJSONArray("appLaunchOptions");
                if (jsonArray == null) {
                    return makeFailMsg(ResourceStrings.paramRequired("appLaunchOptions"));
                }
                MoreGameHub.getInstance().setAppLaunchOptions(jsonArray);
                AppBrandLogger.d("_MG_O.api", "callCreateMGFixedBtn: " + params);
                return makeOkMsg();
            }
            if ("more_game_define_btn".equalsIgnoreCase(nativeType)) {
                // Unlike the fixed variant, a missing appLaunchOptions is not rejected here. The
                // value, possibly null, is stored and button creation goes on.
                JSONArray jsonArray = params.optJSONArray("appLaunchOptions");
                MoreGameHub.getInstance().setAppLaunchOptions(jsonArray);
            }
            String type = params.getString("type");
            if (TextUtils.equals(type, "text") || TextUtils.equals(type, "image")) {
                JSONObject styleJson = params.getJSONObject("style");
                RenderedButton ui;
                if (TextUtils.equals(type, "image")) {
                    StringBuilder errMsg = new StringBuilder();
                    // errMsg collects the reason resolution failed, so it can be returned as the
                    // failure message.
                    String imagePath = ButtonImageLoader.resolveImagePath(true, params.getString("image"), errMsg);
                    if (TextUtils.isEmpty(imagePath)) {
                        if (!"more_game_define_btn".equalsIgnoreCase(nativeType))
                            return makeMsgByResult(false, String.valueOf(errMsg));
                        // 更多游戏定制化按钮使用默认按钮图片
                        imagePath = MoreGameHub.getInstance().getButtonConfig().imagePath;
                        if (TextUtils.isEmpty(imagePath)) {
                            ApiCallResult.Builder resultBuilder = ApiCallResult.Builder.createFail(getApiName());
                            resultBuilder.setExtraInfo("no button image");
                            return resultBuilder.build().toString();
                        }
                    }
                    ui = ButtonImageLoader.createImageButton(app, ButtonTextFormatter.buildStyle(null, app, imagePath, styleJson));
                } else {
                    String text = params.getString("text");
                    ui = ButtonImageLoader.createTextButton(app, ButtonTextFormatter.buildStyle(null, app, text, styleJson));
                }
                RenderActivityRegistry registry = RenderActivityRegistry.getInstance();
                if (registry == null) {
                    return makeMsgByResult(false, "render activity not found");
                }
                // The id is obtained before the click action is set so the callback can capture
                // it. For example, id 3 becomes {"buttonId":3} in the click event and "3" in the
                // returned extra.
                final int buttonId = registry.addButton(ui);
                // 当按钮被点击时，触发 JsCore 上的 onClickInteractiveButton 回调
                ui.setOnClickAction(new Runnable() {
                    @Override
                    public void run() {
                        if ("more_game_define_btn".equalsIgnoreCase(nativeType)) {
                            MoreGameManager.inst().onV2EntranceTrigger("define");
                        }
                        JSONObject eventData = new JSONObject();
                        try {
                            eventData.put("buttonId", buttonId);
                        } catch (JSONException e) {
                            AppBrandLogger.e("createInteractiveBtn", e.getMessage(), e);
                        }
                        JsCoreBridge bridge = AppRuntimeHolder.getInstance().getJsCoreBridge();
                        // Without a bridge the click is dropped, after the define-button entrance
                        // trigger has already fired.
                        if (bridge == null)
                            return;
                        bridge.sendMsgToJsCore("onClickInteractiveButton", eventData.toString());
                    }
                });
                // 预加载按钮图片
                JSONObject data = params.optJSONObject("data");
                if (data != null) {
                    JSONArray imageList = data.optJSONArray("preloadImageList");
                    if (imageList != null && imageList.length() > 0) {
                        List<String> imagePaths = new ArrayList<>();
                        for (int i = 0; i < imageList.length(); i++) {
                            // 解析图片路径
                            String imagePath = ButtonImageLoader.resolveImagePath(true, imageList.optString(i), null);
                            if (imagePath != null) {
                                imagePaths.add(imagePath);
                            }
                        }
                        if (!imagePaths.isEmpty()) {
                            // Preloading runs as a separate task, so the button id is returned
                            // without waiting for the images.
                            TaskExecutor.execute(new ReportTask(this, imagePaths));
                        }
                    }
                }
                HashMap<String, Object> extra = new HashMap<>();
                extra.put("buttonId", String.valueOf(buttonId));
                return makeMsgWithExtra(true, extra, null, null);
            }
            // Any type other than exactly "text" or "image" ends here, since the comparison is
            // case-sensitive.
            return makeMsgByResult(false, "error params.type");
        } catch (Exception e) {
            AppBrandLogger.eWithThrowable("createInteractiveBtn", "json args parse error", e);
            return makeMsgByResult(false, "args parse error," + e.getMessage());
        }

    }

    @Override
    public String getApiName() {
        return "createInteractiveButton";
    }
}
