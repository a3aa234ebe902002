package com.cyriria.cloudmatch.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class Utils
{
    /**
     * Tells the main process from other processes of the app by comparing this process's name with
     * the package name.
     */
    public static boolean isMainProcess(Context context)
    {
        int pid = Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessList = mActivityManager.getRunningAppProcesses();
        if (appProcessList == null)
        {
            // No process list means the answer is unknown, so this reports not main.
            return false;
        }
        String mainProcessName = "";
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList)
        {
            if (appProcess.pid == pid)
            {
                mainProcessName = appProcess.processName;
            }
        }

        if (mainProcessName != null && !"".equals(mainProcessName))
        {
            return context.getApplicationContext().getPackageName().equals(mainProcessName);
        }
        // If this pid is not in the list, or its name is empty, this counts as the main process.
        return true;
    }
}
