/*
 * Single-method error listener that receives the task info, the exception and an extra int
 * argument.
 */
package unnamed;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * 下载错误的回调
 */
@Deprecated
public interface DownloadErrorCallback {
    void onError(DownloadInfo info, BaseException e, int i);
}
