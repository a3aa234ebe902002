/*
 * Keeps a notification in the foreground for as long as the service lives, and tapping it opens
 * WifiMainActivity. The notification is built and posted in onCreate, before any start command is
 * handled. onStartCommand returns START_STICKY, so the system recreates the service after killing
 * it. onBind returns null, so clients cannot bind to it.
 */
package com.melrilin.punch.wifimaster.startUp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.melrilin.punch.wifimaster.activity.WifiMainActivity;
import com.wifi.welfare.v.R;

/**
 * The Wi-Fi tool's service, started by WifiMainActivity: it stays in the foreground with a
 * notification (required at once from Android O, as the activity starts it with
 * startForegroundService) that opens the tool again.
 */
public class StartUpService extends Service {
    /**
     * startForeground needs a non-zero notification id.
     */
    public static final int NOTIFICATION_ID = 1001;
    public static final String CHANNEL_ID = "wifi_startup";

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(NOTIFICATION_ID, buildNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public Notification buildNotification() {
        Notification.Builder builder;
        // Channels exist from API 26 (O) on; creating a channel whose id already exists does not
        // add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.wifi_startup_channel), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        // Apps targeting API 31 or later must state the mutability of a PendingIntent;
        // FLAG_UPDATE_CURRENT updates an existing matching intent in place.
        PendingIntent open = PendingIntent.getActivity(this, 0,
                new Intent(this, WifiMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // setOngoing keeps the user from swiping the notification away.
        return builder.setSmallIcon(R.drawable.wifi_connect_icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.wifi_startup_text))
                .setContentIntent(open)
                .setOngoing(true)
                .build();
    }
}
