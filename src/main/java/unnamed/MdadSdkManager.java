/*
 * Central singleton that connects an ad-task SDK to the host app. The first getInstance call
 * builds it from the application context, and construction does several things in order: it seeds
 * the logger, looks up an OAID on Android 10 and newer when none is stored, prepares toasts on the
 * main thread, registers a package-change receiver and starts QbSdk's web kernel setup.
 * Afterwards, openOrDownloadApp turns an ad item into an AppInfo and hands it to AdTaskHelper.
 * saveAdConfig persists the ids and fetches device ids through AdModel, and queryAdTaskState polls
 * the server. Listener fields are plain public references that the rest of the SDK reads through
 * getters.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.bun.miitmdid.core.JLibrary;
import com.mdad.sdk.mduisdk.AppDownloadListener;
import com.mdad.sdk.mduisdk.AppInfo;
import com.mdad.sdk.mduisdk.PackageReceiver;
import com.mdad.sdk.mduisdk.RewardListener;
import com.mdad.sdk.mduisdk.TipActivity2;
import com.mdad.sdk.mduisdk.common.AdInfo;
import com.mdad.sdk.mduisdk.fragment.CommonTaskFragment;
import com.mdad.sdk.mduisdk.shouguan.OutsideTaskRewardListener;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK主管理类，采用单例模式实现全局初始化和功能调用。
 * 提供广告配置、应用下载、任务奖励等能力。
 */
public class MdadSdkManager {
    /** SDK 版本号 */
    public static String sdkVersion = "3.1.0.12";
    /**
     * These flags are static, so every caller in the process shares them rather than each instance
     * having its own copy.
     */
    public static boolean initialized = false;
    public static boolean debugMode = false;
    public static boolean viewInitFinished = false; //X5内核是否初始化完毕

    /**
     * Always set from getApplicationContext() in the constructor, so keeping it in a long-lived
     * singleton does not hold on to an Activity.
     */
    public Context appContext;
    public AppDownloadListener downloadListener;
    public OutsideTaskRewardListener outsideRewardListener;
    public AdModel configHelper;
    /**
     * Nothing in this class assigns it, so getTaskHelper returns null unless other code sets this
     * public field.
     */
    public TaskManager2 taskHelper = null;
    public AdTaskHelper adTaskHelper;
    public PackageReceiver packageReceiver;

    /**
     * Being volatile lets threads that skip the synchronized block in getInstance see a fully
     * constructed object.
     */
    public static volatile MdadSdkManager instance = null;

    public RewardListener rewardListener = null;

    public TaskListener taskListener = null;

    public boolean enabled=false;

    /**
     * 获取SDK单例实例（双重检查锁）。
     */
    public static MdadSdkManager getInstance(Context context) {
        // The outer check avoids locking once the instance exists, and the inner check stops two
        // racing threads from each building one. Only the first caller's context is ever used;
        // contexts passed in later calls are ignored.
        if (null == instance) {
            synchronized (MdadSdkManager.class) {
                if (null == instance) {
                    instance = new MdadSdkManager(context);
                }
            }
        }
        return instance;
    }


    /**
     * 构造SDK管理器，完成 Context、OAID、X5内核、设备信息等初始化。
     */
    public MdadSdkManager(Context context){
        appContext = context.getApplicationContext();
        Logger.appContext=appContext;
        // Set before the OAID lookup, whose callback may run saveAdConfig before this constructor ends.
        configHelper = new AdModel();

        // A stored OAID skips the whole lookup, so the lookup repeats on later launches only until
        // an OAID has been saved.
        String oaidInPref = PrefManager.getInstance(appContext).get(PrefKeys.OAID);
        if (TextUtils.isEmpty(oaidInPref)) {
            try {
                // The lookup runs only on Android 10 (Q) and above; older devices just log the SDK
                // level and store no OAID.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    com.bun.miitmdid.core.JLibrary.InitEntry(context.getApplicationContext());

                    OaidHelper oaidHelper = new OaidHelper();

                    // The callback may arrive on another thread, which is why the thread name is
                    // logged. A supported, non-empty OAID is saved first, and then saveAdConfig
                    // runs again with the app id, user id and channel already in preferences and a
                    // null callback, so device ids are refetched with the OAID available.
                    oaidHelper.getIds(context, new OaidHelper.IdsCallback() {
                        @Override
                        public void onIdsAvailed(boolean isSupport, String oaid) {
                            Logger.d("hyw", "support: " + isSupport + " OnIdsAvailed: " + oaid + "   thread:" + Thread.currentThread().getName());
                            if (isSupport && !TextUtils.isEmpty(oaid)) {
                                PrefManager.getInstance(appContext).put(PrefKeys.OAID, oaid);
                                if (MdadSdkManager.this.appContext != null){
                                    PrefManager spfTool = PrefManager.getInstance(appContext);
                                    saveAdConfig(MdadSdkManager.this.appContext, spfTool.get(PrefKeys.APP_ID),spfTool.get(PrefKeys.USER_ID),spfTool.get(PrefKeys.CHANNEL),null);
                                }
                            }

                        }
                    });
                }else {
                    Logger.i("hyw", "系统版本<10 ,不初始化获取oaid:" + android.os.Build.VERSION.SDK_INT);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("hyw", "getDeviceIds Exception:" + e.getMessage());
            }
        }else {
            Logger.i("hyw", "oaid不为空，不获取:" + oaidInPref);
        }

        adTaskHelper = new AdTaskHelper(appContext);

        // Posting to the main looper makes ToastUtil.init run on the main thread even when the
        // singleton is created on a background thread.
        new Handler(Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.init(appContext);
                    }
                });


        //注册应用安装卸载监听器
        registerPackageReceiver();

        //初始化x5内核
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean x5Loaded) {
                Log.e("hyw", " onViewInitFinished is " + x5Loaded);
                // Stays false until QbSdk reports back, and records false if the kernel failed to
                // load.
                viewInitFinished = x5Loaded;
            }

            @Override
            public void onCoreInitFinished() {
                Log.e("hyw", " onCoreInitFinished ");
            }
        };


        QbSdk.initX5Environment(context.getApplicationContext(), cb);

        // The kernel-version check applies only on Android 10 and above; older devices keep
        // whatever QbSdk chose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            // 内核版本低于45114时强制使用系统WebView
            int version = QbSdk.getTbsVersion(context);
            if (version < 45114){
                QbSdk.forceSysWebView();
            }
        }

        DeviceInfoUtils.init();


    }

    /**
     * 注册应用安装/卸载广播接收器。
     */
    public final void registerPackageReceiver() {
        // The null check makes registration happen once: repeated calls leave the single existing
        // receiver in place. The "package" data scheme is needed because package broadcasts carry
        // package: URIs, and the filter would not match them without it.
        if (packageReceiver == null) {
            //监听应用安装卸载
            IntentFilter packageFilter = new IntentFilter();
            packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            packageFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            packageFilter.addDataScheme("package");   //监听的包名描述
            packageReceiver = new PackageReceiver();
            appContext.registerReceiver(packageReceiver, packageFilter);
        }
    }

    /**
     * 启动应用或下载任务。
     * 需要先检查权限和网络，然后跳转应用或启动下载。
     */
    public void openOrDownloadApp(Activity mActivity, AdInfo.AdItem adInfo, int button) {

        // Any exception while building or starting the task is caught, logged and shown to the
        // user as a toast that includes its message.
        try {
            //权限判断，获取权限
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and above, if the device supports the permission check but it is not
                // granted, the tip screen opens and the method returns, so the user must tap again
                // after granting.
                if (AppUtils.isSupported(mActivity) && !AppUtils.isGranted(mActivity)) {
                    TipActivity2.start(mActivity, false);
                    return;
                }
            }

            if (!HttpClient.isNetworkAvailable(mActivity)) {
                ToastUtil.show(mActivity, "网络异常");
                return;
            }


            AppInfo appinfo = new AppInfo();

            appinfo.setPackageName(adInfo.getPackageName());

            appinfo.setId(adInfo.getId());
            // Button 1 marks a sign-in task. For example, with signDuration 30 and duration 60,
            // button 1 gives 30 and any other value gives 60; the same button value is stored
            // through setIsSignTask.
            int duration = button == 1 ? adInfo.getSignDuration() : adInfo.getDuration(); //签到任务使用签到时长
            appinfo.setFirstOpen(true);

            appinfo.setDuration(duration);

            // Activities arrive comma-separated, so "a.Main,b.Detail" becomes [a.Main, b.Detail]
            // with no trimming. An empty or null value leaves the activity list unset.
            if (!TextUtils.isEmpty(adInfo.getActivities())) {
                String[] activities = adInfo.getActivities().split(",");
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < activities.length; i++) {
                    list.add(activities[i]);
                }
                appinfo.setActivities(list);
            }
            appinfo.setIsSignTask(button);
            appinfo.setFrom(adInfo.getFrom());
            appinfo.setType(adInfo.getType());

            //任务名称
            appinfo.setName(adInfo.getName());
            //引导图
            appinfo.setGuide_img(adInfo.getGuideImg());

            appinfo.setButtonName(adInfo.getButtonName());

            //任务说明
            String desc = adInfo.getDesc();
            // An empty desc falls back to taskDesc. The displayed description adds a fixed prefix
            // and the bracketed task name, while rawDesc keeps the plain text.
            if (TextUtils.isEmpty(desc)) {
                desc = adInfo.getTaskDesc();
            }

            appinfo.setDesc("当前体验的任务为：" + "[" + adInfo.getName() + "] " + desc);
            appinfo.setRawDesc(desc);

            appinfo.setPrice(adInfo.getPrice());


            if (AppInfoHolder.getAppInfo() != null) {
                String packageDown = AppInfoHolder.getAppInfo().getPackageName();
                packageDown.equals(adInfo.getPackageName());
            }

            // Concatenating with "" turns the numeric unit price into the String the setter takes.
            appinfo.setuPrice(adInfo.getUPrice() + "");
            appinfo.setExdw(adInfo.getExdw());

            appinfo.setPriceAll(adInfo.getPriceAll());

            // The AppInfo is placed in AppInfoHolder before adTaskHelper.startTask runs.
            AppInfoHolder.loadAppInfo(mActivity, appinfo);

            adTaskHelper.startTask(mActivity, adInfo);
        } catch (Exception e) {

            Logger.d("hyw", "openOrDownLoadApps install Exception:" + e.getMessage());
            ToastUtil.show(appContext, "任务不支持当前设备:" + e.getMessage());
        }

    }

    /**
     * 保存广告相关配置到本地存储，并获取配置。
     */
    public void saveAdConfig(Context activity, String appId, String userId, String channel, AdCallback callback) {
        // The three ids are written before the fetch so the OAID callback in the constructor can
        // later read them back from preferences.
        PrefManager.getInstance(activity).put(PrefKeys.APP_ID, appId);
        PrefManager.getInstance(activity).put(PrefKeys.USER_ID, userId);
        PrefManager.getInstance(activity).put(PrefKeys.CHANNEL, channel);

        configHelper.fetchDeviceIds(activity, callback);
    }

    /**
     * 查询广告任务状态。
     */
    public void queryAdTaskState(final Context context, final AdCallback callback, String appId, String userId, String channel) {

        // The URL is built from the given ids. A success is forwarded only when the response code
        // is 1, and the callback then receives the string "1". A missing code defaults to -1, and
        // any code other than 1 or null content produces no callback at all. A JSON parse error is
        // reported through onFailure with the exception message.
        String url = ApiUrls.getTaskStateUrl(context, appId, channel, userId);
        HttpClient.get(url, new AdCallback() {
            @Override
            public void onSuccess(String content) {
                Log.e("hyw", "getAdTaskState:" + content);
                if (content != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        int code = jsonObject.optInt("code", -1);
                        String msg = jsonObject.optString("msg");
                        if (null != callback && code == 1) {
                            callback.onSuccess(code + "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (null != callback) {
                            callback.onFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (null != callback) {
                    callback.onFailure(error);
                }
            }
        });
    }


    /**
     * 保存额外信息到本地存储。
     */
    public void saveExtraInfo(String extraInfoString) {
        // Overwrites any extra info stored before; the string is kept exactly as passed.
        PrefManager.getInstance(appContext).put(PrefKeys.EXTRA_INFO, extraInfoString);
    }

    /**
     * 设置广告任务监听器。
     */
    public void setTaskListener(TaskListener taskListener) {
        this.taskListener = taskListener;
    }


    /**
     * 设置调试开关。
     */
    public void setDebugMode(boolean debugMode){
        this.debugMode=debugMode;
    }


    /**
     * 主动通知任务列表刷新。
     */
    public void refreshAds() {
        // Refreshing is skipped when no application context is held.
        if (appContext != null){
            ProgressBroadcaster.getInstance(appContext).refresh();
        }
    }

    /** 获取任务管理器 */
    public TaskManager2 getTaskHelper(){
        return taskHelper;
    }

    /** 获取下载监听器 */
    public AppDownloadListener getDownloadListener(){
        return downloadListener;
    }

    /** 创建默认任务 Fragment */
    public Fragment getTaskFragment(){
        // Returns a new fragment on each call, always created with the argument 1.
        return CommonTaskFragment.newInstance(1);
    }

    /** 获取外部奖励监听器 */
    public OutsideTaskRewardListener getOutsideRewardListener(){
        return outsideRewardListener;
    }

    /** 获取任务监听器 */
    public TaskListener getTaskListener() {
        return taskListener;
    }

    /** 获取奖励监听器 */
    public RewardListener getRewardListener() {
        return rewardListener;
    }
}
