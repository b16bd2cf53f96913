/*
 * Handles a tap on a row's follow button: it shows the row's progress bar, blanks the button text
 * and asks the adapter's listener to follow the schedule. The callback stores the result on the
 * schedule and redraws the button only while the holder still shows that schedule.
 */
package app.home.allroom;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.ourtalk.model.ButtonTye;
import com.tortator.ourtalk.model.Schedule;

import app.ui.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FollowClickListener implements View.OnClickListener {
    @NonNull
    public final ComingRoomAdapter.ComingRoomViewHolder holder;
    @NonNull
    public final Schedule schedule;
    public FollowClickListener(@NonNull final ComingRoomAdapter.ComingRoomViewHolder holder,
                               @NonNull final Schedule schedule) {
        this.holder = holder;
        this.schedule = schedule;
    }
    @Override
    public final void onClick(final @NonNull View v) {
        ViewUtils.setVisible(holder.binding.progressBar, true);
        Button btnFollow = holder.binding.btnFollow;
        btnFollow.setText("");
        holder.adapter().listener.onFollowClick(schedule, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(final Boolean followed) {
                // A holder rebound to another schedule meanwhile keeps that row's state.
                final boolean bound = holder.getAdapterPosition() != RecyclerView.NO_POSITION
                        && holder.adapter().schedules.get(holder.getAdapterPosition()) == schedule;
                if (bound) {
                    ViewUtils.setVisible(holder.binding.progressBar, false);
                }
                // Stored even when unbound, so the next bind of this schedule reads the new state;
                // false maps to OTHERS.
                schedule.setButtonType(
                        followed ? ButtonTye.FOLLOWED : ButtonTye.OTHERS);
                if (bound) {
                    holder.updateFollowButton(schedule, followed);
                }
                return Unit.INSTANCE;
            }
        });
    }
}
