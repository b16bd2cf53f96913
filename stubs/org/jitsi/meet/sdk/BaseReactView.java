// Stand-in for the Jitsi Meet SDK's BaseReactView (org.jitsi.meet.sdk): a plain view holding the
// app's listener.
package org.jitsi.meet.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseReactView<ListenerT> extends FrameLayout {
    private ListenerT listener;

    public BaseReactView(Context context) {
        super(context);
    }

    public ListenerT getListener() {
        return listener;
    }

    public void setListener(ListenerT listener) {
        this.listener = listener;
    }

    public abstract void dispose();
}
