/*
 * Handles a tap on a schedule card's follow button by showing the row's spinner, blanking the
 * button label and handing the schedule to the adapter's listener together with a FollowCallback.
 * When the listener reports the outcome, the callback hides the spinner and stores the new button
 * type on the schedule. It then lets the view holder redraw the label and alarm icon, which puts
 * text back on the button.
 */
package app.home.schedule;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.tortator.ourtalk.model.ButtonTye;
import com.tortator.ourtalk.model.Schedule;

import app.ui.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FollowClickListener implements View.OnClickListener {
    public final ScheduleAdapter.ScheduleViewHolder viewHolder;
    public final Schedule schedule;

    // Receives the follow result and restores the button state
    public final class FollowCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
        public FollowCallback() {
            // Arity 1 matches the single Boolean argument of invoke.
            super(1);
        }

        @Override
        public Unit invoke(Boolean followed) {
            boolean following = followed.booleanValue();
            ProgressBar progressBar = FollowClickListener.this.viewHolder.binding.progressBar;
            ViewUtils.setVisible(progressBar, false);
            // A false result always sets OTHERS, not whatever type the schedule had before the
            // tap.
            FollowClickListener.this.schedule.setButtonType(following ? ButtonTye.FOLLOWED
                                                            : ButtonTye.OTHERS);
            FollowClickListener.this.viewHolder.updateFollowState(FollowClickListener.this.schedule, following);
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onClick(View view) {
        ProgressBar progressBar = this.viewHolder.binding.progressBar;
        ViewUtils.setVisible(progressBar, true);
        Button btnFollow = this.viewHolder.binding.btnFollow;
        // Blanked so only the spinner shows while the request runs; updateFollowState in the
        // callback restores the text.
        btnFollow.setText("");
        this.viewHolder.getAdapter().listener.onFollowToggled(this.schedule, new FollowCallback());
    }

    public FollowClickListener(ScheduleAdapter.ScheduleViewHolder scheduleViewHolder,
            Schedule schedule) {
        this.viewHolder = scheduleViewHolder;
        this.schedule = schedule;
    }
}
