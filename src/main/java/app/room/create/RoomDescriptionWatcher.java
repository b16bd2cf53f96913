/*
 * Keeps the room's description equal to the text field's full contents after each edit; only
 * onTextChanged does anything.
 */
package app.room.create;

import android.text.Editable;
import android.text.TextWatcher;

public final class RoomDescriptionWatcher implements TextWatcher {
    public final CreateRoomSheet fragment;

    public RoomDescriptionWatcher(CreateRoomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null sequence is skipped and leaves the previous description in place.
        if (s != null) {
            fragment.room.setDescription(s.toString());
        }
    }
}
