/*
 * Copies the seek bar position into the room being created as its member limit and mirrors the
 * value in the tvMaxMember label.
 */
package app.room.create;

import android.widget.SeekBar;
import android.widget.TextView;

import com.tortator.ourtalk.R;

public final class MaxMemberSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CreateRoomSheet fragment;

    public MaxMemberSeekListener(CreateRoomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes made from code are ignored and leave the room untouched.
        if (fromUser) {
            // Progress is offset by 2, so progress 0 means 2 members and progress 8 means 10.
            int maxMember = progress + 2;
            fragment.room.setMaxMember(maxMember);
            TextView tvMaxMember = (TextView) fragment.findViewCached(R.id.tvMaxMember);
            if (tvMaxMember != null) {
                tvMaxMember.setText(String.valueOf(maxMember));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
