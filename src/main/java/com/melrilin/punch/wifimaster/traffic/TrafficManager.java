/*
 * Wraps two traffic sources and the permission checks they need. getStats reads the since-boot
 * totals at once. queryTraffic works one day at a time: it asks NetworkStatsManager for a Wi-Fi
 * summary and then a cellular one, and merges both through add into one item per uid. describe
 * names each uid, and queryTraffic then drops empty items and sorts the rest. DailyTrafficActivity
 * runs queryTraffic through runInBackground, whose single thread handles tasks one at a time, in
 * order.
 */
package com.melrilin.punch.wifimaster.traffic;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DailyTrafficItem;
import unnamed.LogUtil;
import unnamed.TrafficStats;

/**
 * The device's traffic: the live totals (android.net.TrafficStats) and a day's traffic per app
 * (NetworkStatsManager, on Wi-Fi and cellular), with the two permissions the per-app figures need:
 * the phone state (request code 11, answered to the asking fragment) and usage access (a system
 * setting the user turns on).
 */
public class TrafficManager {
    public static final int REQUEST_CODE = 11;
    /**
     * Held statically; getInstance replaces it when the caller's application context differs from
     * the stored one.
     */
    public static TrafficManager instance;

    public final Context context;
    /**
     * A single thread, so queued queries never overlap.
     */
    public final ExecutorService worker = Executors.newSingleThreadExecutor();

    public TrafficManager(Context context) {
        // Keeps the application context, so the shared instance holds no activity alive.
        this.context = context.getApplicationContext();
    }

    /** One per application. */
    public static synchronized TrafficManager getInstance(Context context) {
        // An identity comparison; a differing application context gets a new manager with its own
        // worker thread.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new TrafficManager(context);
        }
        return instance;
    }

    /** Bytes received and sent since boot, on every network. */
    public TrafficStats getStats() {
        return new TrafficStats(android.net.TrafficStats.getTotalRxBytes(), android.net.TrafficStats.getTotalTxBytes());
    }

    public static long sumTraffic(List<DailyTrafficItem> items) {
        // A null or empty list sums to 0.
        long sum = 0;
        if (items != null) {
            for (DailyTrafficItem item : items) {
                sum += item.getTotalBytes();
            }
        }
        return sum;
    }

    /** Step 1: the phone state, which the cellular figures need. */
    public static boolean hasBasicPermission(Context context) {
        return context.checkPermission(Manifest.permission.READ_PHONE_STATE, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Step 2: usage access, without which NetworkStatsManager answers for this app only. */
    public static boolean hasFullPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // checkOpNoThrow returns a mode instead of throwing.
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        // The default mode leaves it to the permission, which only a system app holds.
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return context.checkPermission(Manifest.permission.PACKAGE_USAGE_STATS, Process.myPid(), Process.myUid())
                    == PackageManager.PERMISSION_GRANTED;
        }
        // Any other mode, such as MODE_IGNORED or MODE_ERRORED, counts as not granted.
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /** Asks through the fragment, so that its onRequestPermissionsResult hears code 11. */
    public static void requestPermission(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE);
    }

    /** Opens the system's usage access setting; the caller checks again when it resumes. */
    public static void requestUsageAccess(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }

    public void runInBackground(Runnable runnable) {
        worker.execute(runnable);
    }

    /**
     * The traffic of each app on the day of date (from its midnight to now, or to the day's end),
     * the heaviest first; apps with no traffic are left out. Runs on a worker thread.
     */
    public List<DailyTrafficItem> queryTraffic(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Example: 14:30:12.345 on some day becomes 00:00:00.000 of that day, the start of the
        // window.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTimeInMillis();
        // For today the window ends now; for an earlier day it ends at start plus 24 hours.
        long end = Math.min(System.currentTimeMillis(), start + 24L * 60 * 60 * 1000);

        SparseArray<DailyTrafficItem> byUid = new SparseArray<DailyTrafficItem>();
        // Before API 23 (M) nothing is queried, and the result is an empty list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkStatsManager manager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
            add(byUid, manager, ConnectivityManager.TYPE_WIFI, start, end);
            add(byUid, manager, ConnectivityManager.TYPE_MOBILE, start, end);
        }
        List<DailyTrafficItem> items = new ArrayList<DailyTrafficItem>();
        // SparseArray walks uids in ascending order; the sort below sets the final order.
        for (int i = 0; i < byUid.size(); i++) {
            if (byUid.valueAt(i).getTotalBytes() > 0) {
                items.add(byUid.valueAt(i));
            }
        }
        Collections.sort(items, new Comparator<DailyTrafficItem>() {
            @Override
            public int compare(DailyTrafficItem a, DailyTrafficItem b) {
                // Puts b before a for descending bytes; Long.compare avoids the overflow that
                // subtracting could hit.
                return Long.compare(b.getTotalBytes(), a.getTotalBytes());
            }
        });
        return items;
    }

    /**
     * Adds one network's summary into byUid, so a uid that used both Wi-Fi and cellular ends with
     * a single item carrying both sums.
     */
    public void add(SparseArray<DailyTrafficItem> byUid, NetworkStatsManager manager, int networkType, long start, long end) {
        if (manager == null) {
            return;
        }
        try {
            // The summary can hold several buckets for one uid, for example one per state, so
            // every bucket is added rather than stored.
            NetworkStats stats = manager.querySummary(networkType, null, start, end);
            // One Bucket is reused for every read; its values are added into the item before the
            // next getNextBucket overwrites them.
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            while (stats.hasNextBucket()) {
                stats.getNextBucket(bucket);
                DailyTrafficItem item = byUid.get(bucket.getUid());
                if (item == null) {
                    item = describe(bucket.getUid());
                    byUid.put(bucket.getUid(), item);
                }
                item.rxBytes += bucket.getRxBytes();
                item.txBytes += bucket.getTxBytes();
            }
            stats.close();
        } catch (Exception e) {
            // No usage access, or no such network on this device.
            LogUtil.log("traffic of network type " + networkType + ": " + e);
        }
    }

    /** The app behind a uid: its first package's label and icon, or the uid's system name. */
    public DailyTrafficItem describe(int uid) {
        PackageManager pm = context.getPackageManager();
        // Several packages can share a uid; only the first one names the item.
        String[] packages = pm.getPackagesForUid(uid);
        if (packages != null && packages.length > 0) {
            try {
                ApplicationInfo info = pm.getApplicationInfo(packages[0], 0);
                return new DailyTrafficItem(uid, pm.getApplicationLabel(info), pm.getApplicationIcon(info));
            } catch (PackageManager.NameNotFoundException ignore) {
                // A package listed for the uid that getApplicationInfo cannot find keeps its
                // package name and gets no icon.
                return new DailyTrafficItem(uid, packages[0], null);
            }
        }
        // A uid with no package falls back to getNameForUid, and to "uid " plus the number when
        // that is null too.
        String name = pm.getNameForUid(uid);
        return new DailyTrafficItem(uid, name != null ? name : "uid " + uid, null);
    }
}
