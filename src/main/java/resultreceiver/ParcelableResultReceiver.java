package resultreceiver;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableResultReceiver implements Parcelable {
    public static final Parcelable.Creator<ParcelableResultReceiver> CREATOR = new Creator() {
        public Object createFromParcel(Parcel paramAnonymousParcel) {
            return new ParcelableResultReceiver(paramAnonymousParcel);
        }

        public Object[] newArray(int paramAnonymousInt) {
            return new ParcelableResultReceiver[paramAnonymousInt];
        }
    };

    public class ResultReceiverBinder extends IResultReceiver.ResultReceiverStub {
        // Enclosing receiver that incoming results are delivered to
        final ParcelableResultReceiver resultReceiver = ParcelableResultReceiver.this;
    }

    public IResultReceiver receiver;

    public ParcelableResultReceiver(Parcel paramParcel) {
        IResultReceiver resultReceiver;
        // A null binder leaves receiver null.
        IBinder paramBinder = paramParcel.readStrongBinder();
        int transactionCode = IResultReceiver.ResultReceiverStub.transactionCode;
        if (paramBinder == null) {
            resultReceiver = null;
        } else {
            // In the same process the local object is used directly, and calls skip parceling.
            // Otherwise a proxy forwards calls over the binder.
            IInterface iinterface = paramBinder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            if ((iinterface != null) && ((iinterface instanceof IResultReceiver)))
                resultReceiver = (IResultReceiver) iinterface;
            else
                resultReceiver = new IResultReceiver.ResultReceiverStub.ResultReceiverProxy(paramBinder);
        }
        this.receiver = resultReceiver;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Empty here. Results arriving through the binder are delivered to this method.
     */
    public void onReceiveResult(int paramInt, Bundle paramBundle) {
    }

    public void writeToParcel(Parcel paramParcel, int paramInt) {
        // Synchronized so concurrent writes create only one binder. It is made on the first write
        // and reused after that.
        synchronized (this) {
            if (this.receiver == null)
                this.receiver = new ResultReceiverBinder();
            paramParcel.writeStrongBinder(this.receiver.asBinder());
        }
    }
}
