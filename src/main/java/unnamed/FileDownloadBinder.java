/*
 * Binder that the download service returns to bound clients. Each remote request, such as start,
 * pause, status or byte counts, passes its arguments unchanged to FileDownloadManager. The
 * constructor makes this object the receiver of MessageSnapshotFlow, so every snapshot arriving
 * through receive is sent to all registered remote callbacks. Foreground start and stop calls go
 * to the service, which is held only through a weak reference.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

public class FileDownloadBinder extends FileDownloadServiceAidl.Stub implements MessageSnapshotFlow.Receiver, FileDownloadServiceHandler {

    /**
     * RemoteCallbackList tracks callbacks by their binder and drops entries whose process has
     * died, so no manual cleanup is needed.
     */
    public final RemoteCallbackList<FileDownloadServiceCallback> callbacks;
    /**
     * Held weakly so this binder does not keep the service alive; the foreground methods check it
     * before every use.
     */
    public final WeakReference<FileDownloadService> serviceRef;
    public final FileDownloadManager manager;

    public FileDownloadBinder(WeakReference<FileDownloadService> weakReference, FileDownloadManager manager) {
        this.callbacks = new RemoteCallbackList<>();
        this.serviceRef = weakReference;
        this.manager = manager;
        // From here on, snapshots produced anywhere in the process reach receive on this instance.
        MessageSnapshotFlow.getInstance().setReceiver(this);
    }

    /**
     * Synchronized because RemoteCallbackList allows only one broadcast at a time; a second
     * beginBroadcast before finishBroadcast would throw. The returned count is the number of
     * callbacks at the start, even if the loop stopped early.
     */
    public final synchronized int broadcastSnapshot(MessageSnapshot snapshot) {
        int beginBroadcast = this.callbacks.beginBroadcast();
        for (int i = 0; i < beginBroadcast; i++) {
            try {
                this.callbacks.getBroadcastItem(i).onSnapshot(snapshot);
            } catch (RemoteException e) {
                FileDownloadLog.error(this, e, "callback error", new Object[0]);
                // The first failing callback ends this broadcast.
                break;
            } catch (Throwable th) {
                // Closes the broadcast before rethrowing so the list does not stay in broadcast
                // state and block every later snapshot.
                this.callbacks.finishBroadcast();
                throw th;
            }
        }
        this.callbacks.finishBroadcast();
        return beginBroadcast;
    }

    @Override
    public void receive(MessageSnapshot snapshot) {
        // The callback count returned by the broadcast is not needed here.
        broadcastSnapshot(snapshot);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this;
    }

    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {
    }

    @Override
    public void startForeground(int id, Notification notification) throws RemoteException {
        // If there is no reference, or the service has already been collected, the call silently
        // does nothing.
        if (this.serviceRef != null && this.serviceRef.get() != null) {
            this.serviceRef.get().startForeground(id, notification);
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) throws RemoteException {
        if (this.serviceRef != null && this.serviceRef.get() != null) {
            this.serviceRef.get().stopForeground(removeNotification);
        }
    }

    @Override
    public void registerCallback(FileDownloadServiceCallback callback) throws RemoteException {
        this.callbacks.register(callback);
    }

    @Override
    public void unregisterCallback(FileDownloadServiceCallback callback) throws RemoteException {
        this.callbacks.unregister(callback);
    }

    @Override
    public void start(String url, String path, boolean pathAsDirectory, int progressTimes, int progressInterval, int retryTimes, boolean forceReload, FileDownloadHeader header, boolean wifiRequired) throws RemoteException {
        // All nine arguments pass straight through, so the manager's signature must match this
        // one.
        this.manager.start(url, path, pathAsDirectory, progressTimes, progressInterval, retryTimes, forceReload, header, wifiRequired);
    }

    @Override
    public boolean checkDownloading(String url, String path) throws RemoteException {
        return this.manager.checkDownloading(url, path);
    }

    @Override
    public boolean pause(int id) throws RemoteException {
        return this.manager.pause(id);
    }

    @Override
    public boolean setMaxNetworkThreadCount(int count) throws RemoteException {
        return this.manager.setMaxNetworkThreadCount(count);
    }

    @Override
    public byte getStatus(int id) throws RemoteException {
        return this.manager.getStatus(id);
    }

    @Override
    public boolean isIdle() throws RemoteException {
        return this.manager.isIdle();
    }

    @Override
    public long getSofar(int id) throws RemoteException {
        return this.manager.getSofar(id);
    }

    @Override
    public long getTotal(int id) throws RemoteException {
        return this.manager.getTotal(id);
    }

    @Override
    public boolean clearTaskData(int id) throws RemoteException {
        return this.manager.clearTaskData(id);
    }

    @Override
    public void pauseAllTasks() throws RemoteException {
        this.manager.pauseAllTasks();
    }

    @Override
    public void clearAllTaskData() throws RemoteException {
        this.manager.clearAllTaskData();
    }
}
