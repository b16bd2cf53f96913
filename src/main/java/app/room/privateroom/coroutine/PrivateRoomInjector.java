/*
 * The injection contract that PrivateRoomActivityBase casts its generatedComponent() result to.
 */
package app.room.privateroom.coroutine;

import com.tortator.ourtalk.view.room.privateRoom.PrivateRoomActivity;

public interface PrivateRoomInjector  {
    void inject(PrivateRoomActivity activity);
}
