/*
 * Binder plumbing for delivering an int result code and an optional Bundle across processes. The
 * stub registers itself under the IResultReceiver descriptor. It answers interface queries, and on
 * the first call transaction it unpacks the code and bundle and forwards them to the owning
 * ParcelableResultReceiver. The proxy only wraps a remote binder.
 */
package resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    /**
     * Server side: it receives the first call transaction and hands the result to the enclosing
     * ParcelableResultReceiver.
     */
    abstract class ResultReceiverStub extends Binder implements IResultReceiver {
        public static final int transactionCode = 0;

        public static class ResultReceiverProxy implements IResultReceiver {
            public IBinder remote;
            public ResultReceiverProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }
        }

        public ResultReceiverStub() {
            // Registering the descriptor lets queryLocalInterface return this object directly when
            // the receiver is used in its own process.
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);
                case IBinder.INTERFACE_TRANSACTION:
                    // Reply to the standard descriptor query, so callers can confirm which
                    // interface the binder implements.
                    reply.writeString("android.support.v4.os.IResultReceiver");
                    return true;
                // The first call transaction leaves the switch and is handled by the code below.
                case IBinder.FIRST_CALL_TRANSACTION:
            }
            // Throws if the caller wrote a different interface token, so mismatched clients are
            // rejected before any data is read.
            data.enforceInterface("android.support.v4.os.IResultReceiver");
            int resultCode = data.readInt();
            Bundle resultData;
            // A leading int acts as a presence flag: 0 means the sender passed a null Bundle, and
            // any other value means a Bundle follows.
            if (data.readInt() != 0) {
                resultData = Bundle.CREATOR.createFromParcel(data);
            } else {
                resultData = null;
            }
            // Assumes every stub instance is a ResultReceiverBinder; another subclass would fail
            // this cast on an incoming result.
            ParcelableResultReceiver.ResultReceiverBinder binder = (ParcelableResultReceiver.ResultReceiverBinder) this;
            binder.resultReceiver.onReceiveResult(resultCode, resultData);
            return true;
        }
    }
}
