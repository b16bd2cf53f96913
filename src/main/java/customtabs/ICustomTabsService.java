/*
 * Client-side Binder proxy for a remote custom-tabs service. Each call writes the interface
 * descriptor and its argument into a pooled Parcel, then sends a synchronous transaction to the
 * remote binder. It rethrows any exception the service wrote back, then decodes an int reply as a
 * boolean where nonzero means true. Both parcels go back to the pool in finally blocks, even when
 * the transaction throws.
 */
package customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomTabsService extends IInterface {
    boolean bindCallback(TabsCallback callback) throws RemoteException;
    boolean transactLong(long flags) throws RemoteException;

    abstract class CustomTabsServiceStub extends Binder implements ICustomTabsService {
        public static final int transactionCode = 0;

        public static class CustomTabsServiceProxy implements ICustomTabsService {
            public IBinder remote;
            public CustomTabsServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean bindCallback(TabsCallback callback)
                  throws RemoteException {
                boolean result = false;
                // Parcels come from a shared pool, so they are recycled in the finally block
                // instead of being left to garbage collection.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The callback is cast to its stub class to be sent as a binder; a callback of
                    // any other implementation causes a ClassCastException here.
                    data.writeStrongBinder((TabsCallback.TabsCallbackStub) callback);
                    // Transaction code 3 selects this method on the service side. Flag 0 makes the
                    // call two-way and blocking, so the reply is filled when transact returns.
                    this.remote.transact(3, data, reply, 0);
                    // Must precede readInt: it consumes the exception header and throws if the
                    // service reported an error.
                    reply.readException();
                    int value = reply.readInt();
                    if (value != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean transactLong(long flags)
                  throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    // Code 2 identifies this call; the service must read the long in the same
                    // position it was written.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    int value = reply.readInt();
                    if (value != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
