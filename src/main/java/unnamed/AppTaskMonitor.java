/*
 * Timer job that, while a reward task is held, tracks how long the task's app stays in front and
 * which of its required activities get opened, then submits the task once both are met. run gates
 * on the static taskEnabled flag and a task package in AppInfoHolder; checkForegroundApp samples
 * the top package and activity, and processForegroundApp does the bookkeeping. Progress is shared
 * through the AppInfo in AppInfoHolder, progress cached in PrefManager and this object's fields,
 * which persist between ticks. Results go to the server and to registered listeners.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.mdad.sdk.mduisdk.AppInfo;
import com.mdad.sdk.mduisdk.RewardListener;
import com.mdad.sdk.mduisdk.shouguan.TaskCacheBean;

import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 检测app是否切换到front，如果是，将弹出用户悬浮框
 *
 * @see TimerTask
 */
public class AppTaskMonitor extends TimerTask {
    public Context context;
    /**
     * Last non-empty foreground package seen; a tick that reads an empty name keeps the old value.
     */
    public String currentPackage = "";
    /**
     * Shared across instances and written by updateForegroundApp before each processing pass.
     */
    public static String topPackage = "";
    public static String topActivity = "";
    // 上次重置任务状态的时间
    public long lastRewardTime;
    /**
     * Set once the task app is in front with more than 3 units counted; cleared on leaving it
     * (after the 10-second gap) and in the submit callbacks.
     */
    public boolean inTaskApp;

    /**
     * Comma-terminated names of required activities matched so far, sent with task reports;
     * cleared while the held task has no counted time.
     */
    public String completedActivities = "";
    public AppInfo taskInfo;
    /**
     * Starts true so nothing is reported before the host app is first left; goes false when the
     * host app is left while the held task is unfinished.
     */
    public boolean reported = true;
    /**
     * Read from preferences when progress is cached and appended to the task id to form the cache
     * key, which the success paths also use for removal.
     */
    public String cuid;
    /**
     * Static gate for run and for the floating window; a successful submit sets it false.
     */
    public static boolean taskEnabled;
    public static int statusCode;
    public AppTaskMonitor(Context context) {
        super();
        this.context = context;
    }

    public void updateForegroundApp() {
        // The result is read as a two-element array: package first, activity second.
        String[] foregroundInfo = AppUtils.getTopPackageAndActivity(context);
        topPackage = foregroundInfo[0];
        topActivity = foregroundInfo[1];
    }

    /**
     * 统计任务应用在前台的时长和打开过的activity，条件满足时提交任务
     */
    public final void processForegroundApp(String topPackageTemp, String topActivityTemp, double duration) {
        // The compared package comes from this call; only the activity and duration come from the
        // parameters.
        final String currentPkgTemp = AppUtils.getTopPackageName(context);
        AppInfo taskInfoTmp = AppInfoHolder.getAppInfo();
        Log.e("mdsdk", "task package:" + taskInfoTmp.getPackageName() + "--top package is:" + currentPkgTemp + "--duration:" + taskInfoTmp.getDuration() + " acyivity:" + taskInfoTmp.getActivities() + " topAcyivity:" + topActivityTemp);
        if (!TextUtils.isEmpty(currentPkgTemp)) {
            currentPackage = currentPkgTemp;
        }
        // A held task with no counted time is treated as fresh progress, so earlier activity names
        // are dropped.
        if (AppInfoHolder.getAppInfo().getTopPkgTime() <= 0) {//清空已完成的activity
            completedActivities = "";
        }
        if (taskInfoTmp != null && !TextUtils.isEmpty(taskInfoTmp.getPackageName())) {
            taskInfo = AppInfoHolder.getAppInfo();
        }
        long now = System.currentTimeMillis();
        // This check runs before the tick's duration is added: with ticks of 3 from 0, the counts
        // seen are 0, 3, 6, so the third tick in the task app is the first to pass.
        if (taskInfoTmp.getPackageName().equals(currentPackage) && AppInfoHolder.getAppInfo().getTopPkgTime() > 3) {
            this.inTaskApp = true;
        }
        // While a task is held and the host app is not in front, the window is shown on every
        // tick, including while inside the task app.
        if (taskInfoTmp != null && !TextUtils.isEmpty(taskInfoTmp.getPackageName()) && !currentPackage.equals(context.getPackageName())) {
            if (taskEnabled) {
                //展示悬浮框
                FloatWindow floatWindow = FloatWindow.getInstance(context);
                floatWindow.show(taskInfoTmp.getName(), taskInfoTmp.getDesc(), taskInfoTmp.getGuide_img(), taskInfoTmp.getButtonName());
            }
        }
        //离开任务应用且距上次重置超过10秒时，重置状态
        // The 10 * 1000 ms gap keeps a quick switch from resetting again and again. lastRewardTime
        // starts at 0, so the first exit always passes.
        if (inTaskApp && now - lastRewardTime > 10 * 1000 && !TextUtils.isEmpty(taskInfoTmp.getPackageName()) && !taskInfoTmp.getPackageName().equals(currentPackage)) {
            inTaskApp = false;
            lastRewardTime = now;
            Logger.d("mdsdk", Constants.getExitMessage());
        }
        //切换回本应用时上报任务信息
        if (context.getPackageName().equals(currentPackage) && !reported) {
            if (taskInfo != null) {
                reported = true;
                HttpClient.reportTask(context, taskInfo.getName(), taskInfo.getId(), taskInfo.getTopPkgTime(), completedActivities, taskInfo.getType(),
                        taskInfo.getFrom(), taskInfo.getPackageName(), taskInfo.isSuccess());
            }

        } else if (!context.getPackageName().equals(currentPackage)) {//切出本应用后，未成功的任务标记为待上报
            if (taskInfo != null && taskInfo.isSuccess() == false) {
                if (taskInfoTmp != null && TextUtils.isEmpty(taskInfoTmp.getPackageName()) == false) {
                    reported = false;
                }
            }
        }
        // All progress counting below happens only while the task app itself is in front.
        if (TextUtils.isEmpty(taskInfoTmp.getPackageName()) == false && taskInfoTmp.getPackageName().equals(currentPackage)) {
            String appId = taskInfoTmp.getId();
            Logger.d("mdsdk", "appId:" + appId);

            if (taskInfoTmp.getActivities() != null && taskInfoTmp.getActivities().size() > 0) {
                // Reset every tick and set true only when the list empties, so it follows the
                // list's current state.
                AppInfoHolder.getAppInfo().setmIsActEnough(false);
                Logger.d("mdsdk", "任务activity：" + taskInfoTmp.getActivities() + "  顶部activity：" + topActivityTemp);
                if (!TextUtils.isEmpty(topActivityTemp)) {
                    for (String activities : taskInfoTmp.getActivities()) {
                        // An empty entry matches any activity, so it is consumed on the first tick
                        // that has a known top activity.
                        if (topActivityTemp.equals(activities) || activities.equals("")) {
                            // Removes from the held task's own list, so matches carry over between
                            // ticks; the break right after means one entry is removed per tick and
                            // iteration never continues over the changed list.
                            taskInfoTmp.getActivities().remove(activities);
                            Logger.d("mdsdk", "activity匹配成功，移除");
                            // Whole entries are compared, so only a name already recorded is not
                            // appended again; an empty entry is never recorded.
                            if (activities.equals("") == false && ("," + completedActivities).contains("," + activities + ",") == false) {
                                // With "MainA," recorded and DetailA matched, this yields
                                // "MainA,DetailA,"; every name ends in a comma, which the
                                // prefixed-comma check above relies on.
                                completedActivities = completedActivities + activities + ",";
                            }
                            break;
                        }
                    }
                    if (taskInfoTmp.getActivities().size() == 0) {//所有需要运行的当前app中的页面打开过了
                        AppInfoHolder.getAppInfo().setmIsActEnough(true);
                    }
                }
            } else {
                // No required activities means only counted time decides completion.
                Logger.d("mdsdk", "info.getActivities() == null mIsActEnough = true");
                AppInfoHolder.getAppInfo().setmIsActEnough(true);
            }

            // Adds this tick's duration, 3 from checkForegroundApp, to the shared total.
            AppInfoHolder.getAppInfo().setTopPkgTime(AppInfoHolder.getAppInfo().getTopPkgTime() + duration);
            Logger.d("mdsdk", "任务包名:" + taskInfoTmp.getPackageName() + "当前时长" + AppInfoHolder.getAppInfo().getTopPkgTime() + "任务所需时长：" + AppInfoHolder.getAppInfo().getDuration());
            // isFirstOpen is cleared at once, so the open code and the countdown happen once per
            // held task.
            if (AppInfoHolder.getAppInfo().isFirstOpen() && appId != null) {
                final AppInfo info = taskInfoTmp;
                AppInfoHolder.getAppInfo().setFirstOpen(false);
                Logger.d("mdsdk", "submit code 打开" + PrefKeys.OPEN_CODE);

                final String id = appId;
                // TimerTask runs on the timer's background thread, so the countdown UI is posted
                // to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        //在主线程显示10秒的任务提示
                        new CountdownHelper(context).show(10000, info.getDesc());

                    }
                });
                TaskManager.execute(new AppTask(context, id, PrefKeys.OPEN_CODE, info.getFrom(), info.getPackageName(), info.getIsSignTask()));
            }

            // Example: a required duration of 30 is met once ten ticks of 3 have been counted.
            if (AppInfoHolder.getAppInfo().getDuration() <= AppInfoHolder.getAppInfo().getTopPkgTime()) {
                AppInfoHolder.getAppInfo().setmIsTimeEnough(true);
            } else {
                Log.e("mdsdk", "info.getId():" + taskInfoTmp.getId() + "   setDuration:" + AppInfoHolder.getAppInfo().getTopPkgTime());
                // Otherwise partial progress, the counted time cut to int and the activities still
                // missing, is saved under task id plus cuid, overwriting the previous save each
                // tick.
                TaskCacheBean taskCacheBean = new TaskCacheBean();
                taskCacheBean.setDuration((int) AppInfoHolder.getAppInfo().getTopPkgTime());
                taskCacheBean.setActivities(taskInfoTmp.getActivities());
                cuid = (PrefManager.getInstance(context).getString(PrefKeys.CUID_KEY));
                taskCacheBean.setTaskId(taskInfoTmp.getId() + cuid);
                taskCacheBean.setCuid(cuid);
                //缓存当前任务进度
                PrefManager.getInstance(context).save(taskCacheBean.getTaskId(), taskCacheBean);
            }
            Logger.d("mdsdk", "mIsTimeEnough:" + AppInfoHolder.getAppInfo().ismIsTimeEnough() + "    mIsActEnough:" + AppInfoHolder.getAppInfo().ismIsActEnough());
            if (AppInfoHolder.getAppInfo().ismIsTimeEnough()
                    && AppInfoHolder.getAppInfo().ismIsActEnough()
                    && context != null) { //完成任务
                // The reward record copies the price fields but has an empty package name; loading
                // it into AppInfoHolder makes run skip later ticks.
                final AppInfo rewardInfo = new AppInfo();
                rewardInfo.setId(taskInfoTmp.getId());
                rewardInfo.setPrice(taskInfoTmp.getPrice());
                rewardInfo.setPackageName("");
                rewardInfo.setuPrice(taskInfoTmp.getuPrice());
                rewardInfo.setExdw(taskInfoTmp.getExdw());
                rewardInfo.setPriceAll(taskInfoTmp.getPriceAll());
                rewardInfo.setType(taskInfoTmp.getType());
                AppInfoHolder.loadAppInfo(context, rewardInfo);
                if (!TextUtils.isEmpty(appId)) {
                    final String id = appId;
                    final TaskListener listener = MdadSdkManager.getInstance(context).getTaskListener();
                    // Tasks of type http go through submitHttpTask; all others send an AppTask
                    // with code "1" and handle follow-up codes in its callback.
                    if ("http".equals(taskInfoTmp.getType())) {
                        HttpClient.submitHttpTask(context, appId, new AdCallback() {
                            @Override
                            public void onSuccess(String response) {
                                if (response != null) {
                                    try {
                                        JSONObject object = new JSONObject(response);
                                        Logger.d("mdsdk", "" + object);
                                        int code = object.optInt("code");
                                        String msg = object.optString("msg", "");
                                        // A thread that ran an earlier callback keeps its quit looper.
                                        if (Looper.myLooper() == null) {
                                            Looper.prepare();
                                        }
                                        // Only code 1 counts as success; any other value,
                                        // including a missing code that optInt reads as 0, is a
                                        // failure.
                                        if (code == 1) {
                                            // Clearing taskEnabled stops run and the floating
                                            // window.
                                            taskEnabled = false;
                                            Logger.d("mdsdk", "submit code 发成功" + PrefKeys.SUCCESS_CODE);
                                            rewardInfo.setSuccess(true);
                                            if (taskInfo != null) {
                                                taskInfo.setSuccess(true);
                                            }
                                            // Removes the cached progress saved under the same
                                            // id-plus-cuid key.
                                            PrefManager.getInstance(context).remove(taskInfo.getId() + cuid);
                                            if (listener != null) {
                                                listener.onTaskSuccess(new Gson().toJson(rewardInfo));
                                            }
                                        } else {
                                            if (listener != null) {
                                                listener.onTaskFail(new Gson().toJson(rewardInfo));
                                            }
                                        }

                                    } catch (Exception e) {
                                        // A response that is not valid JSON ends here and is
                                        // reported as a failure.
                                        rewardInfo.setSuccess(false);
                                        if (listener != null) {
                                            listener.onTaskFail(new Gson().toJson(rewardInfo));
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(String response) {
                                rewardInfo.setSuccess(false);
                                if (listener != null) {
                                    listener.onTaskFail(new Gson().toJson(rewardInfo));
                                }
                            }
                        });
                    }else {
                        // Read before submitting, so the callback uses the listeners registered at
                        // submit time.
                        final RewardListener rewardListener = MdadSdkManager.getInstance(context).getRewardListener();
                        TaskManager.execute(new AppTask(context, id, "1", new AdCallback() {

                            @Override
                            public void onSuccess(String response) {
                                // Both outcomes clear inTaskApp, so a later return to the task app
                                // must pass the time check again.
                                inTaskApp = false;
                                if (response != null) {
                                    try {
                                        JSONObject object = new JSONObject(response);
                                        Logger.d("mdsdk", "" + object);
                                        int code = object.optInt("code");
                                        String msg = object.optString("msg", "");
                                        // A thread that ran an earlier callback keeps its quit looper.
                                        if (Looper.myLooper() == null) {
                                            Looper.prepare();
                                        }
                                        if (code == 1) {
                                            taskEnabled = false;
                                            Logger.d("mdsdk", "submit code 发成功" + PrefKeys.SUCCESS_CODE);
                                            // Success also sends a second AppTask with the success
                                            // code, before the listener calls and a task report
                                            // with the completed activities.
                                            TaskManager.execute(new AppTask(context, id, PrefKeys.SUCCESS_CODE, taskInfoTmp.getFrom(), taskInfoTmp.getPackageName(), taskInfoTmp.getIsSignTask()));

                                            rewardInfo.setSuccess(true);
                                            if (taskInfo != null) {
                                                taskInfo.setSuccess(true);
                                            }
                                            PrefManager.getInstance(context).remove(taskInfo.getId() + cuid);
                                            if (rewardListener != null) {
                                                rewardListener.doTaskSuccess(new Gson().toJson(rewardInfo));
                                            }
                                            if (listener != null) {
                                                listener.onTaskSuccess(new Gson().toJson(rewardInfo));
                                            }
                                            HttpClient.reportTask(context, taskInfo.getName(), taskInfo.getId(), taskInfo.getTopPkgTime(), completedActivities,
                                                    taskInfo.getType(), taskInfo.getFrom(), taskInfo.getPackageName(), taskInfo.isSuccess());
                                        } else {
                                            Logger.d("mdsdk", "submit code 发失败" + PrefKeys.FAIL_CODE);
                                            // The server's msg is passed on with the fail code.
                                            TaskManager.execute(new AppTask(context, id, PrefKeys.FAIL_CODE, msg, taskInfoTmp.getFrom(), taskInfoTmp.getPackageName(), taskInfoTmp.getIsSignTask()));
                                            if (taskInfo != null) {
                                                taskInfo.setSuccess(false);
                                            }
                                            rewardInfo.setSuccess(false);
                                            if (rewardListener != null) {
                                                rewardListener.doTaskFail(new Gson().toJson(rewardInfo));
                                            }
                                            if (listener != null) {
                                                listener.onTaskFail(new Gson().toJson(rewardInfo));
                                            }
                                        }
                                        // Quits once the queued messages are handled, so the loop returns.
                                        Looper.myLooper().quitSafely();
                                        Looper.loop();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        if (rewardListener != null) {
                                            // The reward listener gets the exception message here
                                            // rather than the JSON of rewardInfo.
                                            rewardListener.doTaskFail(e.getMessage());
                                        }
                                        Logger.d("jdoe", "mdsdk " + "SubmitToServerRunnable " + "JSONException:" + e.getMessage());
                                        TaskManager.execute(new AppTask(context, id, PrefKeys.FAIL_CODE, "" + e.toString(), taskInfoTmp.getFrom(), taskInfoTmp.getPackageName(), taskInfoTmp.getIsSignTask()));
                                        if (listener != null) {
                                            listener.onTaskFail(new Gson().toJson(rewardInfo));
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(String response) {
                                inTaskApp = false;
                                // A network failure sends a fail code with the text onFailure and
                                // shows a toast; no listener is notified on this path.
                                TaskManager.execute(new AppTask(context, id, PrefKeys.FAIL_CODE, "onFailure", taskInfoTmp.getPackageName()));
                                if (Looper.myLooper() == null) {
                                    // The toast needs a Looper on the calling thread, so one is
                                    // prepared when missing.
                                    Looper.prepare();
                                }
                                ToastUtil.show(context, "网络异常，请稍后查看");
                                rewardInfo.setSuccess(false);
                                if (taskInfo != null) {
                                    taskInfo.setSuccess(false);
                                }

                                Looper.myLooper().quitSafely();
                                Looper.loop();
                            }
                        }, taskInfoTmp.getIsSignTask(), taskInfoTmp.getFrom(), taskInfoTmp.getPackageName()));
                    }
                }

            }
        }

    }

    public final void checkForegroundApp() {
        updateForegroundApp();
        // Each tick counts as 3 units of the task's required duration.
        processForegroundApp(topPackage, topActivity, 3);
    }

    @Override
    public void run() {
        // Stops once taskEnabled is false or the held AppInfo has no package name, as after a
        // completed submit.
        if (taskEnabled) {
            AppInfo info = AppInfoHolder.getAppInfo();
            if (info != null && !TextUtils.isEmpty(info.getPackageName())) {
                checkForegroundApp();
            }
        }

    }
}
