/*
 * Runs an interactive-task ad through the Alibaba Baichuan trade SDK. It waits for SDK init
 * through a registered callback, fetches interactive tasks for the configured pid, and hands the
 * accepted ones to the listener as the load result. Showing a task may log the user in, then opens
 * the task's action URL. When the activity that opened the page resumes, the lifecycle listener
 * re-queries that task to settle the reward. mTask and mShowActivity carry state from show through
 * openPage to onResume, so show must run before the resume check can fire.
 */
package com.tornerel.ads.mediation.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.baichuan.android.trade.AlibcExtendTrade;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcRequestCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.fastjson.JSONObject;
import com.tornerel.ads.core.api.ad.lifecycle.LifecycleListener;
import com.tornerel.ads.core.api.ad.lifecycle.SimpleLifecycleListener;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlibcTaskHelper {
    public String TAG;
    public Context mContext;
    public AlibcListener mAdListener;
    public String mPid;
    public String mKitName;
    public String mShowTip;
    public OpenType mOpenType;
    public boolean mIsDelayLogin;
    public String mClientType;
    public boolean mIsEnableBackUrl;
    public AlibcFailModeType mFailModeType;
    public int mRewardTime;
    public Task mTask;
    public AlibcTradeInitCallback mInitCallback;
    public Activity mShowActivity;

    /**
     * All configuration is read once here from lineItem.getServerExtras() through AlibcHelper.
     * Later changes to the line item do not reach this helper unless the public fields are set
     * directly.
     */
    public AlibcTaskHelper(String tag, Context context, ILineItem
            lineItem, AlibcListener adListener) {
        TAG = tag;
        mContext = context;
        mAdListener = adListener;
        mPid = AlibcHelper.getPid(lineItem.getServerExtras());
        mKitName = AlibcHelper.getKitName(lineItem.getServerExtras());
        mShowTip = AlibcHelper.getShowTip(lineItem.getServerExtras());
        mIsDelayLogin = AlibcHelper.isDelayLogin(lineItem.getServerExtras());
        mOpenType = AlibcHelper.getOpenType(lineItem.getServerExtras());
        mClientType = AlibcHelper.getClientType(lineItem.getServerExtras());
        mIsEnableBackUrl = AlibcHelper.isEnableBackUrl(lineItem.getServerExtras());
        mFailModeType = AlibcHelper.getNativeOpenFailedMode(lineItem.getServerExtras());
        mRewardTime = AlibcHelper.getRewardTime(lineItem.getServerExtras());
    }

    public void loadAd() {
        // The callback is kept in a field so each branch can pass the same instance to
        // unregisterInitCallback before it reports a result.
        mInitCallback = new AlibcTradeInitCallback() {
            @Override
            public void onFailure(int code, String msg) {
                LogUtil.e(TAG, "AlibcTradeSDK asyncInit: onFailure[code: "
                            + code + ", "
                            + "msg: " + msg + "]");
                // Init failure ends the load here. loadAdImpl is never reached, so no task request
                // is made.
                AlibcHelper.unregisterInitCallback(mInitCallback);
                getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError(code,
                        "AlibcTradeSDK asyncInit onFailure: " + msg));
            }

            @Override
            public void onSuccess() {
                LogUtil.d(TAG, "AlibcTradeSDK asyncInit: onSuccess");
                AlibcHelper.unregisterInitCallback(mInitCallback);
                loadAdImpl();
            }
        };
        // loadAd returns at once. Success or failure arrives only through the listener, from
        // inside mInitCallback.
        AlibcHelper.registerInitCallback(mInitCallback);
    }

    private void loadAdImpl() {
        final Map<String, Serializable> taskParams = new HashMap<>();
        taskParams.put("pid", mPid);
        // task_id is left empty for the initial query, while checkTaskStatus sends the chosen
        // task's id in the same key.
        taskParams.put("task_id", "");
        taskParams.put("extend_props", new HashMap<String, String>());
        AlibcExtendTrade.getInteractiveTask(taskParams, new AlibcRequestCallback() {
            @Override
            public void onFail(String code, String msg) {
                String error = "AlibcExtendTrade getInteractiveTask: onFail[code: "
                        + code
                        + ", "
                        + "msg: "
                        + msg
                        + "]";
                LogUtil.e(TAG, error);
                getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError(error));
            }

            @Override
            public void onSuccess(List<JSONObject> results) {
                // There are three outcomes. A null or empty list fails, a list with no accepted
                // task fails, and otherwise only the accepted tasks are passed on. For example,
                // three results with one accepted give onAdLoaded with a one-element list.
                if (results != null && !results.isEmpty()) {
                    LogUtil.d(TAG, "getInteractiveTask onSuccess, task count: " + results.size());
                    List<Task> tasks = new ArrayList<>();
                    for (JSONObject result : results) {
                        Task task = Task.fromJson(result);
                        LogUtil.d(TAG, "Task: " + task);
                        if (task.isAccepted()) { // 过滤未被领取的
                            tasks.add(task);
                        }
                    }
                    if (!tasks.isEmpty()) {
                        LogUtil.d(TAG, "Accepted task count: " + tasks.size());
                        getAdListener().onAdLoaded(tasks);
                    } else {
                        LogUtil.e(TAG, "getInteractiveTask onSuccess, but no Accepted task");
                        getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError(
                                "getInteractiveTask onSuccess, but no Accepted task"));
                    }
                } else {
                    LogUtil.e(TAG, "getInteractiveTask onSuccess but task list is null ro empty");
                    getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError(
                            "getInteractiveTask onSuccess but task list is null ro empty"));
                }
            }
        });
    }

    /**
     * mTask is stored before the activity check. If neither the argument nor mContext is an
     * Activity, nothing is opened and the listener gets no callback, yet mTask stays set.
     */
    public void show(@Nullable Activity activity, @NonNull Task task) {
        mTask = task;
        if (activity != null) {
            loginOrOpenPage(activity);
        } else {
            if (mContext instanceof Activity) {
                loginOrOpenPage((Activity) mContext);
            } else {
                LogUtil.e(TAG, "Can't show, Context is not Activity");
            }
        }
    }

    private void loginOrOpenPage(Activity activity) {
        // The toast uses the application context, and it is skipped when mShowTip is null or
        // empty.
        if (!TextUtils.isEmpty(mShowTip)) {
            Toast.makeText(activity.getApplicationContext(), mShowTip, Toast.LENGTH_LONG).show();
        }
        // onAdShown fires before login or page opening. It is therefore reported even if the page
        // later fails to open.
        getAdListener().onAdShown(mTask);
        // With delayed login the login step is skipped entirely, and the page opens at once.
        if (mIsDelayLogin) {
            LogUtil.d(TAG, "DelayLogin, openPage Directly");
            openPage(activity);
        } else {
            login(activity);
        }
    }

    private void login(Activity activity) {
        if (AlibcLogin.getInstance().isLogin()) {
            LogUtil.d(TAG, "isLogin, directly open Page");
            openPage(activity);
        } else {
            LogUtil.d(TAG, "not Login, show Login Page");
            // Login failure still opens the page. The task page is reached whether or not login
            // succeeds.
            AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
                @Override
                public void onFailure(int code, String msg) {
                    LogUtil.e(TAG, "AlibcLogin onFailure: [code: " + code + ", msg: " + msg + "]");
                    openPage(activity);
                }

                @Override
                public void onSuccess(int loginResult, String openId, String userNick) {
                    String msg = "AlibcLogin onSuccess: [loginResult: "
                            + loginResult
                            + ", "
                            + "openId: "
                            + openId
                            + ", "
                            + "userNick: "
                            + userNick
                            + "]";
                    LogUtil.d(TAG, msg);
                    openPage(activity);
                }
            });
        }
    }

    private void openPage(Activity activity) {
        // The activity is recorded so that only its next onResume triggers the task check and
        // close. In the delayed-login or already-logged-in path, this happens synchronously inside
        // show.
        mShowActivity = activity;
        LogUtil.d(TAG, "openPage for Task: " + mTask);
        openPageImpl(activity, mTask);
    }

    private void openPageImpl(Activity activity, Task task) {
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(mOpenType);
        showParams.setClientType(mClientType);
        // With back URL disabled, setBackUrl is never called, and showParams keeps whatever
        // default AlibcShowParams has.
        if (mIsEnableBackUrl) {
            // Optional return URL after the page is invoked
            showParams.setBackUrl("alisdk://");
        }
        showParams.setNativeOpenFailedMode(mFailModeType);

        // The taoke params start from three empty strings, and only the pid is filled in, from the
        // same value used for the task queries.
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
        taokeParams.setPid(mPid);

        Map<String, String> exParams = new HashMap<>();

        // Both trade callbacks only log. A failed open does not notify the listener and does not
        // clear mShowActivity, so the activity's next resume still runs the status check and
        // onAdClosed.
        AlibcTrade.openByUrl(activity, mKitName, task.mAction, null,
                new WebViewClient(),
                new WebChromeClient(), showParams, taokeParams, exParams, new AlibcTradeCallback() {
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        LogUtil.e(TAG, "AlibcTrade openByUrl onFailure: "
                                + "[code: "
                                + errCode
                                + ", "
                                + "msg: "
                                + errMsg
                                + "]");
                    }

                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                        LogUtil.d(TAG, "onTradeSuccess");
                    }
                });
    }

    public LifecycleListener getLifecycleListener() {
        return new SimpleLifecycleListener() {
            @Override
            public void onResume(@NonNull Activity activity) {
                // The match is by reference against the activity used to open the page. Clearing
                // it first means later resumes of the same activity do nothing more.
                if (mShowActivity == activity) {
                    LogUtil.d(TAG, "Activity onResume");
                    mShowActivity = null;
                    // checkTaskStatus is asynchronous, so onAdClosed below fires before the
                    // completion result arrives. In reward-on-complete mode, onRewarded or
                    // onRewardFailed come after the close.
                    checkTaskStatus(mTask);
                    // When the reward is not tied to task completion, it is granted on every
                    // qualifying resume, before onAdClosed, whatever the task's status.
                    if (!isRewardAtCompleteTask()) {
                        getAdListener().onRewarded(mTask, null);
                    }
                    getAdListener().onAdClosed(mTask);
                }
            }
        };
    }

    /**
     * The task is re-queried by its id to see whether the user finished it. The reward outcome is
     * reported only in reward-on-complete mode, while onAdClicked is reported in either mode.
     */
    private void checkTaskStatus(final Task task) {
        LogUtil.d(TAG, "checkTaskStatus");
        final Map<String, Serializable> taskParams = new HashMap<>();
        taskParams.put("pid", mPid);
        taskParams.put("task_id", task.mTaskId);
        taskParams.put("extend_props", new HashMap<String, String>());
        AlibcExtendTrade.getInteractiveTask(taskParams, new AlibcRequestCallback() {
            @Override
            public void onFail(String code, String msg) {
                String error = "checkTaskStatus, AlibcExtendTrade getInteractiveTask: onFail[code: "
                        + code
                        + ", "
                        + "msg: "
                        + msg
                        + "]";
                LogUtil.e(TAG, error);
                // A failed status query counts as no completion, but it is only reported as a
                // reward failure in reward-on-complete mode.
                if (isRewardAtCompleteTask()) {
                    getAdListener().onRewardFailed(task);
                }
            }

            @Override
            public void onSuccess(List<JSONObject> results) {
                if (results != null && !results.isEmpty()) {
                    LogUtil.d(TAG, "checkTaskStatus, getInteractiveTask onSuccess, task count: "
                            + results.size());
                    for (JSONObject result : results) {
                        Task fetchedTask = Task.fromJson(result);
                        LogUtil.d(TAG, "Task: " + fetchedTask);
                        // Results are scanned for the entry whose id equals the shown task's id.
                        // Other entries are ignored, even if they are complete.
                        if (fetchedTask.mTaskId.equals(task.mTaskId)) {
                            if (fetchedTask.isComplete()) {
                                LogUtil.d(TAG, "Task status is COMPLETE, reward");
                                // Completion is reported as a click on the original task object,
                                // not on the freshly parsed copy.
                                getAdListener().onAdClicked(task);
                                if (isRewardAtCompleteTask()) {
                                    getAdListener().onRewarded(task, null);
                                }
                                // Returning here keeps the onRewardFailed call at the end from
                                // running once a completed match is found.
                                return;
                            }
                        }
                    }
                    LogUtil.e(TAG,
                            "checkTaskStatus, getInteractiveTask onSuccess, but task isn't COMPLETE");
                } else {
                    LogUtil.e(TAG,
                            "checkTaskStatus, getInteractiveTask onSuccess "
                                    + "but task list is null ro empty");
                }
                // This is reached when the list is empty or null, or when no entry both matches
                // the id and is complete.
                if (isRewardAtCompleteTask()) {
                    getAdListener().onRewardFailed(task);
                }
            }
        });
    }

    private boolean isRewardAtCompleteTask() {
        // Reward timing is decided only by comparing mRewardTime with
        // AlibcRewardTime.Complete_Task. Any other value means the reward is given on return from
        // the page.
        return mRewardTime == AlibcRewardTime.Complete_Task;
    }

    /**
     * All callbacks reach the listener through this accessor, so it is the one place to change if
     * the listener needs guarding.
     */
    private AlibcListener getAdListener() {
        return mAdListener;
    }
}
