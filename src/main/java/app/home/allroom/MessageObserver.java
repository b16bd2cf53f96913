/*
 * Observer of message strings for the coming-room activity; each change is shown to the user
 * through the activity's showInfoDialog.
 */
package app.home.allroom;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.tortator.ourtalk.view.home.allRoom.AllComingRoomActivity;

public final class MessageObserver<T> implements Observer<String> {
    public final AllComingRoomActivity activity;

    public MessageObserver(final AllComingRoomActivity activity) { this.activity = activity; }
    @Override
    public void onChanged(@NonNull final String message) {
        activity.showInfoDialog(message);
    }
}
