/*
 * Writes the checkbox's checked state into the room's notify setting on every change, including
 * changes made from code.
 */
package app.room.create;

import android.widget.CompoundButton;

public final class NotifyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CreateRoomSheet fragment;

    public NotifyCheckListener(CreateRoomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        fragment.room.setNotify(isChecked);
    }
}
