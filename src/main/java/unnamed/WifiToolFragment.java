/*
 * Drives a screen that shows the current network state, a 0 to 100 gauge score, live transfer
 * rates, a daily traffic list and cards that open tool activities. One Handler receives every
 * update: a rate sample that re-posts itself each second while not paused, traffic lists queried
 * on a background thread, background-app counts from the scan callback, and score animations.
 * updateNetworkInfo, the security check callback and the background-app message each set their
 * score part only once, and MSG_SCORE_CHANGE sums them into the gauge 1.5 s after the view is
 * created. Traffic loads only after both permission bits are set, whether by onCreateView, the
 * permission result or onResume. Connectivity broadcasts and cellular signal changes re-run
 * updateNetworkInfo between onCreateView and onDestroyView.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.melrilin.punch.wifimaster.activity.BoostActivity;
import com.melrilin.punch.wifimaster.activity.CheckScoreActivity;
import com.melrilin.punch.wifimaster.activity.DailyTrafficActivity;
import com.melrilin.punch.wifimaster.activity.DeviceListActivity;
import com.melrilin.punch.wifimaster.activity.NetWorkCheckActivity;
import com.melrilin.punch.wifimaster.activity.SignalStrengthActivity;
import com.melrilin.punch.wifimaster.activity.SpeedTestActivity;
import com.melrilin.punch.wifimaster.traffic.TrafficManager;
import com.melrilin.punch.wifimaster.widget.CircleView;
import com.melrilin.punch.app.fragment._BaseFragment;
import com.wifi.welfare.v.R;

import java.util.Date;
import java.util.List;

/**
 * Receives background-app counts through AppInitializer.WifiScanCallback once
 * refreshConnectionInfo starts a scan. Every view field stays null until onCreateView assigns it.
 */
public class WifiToolFragment extends _BaseFragment implements AppInitializer.WifiScanCallback {

    /**
     * Shown by loadTrafficData and hidden again when MSG_UPDATE_TRAFFIC delivers the result.
     */
    public ProgressBar loadingBar;

    /**
     * First posted by onResume with a 2000 ms delay, then re-posted every 1000 ms by its own
     * handler case until paused is set.
     */
    private static final int MSG_UPDATE_STATS = 1;


    /**
     * obj carries the List<DailyTrafficItem> returned by queryTraffic on TrafficManager's
     * background runner.
     */
    private static final int MSG_UPDATE_TRAFFIC = 2;

    /**
     * obj carries the Integer count posted by onBackgroundAppsCounted.
     */
    private static final int MSG_UPDATE_BG_APP = 5;
    /**
     * Posted once per onCreateView, 1500 ms after it, and sums the stored score parts.
     */
    private static final int MSG_SCORE_CHANGE = 7;
    /**
     * Posted on every resume. It takes the background part from the current app count and ignores
     * the stored backgroundScore.
     */
    private static final int MSG_BACKGROUND_APP_SCORE_CHANGE = 8;
    public static final int STATE_NONE = 0x0;

    public View rootView;
    public View levelIcon;
    public TextView apNameText;
    /**
     * Latest value from signalListener, null until its first callback. updateNetworkInfo reads it
     * only in the cellular branch.
     */
    public SignalStrength signalStrength;
    /**
     * A new listener is made per view and unregistered in onDestroyView with LISTEN_NONE.
     */
    public PhoneStateListener signalListener;
    public TextView signalText;
    /**
     * Shows the enhance label, with a suggested percentage gain added when the signal is not at
     * the top.
     */
    public TextView signalButton;
    public TextView signalPercentText;
    public TextView deviceCountText;

    public ListView dailyTrafficList;

    /**
     * Built from trafficItems, which outlives the view, so a recreated view starts with the last
     * loaded list. On first creation that list is null.
     */
    public DailyTrafficAdapter trafficAdapter;

    public RelativeLayout trafficListHeader;

    /**
     * The right-hand arrows and the icons of the two permission rows. An arrow is hidden and its
     * icon swapped once that permission is held.
     */
    public ImageView trafficRight1, trafficRight2, trafficRight3, trafficIcon2, trafficIcon1;

    public TextView trafficText1, trafficText2;

    /**
     * Shown instead of the list when a loaded list has no entries.
     */
    public LinearLayout noTrafficLayout;

    /**
     * Visible until both permission bits are set; MSG_UPDATE_TRAFFIC hides it once data arrives.
     */
    public LinearLayout noPermissionLayout;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * Every case touches views, so messages must be handled on the UI thread.
     */
    public Handler uiHandler;

    /**
     * Parents of the two permission icons, used as click targets to request each permission.
     */
    public RelativeLayout trafficLayout1;

    public RelativeLayout trafficLayout2;

    public View levelIconSub;
    public TextView scoreText;
    /**
     * Needle whose rotation, measured from initialRotation, encodes the score; circleView's arc
     * follows it.
     */
    public ImageView speedPointer;
    public CircleView circleView;
    /**
     * May be absent from the layout, so each use is null-checked.
     */
    public ImageView appwallEntry;
    /**
     * Bit set of FLAG_BASIC_PERMISSION and FLAG_FULL_PERMISSION. Bits are only ever added, never
     * cleared.
     */
    public int permissionFlags = 0;
    /**
     * MSG_SCORE_CHANGE adds backgroundScore, signalScore and securityScore to a base of 40; score
     * holds the value shown. Those three use -1 for "not yet set" and are assigned only while still
     * -1, so the first result sticks for the life of the fragment.
     */
    public int score = 40;
    /**
     * Set to 20 minus the background-app count; for example, 3 apps give 17.
     */
    public int backgroundScore = -1;
    /**
     * 15 for a strong or unmeasured signal and 0 for a weak Wi-Fi signal.
     */
    public int signalScore = -1;
    /**
     * 20 when secure or on cellular, 10 when the check fails, 0 when the network was never
     * checked.
     */
    public int securityScore = -1;
    /**
     * Raised once for each score part that got a penalty value; animateScore shows it on
     * check_item.
     */
    public int uncheckCount = 0;
    public TextView downloadSpeedText;
    public TextView uploadSpeedText;
    /**
     * Byte counters and time of the previous rate sample. A lastSampleTime of 0 marks that no
     * sample exists yet.
     */
    public long lastDownloadBytes = 0;
    public long lastUploadBytes = 0;
    public long lastSampleTime = 0;
    /**
     * The needle's rotation from the layout, read before any animation and treated as the gauge's
     * zero.
     */
    public float initialRotation = 0;
    /**
     * Set by onPause and cleared by onCreateView and onResume. The rate loop checks it after each
     * sample.
     */
    public boolean paused;
    public List<DailyTrafficItem> trafficItems;
    public long trafficTotal;
    /**
     * Created once and reused across view recreations. onCreateView registers the receiver and
     * onDestroyView unregisters it.
     */
    public IntentFilter connectivityFilter;
    public BroadcastReceiver connectivityReceiver;
    public static final int FLAG_BASIC_PERMISSION = 0x1;
    public static final int FLAG_FULL_PERMISSION = 0x2;
    /**
     * Equals 3. Traffic loads only when permissionFlags is exactly this value.
     */
    public static final int FLAG_ALL_PERMISSIONS = FLAG_BASIC_PERMISSION | FLAG_FULL_PERMISSION;

    public WifiToolFragment() {
        // The handler is created with the fragment, so messages can be posted before any view
        // exists.
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Delayed messages can arrive after the fragment is detached; they are dropped
                // here.
                if (getActivity() == null) {
                    return;
                }
                switch (msg.what) {
                    case MSG_UPDATE_STATS: {
                        // Bytes transferred since the last sample, scaled to bytes per second
                        TrafficStats stats = TrafficManager.getInstance(getActivity()).getStats();
                        long downloadBytes = stats.getDownloadBytes();
                        long uploadBytes = stats.getUploadBytes();
                        long currentTime = System.currentTimeMillis();
                        long downloadSpeed = 0;
                        long uploadSpeed = 0;
                        // The first sample only records a baseline. Later ones divide the byte
                        // delta by the elapsed ms: 2,048,000 more bytes over 2000 ms give
                        // 1,024,000 B/s.
                        if (lastSampleTime > 0 && currentTime - lastSampleTime != 0) {
                            downloadSpeed = ((downloadBytes - lastDownloadBytes) * 1000L) / (currentTime - lastSampleTime);
                            uploadSpeed = ((uploadBytes - lastUploadBytes) * 1000L) / (currentTime - lastSampleTime);
                        }
                        lastSampleTime = currentTime;
                        lastDownloadBytes = downloadBytes;
                        lastUploadBytes = uploadBytes;
                        // Rates below 1024 B/s show a fixed "0KB/S". Larger ones use Formatter's
                        // units with "/S" appended.
                        if (downloadSpeed < 1024L) {
                            downloadSpeedText.setText("0KB/S");
                        } else {
                            downloadSpeedText.setText(Formatter.formatFileSize(getActivity(), downloadSpeed) + "/S");
                        }
                        if (uploadSpeed < 1024L) {
                            uploadSpeedText.setText("0KB/S");
                        } else {
                            uploadSpeedText.setText(Formatter.formatFileSize(getActivity(), uploadSpeed) + "/S");
                        }
                        // After onPause the chain stops at its next tick; onResume starts a new
                        // chain.
                        if (!paused) {
                            uiHandler.sendEmptyMessageDelayed(MSG_UPDATE_STATS, 1000);
                        }
                    }
                    break;

                    case MSG_UPDATE_TRAFFIC:

                        loadingBar.setVisibility(View.INVISIBLE);
                        // Unchecked cast; the only sender is loadTrafficData, which posts
                        // queryTraffic's list.
                        trafficItems = (List<DailyTrafficItem>) msg.obj;
                        trafficTotal = TrafficManager.sumTraffic(trafficItems);
                        trafficAdapter.setItems(trafficItems);
                        trafficAdapter.notifyDataSetChanged();
                        // Data arrives only after both permissions were held, so the permission
                        // prompt is hidden.
                        noPermissionLayout.setVisibility(View.GONE);
                        if (trafficAdapter.getCount() > 0) {
                            dailyTrafficList.setVisibility(View.VISIBLE);
                            noTrafficLayout.setVisibility(View.GONE);
                            // Re-set on each load, replacing any earlier listener; every row opens
                            // the same activity.
                            dailyTrafficList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                                    launchDailyTrafficActivity();
                                }
                            });
                        } else {
                            dailyTrafficList.setVisibility(View.GONE);
                            noTrafficLayout.setVisibility(View.VISIBLE);
                        }
                        break;

                    case MSG_UPDATE_BG_APP: {
                        int backgroundAppCount = ((Integer) msg.obj).intValue();
                        if (backgroundAppCount > 0) {
                            String countText = String.valueOf(backgroundAppCount);
                            // Format string that receives the count as text, which is then styled
                            // below.
                            String format = getString(R.string.wfsdk_background_app_hint, new Object[]{countText});
                            SpannableStringBuilder builder = new SpannableStringBuilder(format);

                            // The bold span covers the first occurrence of the count's digits in
                            // the formatted text.
                            int start = format.indexOf(countText);
                            // Bold, 20 sp, fixed colour; the span covers exactly the count's
                            // characters.
                            builder.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, SdkUtils.spToPx(getActivity(), 20.0F), ColorStateList.valueOf(-345083), null), start, start + countText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            ((TextView) rootView.findViewById(R.id.background_app)).setText(builder);
                        } else {
                            ((TextView) rootView.findViewById(R.id.background_app)).setText(R.string.wfsdk_background_app_good);
                        }
                        rootView.findViewById(R.id.background_container).getVisibility();
                        // Only the first count sets the score part. For example, 4 apps give 16
                        // and add one to uncheckCount.
                        if (backgroundScore == -1) {
                            backgroundScore = 20 - backgroundAppCount;
                            if (backgroundAppCount > 0) {
                                uncheckCount++;
                            }
                        }
                        break;
                    }

                    case MSG_SCORE_CHANGE:
                        // A part not yet assigned still holds -1 and is added as such.
                        animateScore(CheckScoreActivity.BASE_SCORE + backgroundScore + signalScore + securityScore);
                        break;
                    case MSG_BACKGROUND_APP_SCORE_CHANGE:
                        // The page's score, its background part from the current count by the rule
                        // of MSG_UPDATE_BG_APP.
                        animateScore(CheckScoreActivity.BASE_SCORE + 20 - SdkUtils.getBackgroundAppCount() + signalScore + securityScore);
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout and wires every card to its activity. It checks both traffic permissions
     * and fills the network section. It also registers the connectivity receiver and signal
     * listener, which onDestroyView removes, and schedules the first score animation.
     */
    @Override
    @RequiresApi(Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.wfsdk_fragment_tool, container, false);
        // A recreated view resumes the rate loop condition.
        paused = false;
        levelIcon = rootView.findViewById(R.id.level_icon);
        apNameText = rootView.findViewById(R.id.ap_name);
        if (connectivityFilter == null) {
            connectivityFilter = new IntentFilter();
            connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        }
        if (connectivityReceiver == null) {
            connectivityReceiver = new BroadcastReceiver() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.M)
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction() == null) {
                        return;
                    }
                    // A CONNECTIVITY_CHANGE broadcast re-runs updateNetworkInfo, which rebuilds
                    // the network, signal and security cards.
                    if (uiHandler != null && intent.getAction().contentEquals("android.net.conn.CONNECTIVITY_CHANGE")) {
                        updateNetworkInfo();
                    }
                }
            };
        }
        getActivity().registerReceiver(connectivityReceiver, connectivityFilter);
        TelephonyManager telephony = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        signalListener = new PhoneStateListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onSignalStrengthsChanged(SignalStrength signal) {
                signalStrength = signal;
                // The stored strength is always kept, but the view refreshes only on cellular, the
                // only branch that reads it.
                if (NetworkStatus.isCellularConnected()) {
                    updateNetworkInfo();
                }
            }
        };
        // Registered for each view and removed in onDestroyView.
        telephony.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

        circleView = rootView.findViewById(R.id.circle_out);
        circleView.setStyle(getResources().getColor(R.color.wfsdk_circle_out), 6, true, false);
        // The arc starts empty to match a needle at the gauge's zero.
        circleView.setAngle(0);
        speedPointer = rootView.findViewById(R.id.speed_pointer);
        initialRotation = speedPointer.getRotation();
        scoreText = rootView.findViewById(R.id.score_text);
        // If loading the typeface fails, the default one stays.
        try {
            scoreText.setTypeface(SdkUtils.getTypeface(getActivity()));
        } catch (Exception ignore) {

        }
        // The check button, the uncheck hint and the score number all open the same activity.
        View.OnClickListener mScoreCheckListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.getInstance().trackEvent("CheckScore");
                startActivity(new Intent(getActivity(), CheckScoreActivity.class));
            }
        };
        rootView.findViewById(R.id.check_score_btn).setOnClickListener(mScoreCheckListener);
        rootView.findViewById(R.id.check_item).setOnClickListener(mScoreCheckListener);
        scoreText.setOnClickListener(mScoreCheckListener);
        // Toolbox buttons set the action "ToolBox" and log an event; the matching cards set "Card"
        // and log nothing.
        rootView.findViewById(R.id.boost_toolbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.getInstance().trackEvent("Boost");
                startActivity(new Intent(getActivity(), BoostActivity.class).setAction("ToolBox"));
            }
        });
        rootView.findViewById(R.id.background_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BoostActivity.class).setAction("Card"));
            }
        });
        rootView.findViewById(R.id.security_toolbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.getInstance().trackEvent("NetWorkCheck");
                startActivity(new Intent(getActivity(), NetWorkCheckActivity.class).setAction("ToolBox"));
            }
        });
        rootView.findViewById(R.id.security_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NetWorkCheckActivity.class).setAction("Card"));
            }
        });
        // The card background drawable is recoloured in place; the same is done for the speed,
        // signal, device and network cards.
        GradientDrawable background = (GradientDrawable) rootView.findViewById(R.id.securityBg).getBackground();
        background.setColor(getResources().getColor(R.color.card_green));
        rootView.findViewById(R.id.speed_toolbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.getInstance().trackEvent("SpeedTest");
                startActivity(new Intent(getActivity(), SpeedTestActivity.class).setAction("ToolBox"));
            }
        });
        downloadSpeedText = rootView.findViewById(R.id.download_speed);
        uploadSpeedText = rootView.findViewById(R.id.upload_speed);
        rootView.findViewById(R.id.speed_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SpeedTestActivity.class).setAction("Card"));
            }
        });
        background = (GradientDrawable) rootView.findViewById(R.id.speedBg).getBackground();
        background.setColor(getResources().getColor(R.color.card_cyan));
        levelIconSub = rootView.findViewById(R.id.level_icon_sub);
        signalPercentText = rootView.findViewById(R.id.signal_percent);
        signalText = rootView.findViewById(R.id.signal_text);
        signalButton = rootView.findViewById(R.id.signal_btn);
        rootView.findViewById(R.id.signal_toolbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The signal tool opens only while Wi-Fi is enabled; otherwise a toast is shown.
                if (NetworkStatus.isWifiEnabled()) {
                    EventTracker.getInstance().trackEvent("SignalStrength");
                    startActivity(new Intent(getActivity(), SignalStrengthActivity.class).setAction("ToolBox"));
                } else {
                    Toast.makeText(getActivity(), R.string.wfsdk_signal_toast_1, Toast.LENGTH_SHORT).show();
                }
            }
        });
        View.OnClickListener signalClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkStatus.isWifiEnabled()) {
                    startActivity(new Intent(getActivity(), SignalStrengthActivity.class).setAction("Card"));
                } else {
                    Toast.makeText(getActivity(), R.string.wfsdk_signal_toast_1, Toast.LENGTH_SHORT).show();
                }
            }
        };
        signalButton.setOnClickListener(signalClickListener);
        rootView.findViewById(R.id.signal_container).setOnClickListener(signalClickListener);
        background = (GradientDrawable) rootView.findViewById(R.id.signalBg).getBackground();
        background.setColor(getResources().getColor(R.color.card_cyan_light));
        deviceCountText = rootView.findViewById(R.id.device_count);
        rootView.findViewById(R.id.device_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), DeviceListActivity.class).setAction("Card"));
            }
        });
        background = (GradientDrawable) rootView.findViewById(R.id.deviceBg).getBackground();
        background.setColor(getResources().getColor(R.color.card_purple));

        loadingBar = rootView.findViewById(R.id.loading);

        trafficListHeader = rootView.findViewById(R.id.wfsdk_daily_traffic_list_header);
        dailyTrafficList = rootView.findViewById(R.id.wfsdk_tool_daily_traffic_list);
        trafficRight1 = rootView.findViewById(R.id.wfsdk_tool_daily_traffic_right1);
        trafficListHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchDailyTrafficActivity();
            }
        });
        trafficRight2 = rootView.findViewById(R.id.wfsdk_tool_daily_traffic_right2);
        trafficRight3 = rootView.findViewById(R.id.wfsdk_tool_daily_traffic_right3);
        trafficIcon1 = rootView.findViewById(R.id.wfsdk_daily_traffic_p1);
        trafficIcon2 = rootView.findViewById(R.id.wfsdk_daily_traffic_p2);
        // Assumes each icon's parent in the layout is a RelativeLayout.
        trafficLayout1 = (RelativeLayout) trafficIcon1.getParent();
        trafficLayout2 = (RelativeLayout) trafficIcon2.getParent();
        trafficText1 = rootView.findViewById(R.id.wfsdk_tool_daily_traffic_t1);
        trafficText2 = rootView.findViewById(R.id.wfsdk_tool_daily_traffic_t2);
        noTrafficLayout = rootView.findViewById(R.id.wfsdk_no_daily_traffic_layout);
        noPermissionLayout = rootView.findViewById(R.id.wfsdk_tool_daily_traffic_no_permission);

        trafficAdapter = new DailyTrafficAdapter(getContext(), R.layout.wfsdk_daily_traffic_top_list_item, trafficItems);
        trafficAdapter.setShowHeader(true);
        dailyTrafficList.setAdapter(trafficAdapter);

        // A row whose permission is already held shows as done and gets no click listener.
        if (TrafficManager.hasBasicPermission(getContext())) {
            trafficRight2.setVisibility(View.INVISIBLE);
            trafficIcon1.setImageResource(R.drawable.wfsdk_check_finish);
            trafficText1.setText(R.string.wfsdk_tool_daily_traffic_permission11);
            permissionFlags |= FLAG_BASIC_PERMISSION;
        } else {
            // The request goes through this fragment, so the result returns to
            // onRequestPermissionsResult.
            trafficLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrafficManager.requestPermission(WifiToolFragment.this);
                }
            });
        }
        if (TrafficManager.hasFullPermission(getContext())) {
            trafficRight3.setVisibility(View.INVISIBLE);
            trafficIcon2.setImageResource(R.drawable.wfsdk_check_finish);
            trafficText2.setText(R.string.wfsdk_tool_daily_traffic_permission22);
            permissionFlags |= FLAG_FULL_PERMISSION;
        } else {
            // Usage access is granted outside the app with no result callback; onResume checks
            // hasFullPermission again.
            trafficLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrafficManager.requestUsageAccess(getActivity());
                }
            });
        }
        // Loads only when both bits are set; otherwise the prompt stays visible.
        if (permissionFlags == FLAG_ALL_PERMISSIONS) {
            noPermissionLayout.setVisibility(View.GONE);
            loadTrafficData(new Date());
        } else {
            noPermissionLayout.setVisibility(View.VISIBLE);
        }

        appwallEntry = rootView.findViewById(R.id.appwall_entry);
        if (appwallEntry != null) {
            appwallEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SdkUtils.openAppWall(getActivity());
                }
            });
        }
        try {
            PackageInfo pi = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            // Whole days since install plus one, so the install day counts as 1; 36 hours after
            // install gives 2.
            String days = String.valueOf((System.currentTimeMillis() - pi.firstInstallTime) / DateUtils.DAY_IN_MILLIS + 1L);
            ColorStateList textColor = ColorStateList.valueOf(-14869219);
            String text = getString(R.string.app_name) + " " + getString(R.string.wfsdk_install_time, new Object[]{days});
            SpannableStringBuilder builder = new SpannableStringBuilder(text);

            // Styles the first occurrence of the day digits in 30 sp with a fixed colour. Any
            // failure in this block leaves the install text unset.
            int start = text.indexOf(days);
            builder.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, SdkUtils.spToPx(getActivity(), 30.0F), textColor, null), start, start + days.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ((TextView) rootView.findViewById(R.id.install_days)).setText(builder);
        } catch (Exception ignore) {

        }
        // Runs before the score message so the signal and security parts can be set before they
        // are summed 1.5 s later.
        updateNetworkInfo();
        uiHandler.sendEmptyMessageDelayed(MSG_SCORE_CHANGE, 1500);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registrations in onCreateView; the next view registers both again.
        getActivity().unregisterReceiver(connectivityReceiver);
        ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE)).listen(signalListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // Removes the running wiggle and its pending restart so it does not loop while paused.
        stopAppWallAnimation();
    }

    /**
     * Marks the basic row done and loads traffic as soon as the runtime permission is held.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Reacts only to TrafficManager's request code. Loading also needs the second bit, which loadTrafficData
        // checks itself.
        if (requestCode == TrafficManager.REQUEST_CODE && TrafficManager.hasBasicPermission(getContext())) {

            permissionFlags |= FLAG_BASIC_PERMISSION;
            trafficRight2.setVisibility(View.INVISIBLE);
            // Removes the request listener now that the permission is held.
            trafficLayout1.setOnClickListener(null);
            trafficIcon1.setImageResource(R.drawable.wfsdk_finish);
            trafficText1.setText(R.string.wfsdk_tool_daily_traffic_permission11);
            loadTrafficData(new Date());
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onResume() {
        super.onResume();
        paused = false;
        // Starts the one-second rate loop, beginning after 2 s.
        uiHandler.sendEmptyMessageDelayed(MSG_UPDATE_STATS, 2000);


        // Refreshes the gauge with the current background-app count on every return.
        uiHandler.sendEmptyMessageDelayed(MSG_BACKGROUND_APP_SCORE_CHANGE, 1500);
        // Picks up usage access granted in system settings while the fragment was away, then loads
        // traffic.
        if (TrafficManager.hasFullPermission(getContext())) {
            permissionFlags |= FLAG_FULL_PERMISSION;
            trafficRight3.setVisibility(View.INVISIBLE);
            trafficIcon2.setImageResource(R.drawable.wfsdk_finish);
            trafficText2.setText(R.string.wfsdk_tool_daily_traffic_permission22);
            trafficLayout2.setOnClickListener(null);
            loadTrafficData(new Date());
        }
        // Refreshes the network info and starts a scan only while the fragment is visible to the
        // user.
        if (getUserVisibleHint()) {
            refreshConnectionInfo();
        }
        startAppWallAnimation();
    }

    /**
     * May be called before onCreateView. Before the first view, loadTrafficData returns because
     * permissionFlags is still 0, and refreshConnectionInfo returns because levelIcon is null.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && permissionFlags == FLAG_ALL_PERMISSIONS) {
            loadTrafficData(new Date());
        }
        if (isVisibleToUser) {
            refreshConnectionInfo();
        }
    }

    public final void stopAppWallAnimation() {
        if (appwallEntry == null) {
            return;
        }
        appwallEntry.clearAnimation();
        // Drops the pending restart too, including one that clearing the animation just posted.
        uiHandler.removeCallbacksAndMessages(appwallEntry);
    }

    /**
     * Clears any running animation, waits 3 s, then wiggles the icon from -5 to 5 degrees around
     * its bottom centre, reversing on each repeat; a repeat count of 4 gives five 100 ms passes.
     * The end callback re-enters this method, giving a loop of roughly 3.5 s.
     */
    public final void startAppWallAnimation() {
        // Without the icon there is nothing to animate and no loop is started.
        if (appwallEntry == null) {
            return;
        }
        // Clearing first leaves at most one pending restart tagged with appwallEntry.
        stopAppWallAnimation();
        if (uiHandler == null) {
            return;
        }
        // Wiggle the entry icon every few seconds; the animation restarts itself when it ends
        uiHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                // Pivot at half the width and full height, the icon's bottom centre.
                Animation wiggle = new RotateAnimation(-5f, 5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
                wiggle.setDuration(100L);
                wiggle.setRepeatMode(Animation.REVERSE);
                wiggle.setRepeatCount(4);
                wiggle.setInterpolator(new AccelerateDecelerateInterpolator());
                wiggle.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Each finished wiggle schedules the next one, which keeps the loop going
                        // until stopAppWallAnimation breaks it.
                        startAppWallAnimation();
                    }
                });
                // Checked again because the runnable runs 3 s after it was posted.
                if (appwallEntry != null) {
                    appwallEntry.startAnimation(wiggle);
                }
            }
        }, appwallEntry, SystemClock.uptimeMillis() + 3000);
    }

    public final void launchDailyTrafficActivity() {
        startActivity(new Intent(getActivity(), DailyTrafficActivity.class).setAction("ToolFragment"));
    }

    /**
     * Chooses one of three states: cellular only, no connection, or Wi-Fi connected. It sets the
     * visible cards, the signal text and icons, the device count and the security status. It gives
     * signalScore and securityScore their first values.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void updateNetworkInfo() {
        if (getActivity() == null) {
            return;
        }
        int signalValue;
        // The network card depends only on Wi-Fi being enabled, not on a connection.
        if (NetworkStatus.isWifiEnabled()) {
            ((TextView) rootView.findViewById(R.id.network_text)).setText(getString(R.string.wfsdk_network_info, new Object[]{NetworkInfoUtils.getNetworkName(), NetworkInfoUtils.getNetworkType()}));
            setViewVisible(R.id.network_container, true);
        } else {
            setViewVisible(R.id.network_container, false);
        }
        GradientDrawable background = (GradientDrawable) rootView.findViewById(R.id.networkBg).getBackground();
        background.setColor(getResources().getColor(R.color.card_deep_purple));
        NetworkInfo info = ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Without a Wi-Fi connection or active network info, the device and security cards are
        // hidden.
        if (!NetworkStatus.isWifiConnected() || info == null) {
            setViewVisible(R.id.device_container, false);
            setViewVisible(R.id.security_container, false);
            if (NetworkStatus.isCellularConnected()) {
                levelIcon.setVisibility(View.VISIBLE);
                setViewVisible(R.id.signal_container, true);
                apNameText.setVisibility(View.VISIBLE);
                if (info != null) {
                    apNameText.setText(info.getSubtypeName());
                } else {
                    apNameText.setVisibility(View.GONE);
                }
                levelIcon.setBackgroundResource(SignalIconUtils.getSignalIconMain(signalStrength));
                levelIconSub.setBackgroundResource(SignalIconUtils.getCellSignalIcon(signalStrength));
                // Stays 5 if reading the level fails. Otherwise a level of 0 to 4 maps to 1 to 5,
                // and the percentage is 20 times that.
                signalValue = 5;
                try {
                    signalValue = signalStrength.getLevel() + 1;
                } catch (Exception ignore) {

                }
                // Values 4 and 5 (80% and 100%) count as strong, with no gain shown.
                if (signalValue >= 4) {
                    signalPercentText.setText(String.valueOf(20 * signalValue) + "%");
                    signalText.setText(getString(R.string.wfsdk_signal_strong));
                    signalButton.setText(getString(R.string.wfsdk_enhance));
                } else {
                    signalPercentText.setText(String.valueOf(20 * signalValue) + "%");
                    signalText.setText(getString(R.string.wfsdk_signal_weak));
                    // Gain is (5 - value) * 20 / 5. For example, level 1 gives value 2, shown as
                    // 40% with "+12%".
                    signalButton.setText(getString(R.string.wfsdk_enhance) + " +" + (5 - signalValue) * 20 / 5 + "%");
                }
                // On cellular both parts take their full values without any check.
                if (securityScore == -1) {
                    securityScore = 20;
                }
                if (signalScore == -1) {
                    signalScore = 15;
                }
            } else {
                // With no connection neither score part is set here, so both keep -1.
                levelIcon.setVisibility(View.GONE);
                setViewVisible(R.id.signal_container, false);
                apNameText.setText(getString(R.string.wfsdk_no_connected));
            }
        } else {
            levelIcon.setVisibility(View.VISIBLE);
            setViewVisible(R.id.signal_container, true);
            apNameText.setText(NetworkStatus.getWifiInfo().getSSID());
            // With a selected access point the signal comes from SdkUtils.getSignalPercent;
            // without one it is shown as 100%.
            if (ConnectionManager.getInstance().getSelectedAccessPoint() != null) {
                signalValue = SdkUtils.getSignalPercent();
                levelIcon.setBackgroundResource(SignalIconUtils.getSignalIcon(signalValue));
                levelIconSub.setBackgroundResource(SignalIconUtils.getSignalIcon(signalValue));
                signalPercentText.setText(String.valueOf(signalValue) + "%");
                // Above 96 is strong with no gain, 81 to 96 is strong with a gain, 80 or below is
                // weak. Gain is (100 - v) / 3 + 2: 85 gives "+7%" and 60 gives "+15%".
                if (signalValue > 96) {
                    signalText.setText(getString(R.string.wfsdk_signal_strong));
                    signalButton.setText(getString(R.string.wfsdk_enhance));
                } else if (signalValue > 80) {
                    signalText.setText(getString(R.string.wfsdk_signal_strong));
                    signalButton.setText(getString(R.string.wfsdk_enhance) + " +" + String.valueOf((100 - signalValue) / 3 + 2) + "%");
                } else {
                    signalText.setText(getString(R.string.wfsdk_signal_weak));
                    signalButton.setText(getString(R.string.wfsdk_enhance) + " +" + String.valueOf((100 - signalValue) / 3 + 2) + "%");
                }
                // Only above 95 earns the full 15; a first reading of 95 or less sets 0 and adds
                // one to uncheckCount.
                if (signalValue > 95) {
                    if (signalScore == -1) {
                        signalScore = 15;
                    }
                } else if (signalScore == -1) {
                    signalScore = 0;
                    uncheckCount++;
                }
            } else {
                if (signalScore == -1) {
                    signalScore = 15;
                }
                levelIcon.setBackgroundResource(SignalIconUtils.getSignalIcon(100));
                levelIconSub.setBackgroundResource(SignalIconUtils.getSignalIcon(100));
                signalPercentText.setText("100%");
                signalText.setText(getString(R.string.wfsdk_signal_strong));
                signalButton.setText(getString(R.string.wfsdk_enhance));
            }
            deviceCountText.setText(String.valueOf(SdkUtils.getDeviceCount()));
            setViewVisible(R.id.device_container, true);
            // The active network's extra info is the key into the "wifi_saved" preferences. A true
            // entry runs the security check; otherwise the security part is 0 and a hint is shown.
            String ssid = info.getExtraInfo();
            if (getActivity().getSharedPreferences("wifi_saved", Context.MODE_PRIVATE).getBoolean(ssid, false)) {
                ((TextView) rootView.findViewById(R.id.check_btn)).setText(R.string.wfsdk_check_again);
                // The callback sets securityScore only if it is still -1. The gauge shows that
                // value only once a later score message sums it.
                NetworkInfoUtils.checkSecurity(new NetworkInfoUtils.SecurityCheckListener() {
                    @Override
                    public void onSecurityResult(boolean isSecurity) {
                        if (isSecurity) {
                            if (securityScore == -1) {
                                securityScore = 20;
                            }
                            ((TextView) rootView.findViewById(R.id.security_status)).setText(getString(R.string.wfsdk_security_check_good, new Object[]{NetworkStatus.getWifiInfo().getSSID()}));
                        } else {
                            if (securityScore == -1) {
                                securityScore = 10;
                                uncheckCount++;
                            }
                            ((TextView) rootView.findViewById(R.id.security_status)).setText(getString(R.string.wfsdk_security_check_bad, new Object[]{NetworkStatus.getWifiInfo().getSSID()}));
                        }
                    }

                    @Override
                    public void onCheckStarted(boolean isSuccess) {
                    }

                    @Override
                    public void onCheckFinished(boolean isSuccess) {
                    }
                }, getActivity());
            } else {
                if (securityScore == -1) {
                    securityScore = 0;
                    uncheckCount++;
                }
                ((TextView) rootView.findViewById(R.id.check_btn)).setText(R.string.wfsdk_network_security_check);
                ((TextView) rootView.findViewById(R.id.security_status)).setText(Html.fromHtml(getString(R.string.wfsdk_security_check_hint, new Object[]{NetworkStatus.getWifiInfo().getSSID()})));
            }
            setViewVisible(R.id.security_container, true);
        }
    }

    /**
     * A null levelIcon means no view exists yet. The scan reports back through
     * onBackgroundAppsCounted.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void refreshConnectionInfo() {
        if (levelIcon == null) {
            return;
        }
        updateNetworkInfo();
        AppInitializer.startWifiScan(getActivity(), this);
    }

    /**
     * Animates the needle, arc, number and background colour toward dstScore; a target equal to
     * the current score does nothing.
     */
    public final void animateScore(int dstScore) {
        if (dstScore == score) {
            return;
        }
        // Stored before animating so the end listener shows the exact target. For 87, the needle
        // ends at 234 degrees, which maps back to 86, and the end listener replaces it with 87.
        score = dstScore;
        float start = speedPointer.getRotation();
        // The gauge spans 270 degrees for a score of 0..100
        int end = (270 * dstScore) / 100;
        ObjectAnimator anim = ObjectAnimator.ofFloat(speedPointer, "rotation", new float[]{start, end + initialRotation});
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The int cast truncates, and the arc receives the angle from the needle's zero.
                int angle = (int) (((Float) valueAnimator.getAnimatedValue()) - initialRotation);
                circleView.setAngle(angle);
                // Maps degrees back to score. With the overshoot the angle can pass 270, so the
                // shown value is capped at 100.
                int value = (angle * 100) / 270;
                if (value > 100) {
                    value = 100;
                }
                scoreText.setText(String.valueOf(value));
                // Below 60 gives the red background, below 80 yellow, otherwise the main
                // background.
                if (value < 60) {
                    rootView.setBackgroundResource(R.drawable.wfsdk_red_background);
                } else if (value < 80) {
                    rootView.setBackgroundResource(R.drawable.wfsdk_yellow_background);
                } else {
                    rootView.setBackgroundResource(R.drawable.wfsdk_xml_main_background);
                }
                // A three-digit 100 uses a smaller text size.
                if (value >= 100) {
                    scoreText.setTextSize(72.0f);
                } else {
                    scoreText.setTextSize(100.0f);
                }
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                scoreText.setText(String.valueOf(score));
                if (score >= 100) {
                    scoreText.setTextSize(72.0f);
                } else {
                    scoreText.setTextSize(100.0f);
                }
            }
        });
        // The overshoot makes the needle pass its target briefly before settling.
        anim.setInterpolator(new OvershootInterpolator());
        anim.setDuration(2000);
        anim.start();
        // A stored checked score of 0 or more hides the hint; otherwise the hint shows while
        // uncheckCount is above 0.
        if (SdkUtils.getCheckedScore() >= 0) {
            rootView.findViewById(R.id.check_item).setVisibility(View.GONE);
        } else if (uncheckCount > 0) {
            ((TextView) rootView.findViewById(R.id.check_item)).setText(getString(R.string.wfsdk_uncheck, new Object[]{Integer.valueOf(uncheckCount)}));
            rootView.findViewById(R.id.check_item).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.check_item).setVisibility(View.GONE);
        }
    }

    /**
     * true maps to VISIBLE and false to GONE, never INVISIBLE. A view already in the wanted state
     * is left unchanged.
     */
    public final void setViewVisible(int viewId, boolean isVisible) {
        if (isVisible) {
            if (rootView.findViewById(viewId).getVisibility() == View.VISIBLE) {
                return;
            }
            rootView.findViewById(viewId).setVisibility(View.VISIBLE);
            return;
        }
        if (rootView.findViewById(viewId).getVisibility() == View.GONE) {
            return;
        }
        rootView.findViewById(viewId).setVisibility(View.GONE);
    }

    /**
     * The callback's thread is not fixed here, so the count goes to the UI thread through the
     * handler as MSG_UPDATE_BG_APP.
     */
    @Override
    public void onBackgroundAppsCounted(List<ScanResultItem> items) {
        uiHandler.sendMessageDelayed(uiHandler.obtainMessage(MSG_UPDATE_BG_APP, Integer.valueOf(items.size())), 0);
    }

    /**
     * Returns unless both permission bits are set. It shows the loading bar, runs queryTraffic for
     * the given date on TrafficManager's background runner, and posts the list back as
     * MSG_UPDATE_TRAFFIC.
     */
    public final void loadTrafficData(final Date date) {
        if (permissionFlags != FLAG_ALL_PERMISSIONS) {
            return;
        }
        loadingBar.setVisibility(View.VISIBLE);
        TrafficManager.getInstance(getContext()).runInBackground(new Runnable() {
            @Override
            public void run() {
                uiHandler.sendMessage(uiHandler.obtainMessage(MSG_UPDATE_TRAFFIC, TrafficManager.getInstance(getContext()).queryTraffic(date)));
            }
        });
    }
}
