/*
 * Maps the member seek bar onto the schedule's maximum member count and its label, reacting only
 * to changes made by the user.
 */
package app.profile.schedule;

import android.widget.SeekBar;
import android.widget.TextView;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.Schedule;

public final class MaxMemberSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CreateScheduleBottomSheet fragment;

    public MaxMemberSeekBarListener(CreateScheduleBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic progress changes are ignored, so setting the bar from code leaves the
        // schedule unchanged.
        if (fromUser) {
            // progress 0 stands for two members
            this.fragment.schedule.setMaxMember(progress + 2);
            TextView tvMaxMember = (TextView) this.fragment.getCachedView(R.id.tvMaxMember);
            if (tvMaxMember != null) {
                // The label shows the same value, e.g. progress 3 gives a maximum of 5 members and
                // the text "5".
                tvMaxMember.setText(String.valueOf(progress + 2));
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
