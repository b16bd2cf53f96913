/*
 * A Parcelable result receiver that can be passed between processes as a binder. When written, it
 * lazily creates a local binder stub tied to itself. When read back, it becomes either the local
 * interface, in the same process, or a proxy to the remote one. Incoming results reach
 * onReceiveResult, which is empty and meant to be overridden.
 */
package resultreceiver;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableResultReceiver implements Parcelable {
    /**
     * Used by the platform to rebuild receivers from a Parcel; newArray supports typed arrays
     * during unparceling.
     */
    public static final Parcelable.Creator<ParcelableResultReceiver> CREATOR = new Creator() {
        public Object createFromParcel(Parcel source) {
            return new ParcelableResultReceiver(source);
        }

        public Object[] newArray(int size) {
            return new ParcelableResultReceiver[size];
        }
    };

    public class ResultReceiverBinder extends IResultReceiver.ResultReceiverStub {
        // Enclosing receiver that incoming results are delivered to
        final ParcelableResultReceiver resultReceiver = ParcelableResultReceiver.this;
    }

    public IResultReceiver receiver;

    /**
     * Reads the binder written by writeToParcel; a null binder leaves receiver null, and a later
     * write then creates a fresh local stub.
     */
    public ParcelableResultReceiver(Parcel parcel) {
        IResultReceiver resultReceiver;
        IBinder binder = parcel.readStrongBinder();
        if (binder == null) {
            resultReceiver = null;
        } else {
            // A non-null local interface means the binder lives in this process, so calls go
            // directly to it instead of through a proxy.
            IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            if ((localInterface != null) && ((localInterface instanceof IResultReceiver)))
                resultReceiver = (IResultReceiver) localInterface;
            else
                resultReceiver = new IResultReceiver.ResultReceiverStub.ResultReceiverProxy(binder);
        }
        this.receiver = resultReceiver;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Empty hook called on the binder thread when a result arrives; subclasses override it to act
     * on the code and bundle.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The lock keeps two concurrent writes from each creating their own binder, so every
        // parcel carries the same one.
        synchronized (this) {
            if (this.receiver == null)
                this.receiver = new ResultReceiverBinder();
            parcel.writeStrongBinder(this.receiver.asBinder());
        }
    }
}
