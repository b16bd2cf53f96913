/*
 * Renders schedules as cards. Each bound row shows the host's avatar, name, topic, start time,
 * follower count and up to four follower avatars, plus a "+N" overflow label. The alarm button is
 * selected when CalendarSync finds a calendar event for the schedule. Avatar and alarm taps go to
 * ScheduleActionClickListener with action codes 0 and 1. Follower avatar taps go through the view
 * holder straight to the ScheduleListener's onAvatarClick.
 */
package app.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProfileCardBinding;
import app.sync.CalendarSync;
import app.ui.style.TimeFormatter;
import app.ui.util.ViewUtils;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.FellowKt;
import com.tortator.ourtalk.model.Schedule;
import com.tortator.ourtalk.model.UserSimple;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;


/**
 * Adapter that binds a list of {@link Schedule} items to the list_item_calendar_channel layout
 * through {@link ProfileCardBinding}.
 */
public final class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder> {
    /**
     * Every count and bind reads this list directly, so changes to it only appear after
     * RecyclerView is notified.
     */
    public final List<Schedule> list;
    public final CalendarSync calendarController;
    public final ScheduleListener listener;

    public ScheduleAdapter(
        List<Schedule> list,
        CalendarSync calendarController,
        ScheduleListener listener
    ) {
        super();
        this.list = list;
        this.calendarController = calendarController;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int position) {
        Schedule schedule = list.get(position);
        ProfileCardBinding binding = holder.binding;
        // A findEventId result of -1 means no event exists, which leaves the alarm unselected.
        binding.btnAlarm.setSelected(calendarController.findEventId(schedule) != -1L);

        // Action code 0 marks the avatar tap and code 1 the alarm tap, so one listener class
        // serves both buttons.
        binding.imgAvatar.setOnClickListener(new ScheduleActionClickListener(0, holder, schedule));
        binding.btnAlarm.setOnClickListener(new ScheduleActionClickListener(1, holder, schedule));

        ViewUtils.loadImage(binding.imgAvatar, schedule.getUserSimple().getAvatar());

        binding.tvName.setText(schedule.getUserSimple().getName());
        binding.tvTopic.setText(schedule.getTopic().getName());
        long timeStart = FellowKt.getTimeStart(schedule);
        // The pattern hh:mm a gives a 12-hour time with a day-half marker in TimeFormatter.locale;
        // for example, 14:05 becomes 02:05 followed by the PM marker.
        binding.tvTimeStart.setText(
            new SimpleDateFormat("hh:mm a", TimeFormatter.locale).format(Long.valueOf(timeStart))
        );
        // Produces text such as the following_by string, a space, 3, a space, then the peopless
        // string.
        binding.tvFollower.setText(new StringBuilder()
            .append(holder.itemView.getResources().getString(R.string.following_by)).append(' ')
            .append(FellowKt.getListFollower(schedule).size()).append(' ')
            .append(holder.itemView.getResources().getString(R.string.peopless))
            .toString());

        // All four slots are reset first because a recycled holder may still show avatars from an
        // earlier row. Only slots that bindFollower fills below become visible again.
        binding.imgF4.setVisibility(View.INVISIBLE);
        binding.imgF3.setVisibility(View.INVISIBLE);
        binding.imgF2.setVisibility(View.INVISIBLE);
        binding.imgF1.setVisibility(View.INVISIBLE);
        ViewUtils.setVisible(binding.tvMore, false);

        // With no followers, tvMore stays hidden.
        if (!FellowKt.getListFollower(schedule).isEmpty()) {
            // Only the first four followers get an avatar slot.
            int size = FellowKt.getListFollower(schedule).size();
            // The loop visits every index, and the default branch skips each index past 3 without
            // binding. For example, 6 followers fill imgF1 to imgF4 and the last two are passed
            // over.
            for (int i = 0; i < size; i++) {
                CircleImageView imgView;
                switch (i) {
                    case 0:
                        imgView = binding.imgF1;
                        break;
                    case 1:
                        imgView = binding.imgF2;
                        break;
                    case 2:
                        imgView = binding.imgF3;
                        break;
                    case 3:
                        imgView = binding.imgF4;
                        break;
                    default:
                        continue;
                }
                holder.bindFollower(imgView, FellowKt.getListFollower(schedule).get(i));
            }

            // With 6 followers the label reads "+2". With exactly 4 it stays hidden.
            if (FellowKt.getListFollower(schedule).size() > 4) {
                ViewUtils.setVisible(binding.tvMore, true);
                binding.tvMore.setText("+" + (FellowKt.getListFollower(schedule).size() - 4));
            } else {
                ViewUtils.setVisible(binding.tvMore, false);
            }
        }
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScheduleViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.list_item_calendar_channel,
                parent,
                false
            )
        );
    }

    public final class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public final ProfileCardBinding binding;
        public final ScheduleAdapter adapter = ScheduleAdapter.this;

        public ScheduleViewHolder(ProfileCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Makes the slot visible again after the reset in onBindViewHolder, loads the follower's
         * avatar, and sends a tap to the adapter's listener with that follower.
         */
        public final void bindFollower(CircleImageView view, UserSimple user) {
            ViewUtils.setVisible(view, true);
            ViewUtils.loadImage(view, user.getAvatar());
            view.setOnClickListener(clicked -> listener.onAvatarClick(user));
        }
    }

    /**
     * ScheduleObserver passes the calendar fragment as this listener.
     */
    public interface ScheduleListener {
        void onAvatarClick(UserSimple user);

        void onScheduleClick(Schedule schedule);
    }
}
