/*
 * Wraps the server call: on success it first logs the bonus and replaces the local coin count with
 * the server's total, then calls the caller's callback; failures pass straight through.
 */
package unnamed;

import com.melrilin.punch.app.activity._BaseActivity;

/**
 * A task submitted to the welfare server whose coins then become the local coin count.
 */
public class WelfareTaskApi {

    public static void submitTask(_BaseActivity activity, String missionId, int bonus, int cost, String desc, ApiCallback<SubmitTaskResponse> callback) {
        WelfareApi.getInstance().submitTask(activity, missionId, bonus, cost, new ApiCallback<SubmitTaskResponse>() {
            @Override
            public void onSuccess(SubmitTaskResponse result) {
                LogUtil.log(desc + ": +" + result.data.bonus);
                // Sets the total instead of adding the bonus, so the local count matches the
                // server's.
                CoinManager.setCoinCount(result.data.coin);
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
        });
    }
}
