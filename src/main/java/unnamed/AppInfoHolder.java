/*
 * Holds one process-wide AppInfo and fills it in from cached task data before storing it.
 * loadAppInfo finds the cache entry using the app id joined to the stored CUID. When an entry
 * exists, it copies the saved duration and activities onto the incoming object and then replaces
 * the shared instance. getAppInfo returns whatever was stored last.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.mdad.sdk.mduisdk.AppInfo;
import com.mdad.sdk.mduisdk.shouguan.TaskCacheBean;

public class AppInfoHolder {

    /**
     * Starts as an empty AppInfo, so getAppInfo never returns null before the first load.
     */
    public static AppInfo appInfo = new AppInfo();

    public static AppInfo getAppInfo() {
        return appInfo;
    }

    public static void loadAppInfo(Context context ,AppInfo appInfos){
        try {
            if( appInfos != null){


                Log.e("mdsdk","appInfo0000:"+appInfos);
                // The CUID is read from preferences because the cache key for each task depends on
                // it.
                String cuid = PrefManager.getInstance(context).getString(PrefKeys.CUID);

                Log.e("mdsdk","appInfo.getId()+cuid:"+appInfos.getId()+cuid);
                // The key is the plain concatenation: id "12" with CUID "ab" reads the entry
                // "12ab".
                TaskCacheBean taskCacheBean = PrefManager.getInstance(context).getObject(appInfos.getId() + cuid, TaskCacheBean.class);
                if (taskCacheBean != null) {
                    Log.e("mdsdk","taskCacheBean.getDuration():"+taskCacheBean.getDuration());
                    appInfos.setTopPkgTime((int) taskCacheBean.getDuration());//得到缓存记录的应用时间
                    appInfos.setActivities(taskCacheBean.getActivities());
                }else{
                    Log.e("mdsdk","taskCacheBean == null");
                }
            }
            Log.e("mdsdk","appInfo:"+appInfos);
            // A null argument is stored as well, which clears the shared instance. If an exception
            // is thrown earlier, this line is skipped and the previous value stays.
            appInfo = appInfos;
        }catch (Exception e){
            Log.e("mdsdk"," Exception:"+e.getMessage());
            e.printStackTrace();
        }


    }
}
