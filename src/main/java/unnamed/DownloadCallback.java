/*
 * Listener contract for download lifecycle events, each handed the task's DownloadInfo; the
 * failure, first-failure and warning events also carry the BaseException that was raised.
 */
package unnamed;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadCallback {
    void onCancel(DownloadInfo info);
    void onFailed(DownloadInfo info, BaseException e);
    void onFinish(DownloadInfo info);
    void onFirstFailure(DownloadInfo info, BaseException e);
    void onIntercept(DownloadInfo info);
    void onPause(DownloadInfo info);
    void onProgress(DownloadInfo info);
    void onRetry(DownloadInfo info);
    void onStart(DownloadInfo info);
    void onSuccess(DownloadInfo info);
    void onWarning(DownloadInfo info, BaseException e);
}
