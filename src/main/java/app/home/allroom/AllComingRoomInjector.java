/*
 * Lets a generated component inject dependencies into the coming-room activity.
 */
package app.home.allroom;

import com.tortator.ourtalk.view.home.allRoom.AllComingRoomActivity;

public interface AllComingRoomInjector {
    void inject(final AllComingRoomActivity activity);
}
