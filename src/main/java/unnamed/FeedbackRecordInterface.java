/*
 * Binder contract through which a client registers or unregisters a FeedbackRecordListener across
 * processes. The nested stub decodes incoming transactions by code, checks the interface token and
 * dispatches to the two abstract methods that a concrete service implements.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface FeedbackRecordInterface extends IInterface {
    void registerCallback(FeedbackRecordListener callback);

    void unregisterCallback(FeedbackRecordListener callback);

    abstract class FeedbackRecordStub extends Binder implements FeedbackRecordInterface {
        public FeedbackRecordStub() {
            // Attaching under this descriptor lets a same-process caller get the stub back
            // directly, and it is the token that enforceInterface checks below.
            attachInterface(this, "com.tt.miniapphost.feedback.IFeedbackRecordAIDL");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 maps to registerCallback and code 2 to unregisterCallback, so callers must
            // send these same numbers.
            if (code == 1) {
                data.enforceInterface("com.tt.miniapphost.feedback.IFeedbackRecordAIDL");
                registerCallback(FeedbackRecordListener.Stub.asInterface(data.readStrongBinder()));
            } else if (code == 2) {
                data.enforceInterface("com.tt.miniapphost.feedback.IFeedbackRecordAIDL");
                unregisterCallback(FeedbackRecordListener.Stub.asInterface(data.readStrongBinder()));
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("com.tt.miniapphost.feedback.IFeedbackRecordAIDL");
                return true;
            }
            // Only the register and unregister paths reach this point, writing an empty success
            // reply so the caller sees no exception.
            reply.writeNoException();
            return true;
        }
    }
}
