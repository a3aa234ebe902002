/*
 * Reports whether the caller runs in the app's main process by finding the current pid in the
 * running-process list and comparing that process's name with the package name.
 */
package com.cyriria.cloudmatch.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class Utils
{
    public static boolean isMainProcess(Context context)
    {
        int pid = Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessList = mActivityManager.getRunningAppProcesses();
        // A null process list yields false.
        if (appProcessList == null)
        {
            return false;
        }
        String processName = "";
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList)
        {
            if (appProcess.pid == pid)
            {
                processName = appProcess.processName;
            }
        }

        // If no entry matched the pid, processName stays empty and the method returns true.
        if (processName != null && !"".equals(processName))
        {
            return context.getApplicationContext().getPackageName().equals(processName);
        }
        return true;
    }
}
