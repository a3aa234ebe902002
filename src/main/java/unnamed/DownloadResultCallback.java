/*
 * Reports a download's start, progress, completed file and failure; start and failure are
 * annotated to be called on a worker thread.
 */
package unnamed;

import androidx.annotation.WorkerThread;

import java.io.File;

/**
 *
 * 下载结果回调
 */
public interface DownloadResultCallback {
    @WorkerThread
    void onStart();

    void onComplete(File file, boolean isFinish);
    void onProgress(int currentProgress);

    @WorkerThread
    void onFail(String errCode, String errMsg);
}
