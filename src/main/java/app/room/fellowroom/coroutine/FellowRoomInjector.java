/*
 * The type FellowRoomActivityBase casts its generatedComponent() result to so it can inject
 * itself.
 */
package app.room.fellowroom.coroutine;

import com.tortator.ourtalk.view.room.fellowRoom.FellowRoomActivity;

public interface FellowRoomInjector  {
    void inject(FellowRoomActivity activity);
}
