/*
 * The injection contract that FellowMeRoomActivityBase expects its generatedComponent() result to
 * implement.
 */
package app.room.fellowroom.coroutine;

import com.tortator.ourtalk.view.room.fellowRoom.FellowMeRoomActivity;

public interface FellowMeRoomInjector {
    void inject(FellowMeRoomActivity activity);
}
