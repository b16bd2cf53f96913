package customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface whose proxy packs each call into parcels and sends it over the remote IBinder.
 */
public interface ICustomTabsService extends IInterface {
    boolean bindCallback(TabsCallback paramTabsCallback) throws RemoteException;
    boolean transactLong(long paramLong) throws RemoteException;

    abstract class CustomTabsServiceStub extends Binder implements ICustomTabsService {
        public static final int transactionCode = 0;

        public static class CustomTabsServiceProxy implements ICustomTabsService {
            public IBinder remote;
            public CustomTabsServiceProxy(IBinder paramIBinder) {
                this.remote = paramIBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean bindCallback(TabsCallback paramTabsCallback)
                  throws RemoteException {
                boolean bool = false;
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    // The remote stub checks this descriptor with enforceInterface. Any mismatch
                    // makes it reject the call.
                    localParcel1.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The argument must be a TabsCallbackStub, or a ClassCastException is thrown.
                    // A null argument passes through the cast.
                    localParcel1.writeStrongBinder((TabsCallback.TabsCallbackStub) paramTabsCallback);
                    // Code 3 selects this method on the remote side, so the number must match its
                    // numbering. Flag 0 makes the call wait for a reply.
                    this.remote.transact(3, localParcel1, localParcel2, 0);
                    // Rethrows any exception the remote side wrote, before the result is read.
                    localParcel2.readException();
                    // The boolean comes back as an int, and any nonzero value means true.
                    int i = localParcel2.readInt();
                    if (i != 0) {
                        bool = true;
                    }
                    return bool;
                } finally {
                    // Both parcels go back to the pool even when the transaction throws.
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public boolean transactLong(long paramLong)
                  throws RemoteException {
                boolean bool = false;
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    localParcel1.writeLong(paramLong);
                    // Code 2 selects this method on the remote side.
                    this.remote.transact(2, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                    int i = localParcel2.readInt();
                    if (i != 0) {
                        bool = true;
                    }
                    return bool;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }
        }
    }
}
