/*
 * The type CustomRoomActivityBase casts its generatedComponent() result to before injecting
 * itself.
 */
package app.room.customroom.coroutine;

import com.tortator.ourtalk.view.room.customRoom.CustomRoomActivity;

public interface CustomRoomInjector {
    void inject(CustomRoomActivity activity);
}
