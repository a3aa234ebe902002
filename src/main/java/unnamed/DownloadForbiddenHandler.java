/*
 * Binder interface with a single call that asks whether a download is forbidden and passes a
 * callback binder along. Stub is the receiving side: it unpacks transaction 1 and calls
 * checkForbidden. Proxy is the sending side: it packs the callback and reads back the boolean.
 * asInterface chooses between the local object and a Proxy. Both sides must use the same
 * descriptor string and transaction code.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DownloadForbiddenHandler extends IInterface {
    boolean checkForbidden(DownloadForbiddenCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements DownloadForbiddenHandler {
        public Stub() {
            // Registering the descriptor lets queryLocalInterface find this object when the caller
            // is in the same process.
            this.attachInterface(this, "com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
        }

        public static DownloadForbiddenHandler asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
                // A same-process caller gets the object itself without any parceling. Otherwise
                // the binder is wrapped in a Proxy.
                return localInterface != null && localInterface instanceof DownloadForbiddenHandler ? (DownloadForbiddenHandler)localInterface : new Stub.Proxy(binder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is the only call of this interface and must match the code Proxy sends.
            if (code != 1) {
                // Answering INTERFACE_TRANSACTION with the descriptor lets callers check which
                // interface this binder implements.
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                } else {
                    reply.writeString("com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
                    return true;
                }
            } else {
                // Checks the interface token written by the proxy. A mismatch throws
                // SecurityException.
                data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
                boolean forbidden = this.checkForbidden(DownloadForbiddenCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                // The boolean travels as an int, 1 or 0. writeNoException before it pairs with
                // readException on the proxy side.
                reply.writeInt(forbidden ? 1 : 0);
                return true;
            }
        }

        public static DownloadForbiddenHandler getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements DownloadForbiddenHandler {
            /**
             * Null unless assigned. It is only used when the remote transact returns false.
             */
            public static DownloadForbiddenHandler defaultImpl;
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean checkForbidden(DownloadForbiddenCallback callback) throws RemoteException {
                // Parcels come from a shared pool and are recycled in finally, so they are
                // returned even if the call throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // A false return from transact, with a default implementation set, sends the
                    // call there instead.
                    if (!this.remote.transact(1, data, reply, 0) && DownloadForbiddenHandler.Stub.getDefaultImpl() != null) {
                        return DownloadForbiddenHandler.Stub.getDefaultImpl().checkForbidden(callback);
                    }
                    // Rethrows any exception the remote side wrote, before the result int is read.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
