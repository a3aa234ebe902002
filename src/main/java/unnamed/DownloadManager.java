/*
 * Contract for a download manager that stores, queries and controls download tasks. Many methods
 * identify a task by an int id, and others look tasks up by name, by url or by url plus path.
 * Besides starting, pausing, resuming, cancelling and removing tasks, it keeps per-task segment
 * lists, byte totals, progress, status, notification settings, listeners and silent or offline
 * flags. The three start-style methods take the same id, type, callback, enqueue-type and flag
 * arguments.
 */
package unnamed;

import android.app.Notification;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

public interface DownloadManager {
    void addNotificationListener(DownloadNotificationListener listener);

    boolean addTask(DownloadInfo downloadInfo);

    /**
     * addSegment takes one segment, while addSegments, setSegments and getSegments act on the
     * whole list kept for a task id.
     */
    void addSegment(com.ss.android.socialbase.downloader.model.b segment);

    void addSegments(int id, List<com.ss.android.socialbase.downloader.model.b> segments);

    void cancelAll();

    void cancel(int id);

    void deleteTask(int id);

    DownloadExtraListener getConfig(int id);

    List<DownloadInfo> getAllByName(String name);

    List<DownloadInfo> getCompletedByName(String name);

    List<DownloadInfo> getDownloadInfosByName(String name);

    List<DownloadInfo> getDownloadInfosByUrl(String url);

    List<DownloadInfo> getFinishedByName(String name);

    DownloadNotifier getNotifier(int id);

    /**
     * Pairs with setTotalBytes: both address the same task id and a long byte count.
     */
    long getTotalBytes(int id);

    boolean hasRunning();

    boolean hasTask(int id);

    int getRetryCount(int id);

    void clearTask(int id);

    boolean isAnyRunning();

    boolean isCompleted(int id);

    boolean isDownloading(int id);

    boolean isIdle();

    boolean isInQueue(int id);

    boolean isPaused(int id);

    boolean isServiceAlive();

    void pauseAll();

    void pauseTask(int id);

    void registerListener(DownloadStatusListener listener);

    void removeNotificationListener(DownloadNotificationListener listener);

    void removeFiles(List<String> list);

    boolean removeTask(DownloadInfo downloadInfo);

    void removeTasks(List<String> list);

    void resumeAll();

    void resumeTask(int id);

    void setDownloadEnabled(boolean enabled, boolean force);

    void setTotalBytes(int id, long totalBytes);

    void setNotification(int id, Notification notification);

    void setExtraListener(int id, DownloadExtraListener listener);

    void setSegments(int id, List<com.ss.android.socialbase.downloader.model.b> segments);

    void setNotificationEnabled(int id, boolean enabled);

    void stopTask(int id);

    void updateTask(DownloadInfo downloadInfo);

    /**
     * The two progress updates take the same id, index and sub-index, but one writes an int value
     * and the other a long time.
     */
    void updateProgress(int id, int index, int subIndex, int value);

    void updateProgressAndTime(int id, int index, int subIndex, long time);

    void updateSegment(int id, int index, long offset);

    void setSilent(int id, boolean silent);

    void setOffline(int id, boolean offline);

    int getStatus(int id);

    /**
     * Resolves a task id from url and path together; getDownloadInfo takes the same pair and
     * returns the whole record instead.
     */
    int findDownloadId(String url, String path);

    DownloadInterceptor getInterceptor(int id);

    List<com.ss.android.socialbase.downloader.model.b> getSegments(int id);

    DownloadInfo getDownloadInfo(String url, String path);

    DownloadInfo getDownloadInfoById(int id);

    void updateStatus(int id, int status);

    void startDownload(int id, int type, DownloadCallback downloadCallback, com.ss.android.socialbase.downloader.constants.g enqueueType, boolean flag);

    /**
     * Same arguments as startDownload, plus one extra boolean.
     */
    void startDownloadWithOptions(int id, int type, DownloadCallback downloadCallback, com.ss.android.socialbase.downloader.constants.g enqueueType, boolean flag, boolean extraFlag);

    /**
     * resumeDownload has the same parameter list as startDownload.
     */
    void resumeDownload(int id, int type, DownloadCallback downloadCallback, com.ss.android.socialbase.downloader.constants.g enqueueType, boolean flag);

}
