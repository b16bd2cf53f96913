package customtabs;

import android.os.Binder;
import android.os.IInterface;

/**
 * The callback that ICustomTabsService.bindCallback hands to the remote service. Only its local
 * binder side is sent, so a callback is a TabsCallbackStub.
 */
public interface TabsCallback extends IInterface {

    abstract class TabsCallbackStub extends Binder implements TabsCallback {

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
