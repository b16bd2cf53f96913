/*
 * Listener that BaseComingRoomActivity registers so its one-time injection runs as soon as the
 * activity reports a context; injectOnce makes repeated calls harmless.
 */
package app.home.allroom;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

public class ContextAvailableListener implements OnContextAvailableListener {
    public final BaseComingRoomActivity base;

    public ContextAvailableListener(final BaseComingRoomActivity base) {
        this.base = base;
    }

    @Override
    public void onContextAvailable(@NonNull Context context) {
        base.injectOnce();
    }
}
