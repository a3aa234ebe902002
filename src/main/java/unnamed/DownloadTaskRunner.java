/*
 * Contract for taking a ChunkBuffer to fill, cancelling the work, and handing a buffer back.
 */
package unnamed;

import com.ss.android.socialbase.downloader.exception.BaseException;

import java.io.IOException;

public interface DownloadTaskRunner {
    ChunkBuffer acquireTask() throws IOException, BaseException, InterruptedException;

    void cancelTask();

    void releaseTask(ChunkBuffer buffer);
}
