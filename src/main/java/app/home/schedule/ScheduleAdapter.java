/*
 * Renders upcoming room schedules as cards in a RecyclerView, each inflated from the
 * list_item_channel data-binding layout. ComingRoomsObserver edits the public schedules list
 * directly and then sends the matching notify calls, so getItemCount and onBindViewHolder read the
 * list's current contents. Clicks go to ScheduleCardClickListener, FollowClickListener and an
 * inline follower listener, which report to the ScheduleListener, while CalendarSync decides the
 * alarm icon. Binding and FollowClickListener's callback both paint the follow button through
 * updateFollowState.
 */
package app.home.schedule;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.ButtonTye;
import com.tortator.ourtalk.model.FellowKt;
import com.tortator.ourtalk.model.Schedule;
import com.tortator.ourtalk.model.UserSimple;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import app.databinding.ListItemChannelBinding;
import app.sync.CalendarSync;
import app.ui.style.TimeFormatter;
import app.ui.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ScheduleListener listener;
    public final CalendarSync calendarController;
    /**
     * Not final and not copied: the constructor keeps the caller's list, so item changes go
     * through this list followed by a notify call.
     */
    public ArrayList<Schedule> schedules;

    public interface ScheduleListener {

        void onFollowerClicked(UserSimple userSimple);

        /**
         * The implementation must eventually invoke the callback with the outcome; otherwise the
         * row's spinner stays visible and the button stays blank until the row is bound again.
         */
        void onFollowToggled(Schedule schedule, Function1<? super Boolean, Unit> callback);

        void onScheduleClicked(Schedule schedule);
    }

    public final class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public final ListItemChannelBinding binding;

        public ScheduleViewHolder(ListItemChannelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Lets listeners created for a row, such as FollowClickListener, reach the adapter's
         * ScheduleListener.
         */
        public final ScheduleAdapter getAdapter() {
            return ScheduleAdapter.this;
        }

        /**
         * Both onBindViewHolder and FollowCallback call this method, so the follow text, the
         * activated state and the alarm visibility are set in one place. The alarm icon shows only
         * while the schedule is followed.
         */
        public final void updateFollowState(Schedule schedule, boolean followed) {
            Button btnFollow = this.binding.btnFollow;
            Context context = this.itemView.getContext();
            btnFollow.setText(context.getResources().getString(
                    followed ? R.string.unfollow : R.string.follow));
            btnFollow.setActivated(followed);
            AppCompatImageView btnAlarm = this.binding.btnAlarm;
            ViewUtils.setVisible(btnAlarm, followed);
            // The alarm icon is highlighted when a calendar event exists for this schedule
            this.binding.btnAlarm.setImageResource(
                    ScheduleAdapter.this.calendarController.findEventId(schedule) != -1L
                    ? R.drawable.vector_alarm_selected : R.drawable.vector_alarm_nor);
        }

        /**
         * Fills one follower avatar slot: it makes the slot visible, loads the avatar and sends
         * taps to onFollowerClicked with that follower.
         */
        public final void bindFollower(CircleImageView circleImageView, final UserSimple userSimple) {
            ViewUtils.setVisible(circleImageView, true);
            ViewUtils.loadImage(circleImageView, userSimple.getAvatar());
            circleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ScheduleAdapter.this.listener.onFollowerClicked(userSimple);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ScheduleViewHolder scheduleViewHolder = (ScheduleViewHolder) viewHolder;
        Schedule schedule = this.schedules.get(position);
        // Listeners are set on every bind because holders are recycled across positions; each new
        // listener captures the schedule at this position.
        scheduleViewHolder.binding.btnAlarm.setOnClickListener(
                new ScheduleCardClickListener(0, scheduleViewHolder, schedule));
        scheduleViewHolder.binding.btnFollow.setOnClickListener(
                new FollowClickListener(scheduleViewHolder, schedule));
        // Clears a spinner left visible by a follow request on whatever schedule this holder
        // showed before.
        ViewUtils.setVisible(scheduleViewHolder.binding.progressBar, false);
        scheduleViewHolder.binding.imgAvatar.setOnClickListener(
                new ScheduleCardClickListener(1, scheduleViewHolder, schedule));
        ViewUtils.loadImage(scheduleViewHolder.binding.imgAvatar, schedule.getUserSimple().getAvatar());
        scheduleViewHolder.binding.tvName.setText(schedule.getUserSimple().getName());
        TextView tvMaxMember = scheduleViewHolder.binding.tvMaxMember;
        StringBuilder maxMemberText = new StringBuilder();
        Resources resources = scheduleViewHolder.itemView.getResources();
        // Builds the max_member label followed by ": " and the count, so a maximum of 8 ends in ":
        // 8".
        tvMaxMember.setText(maxMemberText.append(resources.getString(R.string.max_member)).append(": ").append(schedule.getMaxMember()).toString());
        scheduleViewHolder.binding.tvTopic.setText(schedule.getTopic().getName());
        scheduleViewHolder.binding.tvTimeStart.setText(TimeFormatter.format(FellowKt.getTimeStart(schedule)));
        TextView tvFollower = scheduleViewHolder.binding.tvFollower;
        StringBuilder followerText = new StringBuilder();
        // The follower line is following_by, a space, the follower count, a space, then peopless;
        // with 6 followers the middle reads " 6 ".
        followerText.append(resources.getString(R.string.following_by)).append(' ').append(FellowKt.getListFollower(schedule).size()).append(' ');
        tvFollower.setText(followerText.append(resources.getString(R.string.peopless)).toString());
        scheduleViewHolder.updateFollowState(schedule, schedule.getButtonType() == ButtonTye.FOLLOWED);
        // Owners get INVISIBLE rather than GONE, so the button keeps its space and the card layout
        // does not shift.
        scheduleViewHolder.binding.btnFollow.setVisibility(schedule.getButtonType() == ButtonTye.OWNER ? View.INVISIBLE : View.VISIBLE);
        // All four slots are hidden first so a recycled holder does not keep avatars from a
        // schedule that had more followers.
        scheduleViewHolder.binding.imgF4.setVisibility(View.INVISIBLE);
        scheduleViewHolder.binding.imgF3.setVisibility(View.INVISIBLE);
        scheduleViewHolder.binding.imgF2.setVisibility(View.INVISIBLE);
        scheduleViewHolder.binding.imgF1.setVisibility(View.INVISIBLE);
        if (!FellowKt.getListFollower(schedule).isEmpty()) {
            int size = FellowKt.getListFollower(schedule).size();
            // Only the first four followers get an avatar slot
            for (int index = 0; index < size; index++) {
                CircleImageView followerView = null;
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index == 3) {
                                followerView = scheduleViewHolder.binding.imgF4;
                            }
                        } else {
                            followerView = scheduleViewHolder.binding.imgF3;
                        }
                    } else {
                        followerView = scheduleViewHolder.binding.imgF2;
                    }
                } else {
                    followerView = scheduleViewHolder.binding.imgF1;
                }
                if (followerView != null) {
                    scheduleViewHolder.bindFollower(followerView, FellowKt.getListFollower(schedule).get(index));
                }
            }
            // Example: with 6 followers, imgF1 to imgF4 are filled and tvMore shows "+2"; with 4
            // or fewer, tvMore is hidden.
            if (FellowKt.getListFollower(schedule).size() > 4) {
                TextView tvMore = scheduleViewHolder.binding.tvMore;
                ViewUtils.setVisible(tvMore, true);
                tvMore.setText("+" + (FellowKt.getListFollower(schedule).size() - 4));
                return;
            }
            ViewUtils.setVisible(scheduleViewHolder.binding.tvMore, false);
        } else {
            // With no followers, the slots stay hidden from above and tvMore is hidden too.
            ViewUtils.setVisible(scheduleViewHolder.binding.tvMore, false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because the RecyclerView adds the row view itself.
        ListItemChannelBinding listItemChannelBinding = DataBindingUtil.inflate(
                inflater, R.layout.list_item_channel, viewGroup, false);
        return new ScheduleViewHolder(listItemChannelBinding);
    }

    public ScheduleAdapter(ArrayList<Schedule> schedules, CalendarSync calendarSync,
            ScheduleListener scheduleListener) {
        this.schedules = schedules;
        this.calendarController = calendarSync;
        this.listener = scheduleListener;
    }

    @Override
    public int getItemCount() {
        return this.schedules.size();
    }
}
