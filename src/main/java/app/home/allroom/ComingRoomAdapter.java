/*
 * Adapter that renders upcoming schedules as room cards and routes avatar, alarm and follow taps
 * to a ComingRoomListener. It keeps the list it was given by reference, so whoever edits schedules
 * must also send the matching notify call. Each row sets its listeners afresh in bind, and follow
 * taps go to FollowClickListener, which calls the holder's updateFollowButton once the listener
 * reports the result.
 */
package app.home.allroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.ButtonTye;
import com.tortator.ourtalk.model.FellowKt;
import com.tortator.ourtalk.model.Schedule;
import com.tortator.ourtalk.model.UserSimple;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import app.sync.CalendarSync;
import app.databinding.RoomListItemBinding;
import app.ui.style.TimeFormatter;
import app.ui.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComingRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the actions of one row; the function passed to onFollowClick is to be invoked with
     * the new followed state so the row can redraw.
     */
    public interface ComingRoomListener {
        void onUserClick(@NonNull final UserSimple userSimple);

        void onCalendarClick(@NonNull final Schedule schedule);

        void onFollowClick(@NonNull final Schedule schedule, @NonNull final Function1<? super Boolean, Unit> function);
    }

    /**
     * Not final and shared: ScheduleListObserver edits this list in place, and at first it is the
     * same instance that observer received.
     */
    public ArrayList<Schedule> schedules;
    /**
     * Used here only to ask whether a schedule already has a calendar event, which picks the alarm
     * icon.
     */
    public final CalendarSync calendarController;
    @NonNull
    public final ComingRoomListener listener;

    public ComingRoomAdapter(@NonNull final ArrayList<Schedule> list,
                             final CalendarSync calendarSync,
                             @NonNull final ComingRoomListener comingRoomListener) {
        this.schedules = list;
        this.calendarController = calendarSync;
        this.listener = comingRoomListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Every row uses one data-binding layout; viewType is ignored because getItemViewType is
        // not overridden.
        return new ComingRoomViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.list_item_all_coming_room, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates ComingRoomViewHolder.
        final ComingRoomViewHolder holder = (ComingRoomViewHolder) viewHolder;
        // position must be within schedules.
        final Schedule schedule = schedules.get(position);
        holder.bind(schedule);
    }

    @Override
    public int getItemCount() { return schedules.size(); }

    /**
     * Inner class so its listeners can reach the adapter's listener and calendarController;
     * adapter() hands that outer instance to FollowClickListener.
     */
    public final class ComingRoomViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final RoomListItemBinding binding;

        public ComingRoomViewHolder(@NonNull final RoomListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** Returns the adapter that owns this holder. */
        public ComingRoomAdapter adapter() {
            return ComingRoomAdapter.this;
        }

        void bind(@NonNull final Schedule schedule) {
            // Listeners are set on every bind because RecyclerView reuses holders; each lambda
            // captures the schedule of this bind.
            binding.btnAlarm.setOnClickListener(v -> ComingRoomAdapter.this.listener
                    .onCalendarClick(schedule));
            binding.btnFollow.setOnClickListener(new FollowClickListener(this, schedule));
            // Hides a progress bar left visible by a follow request started while this holder
            // showed another row.
            ViewUtils.setVisible(binding.progressBar, false);
            binding.imgAvatar.setOnClickListener(v -> ComingRoomAdapter.this.listener
                    .onUserClick(schedule.getUserSimple()));
            ViewUtils.loadImage(binding.imgAvatar, schedule.getUserSimple().getAvatar());
            binding.tvName.setText(schedule.getUserSimple().getName());
            TextView tvMaxMember = binding.tvMaxMember;
            StringBuilder maxMemberText = new StringBuilder();
            // For a max of 8 this yields the max_member string followed by ": 8".
            tvMaxMember.setText(maxMemberText.append(itemView.getResources().getString(
                    R.string.max_member)).append(": ").append(schedule.getMaxMember()).toString());
            binding.tvTopic.setText(schedule.getTopic().getName());
            binding.tvTimeStart.setText(TimeFormatter.format(FellowKt.getTimeStart(schedule)));
            TextView tvFollowers = binding.tvFollower;
            StringBuilder followerText = new StringBuilder();
            // With 3 followers this builds the following_by string, " 3 ", then the peopless
            // string.
            StringBuilder followerCountText = followerText.append(itemView.getResources().getString(R.string.
                    following_by)).append(' ').append(FellowKt.getListFollower(schedule).size()).append(' ');
            tvFollowers.setText(followerCountText.append(itemView.getResources().getString(R.string.peopless)).toString());
            // Follow state comes from the schedule's button type: FOLLOWED shows the unfollow
            // label, and OWNER hides the button with INVISIBLE so its space stays.
            updateFollowButton(schedule, schedule.getButtonType() == ButtonTye.FOLLOWED);
            binding.btnFollow.setVisibility(schedule.getButtonType() == ButtonTye.OWNER ? View.INVISIBLE : View.VISIBLE);
            // All four follower slots are hidden first so a reused holder shows no avatars from
            // its previous row.
            binding.imgF4.setVisibility(View.INVISIBLE);
            binding.imgF3.setVisibility(View.INVISIBLE);
            binding.imgF2.setVisibility(View.INVISIBLE);
            binding.imgF1.setVisibility(View.INVISIBLE);
            if (!FellowKt.getListFollower(schedule).isEmpty()) {
                // Only the first four followers get an avatar slot.
                for (int i = 0, size = FellowKt.getListFollower(schedule).size(); i < size; i++) {
                    CircleImageView followerView;
                    switch (i) {
                        case 0:
                            followerView = binding.imgF1;
                            break;
                        case 1:
                            followerView = binding.imgF2;
                            break;
                        case 2:
                            followerView = binding.imgF3;
                            break;
                        case 3:
                            followerView = binding.imgF4;
                            break;
                        default:
                            // Indexes past 3 bind nothing; with 6 followers the loop runs six
                            // times but fills only the four slots.
                            continue;
                    }
                    bindFollower(followerView, FellowKt.getListFollower(schedule).get(i));
                }
                if (FellowKt.getListFollower(schedule).size() > 4) {
                    TextView tvMore = binding.tvMore;
                    ViewUtils.setVisible(tvMore, true);
                    // With 6 followers this shows "+2", the count beyond the four avatar slots.
                    tvMore.setText("+" + (FellowKt.getListFollower(schedule).size() - 4));
                } else {
                    ViewUtils.setVisible(binding.tvMore, false);
                }
            } else {
                // Also hidden for an empty list so a reused holder drops an earlier count.
                ViewUtils.setVisible(binding.tvMore, false);
            }
        }

        /**
         * Label, activated state and alarm visibility all follow isFollowed; the alarm button
         * shows only for a followed schedule.
         */
        public final void updateFollowButton(final @NonNull Schedule schedule, final boolean isFollowed) {
            Button btnFollow = binding.btnFollow;
            Context context = itemView.getContext();
            btnFollow.setText(context.getResources().getString(isFollowed ? R.string.unfollow : R.string.follow));
            btnFollow.setActivated(isFollowed);
            ViewUtils.setVisible(binding.btnAlarm, isFollowed);

            // A result of -1 picks the plain alarm icon; any other value picks the selected icon.
            binding.btnAlarm.setImageResource(calendarController.findEventId(schedule)
                    != -1L
                    ? R.drawable.vector_alarm_selected : R.drawable.vector_alarm_nor);
        }

        /**
         * Shows one follower slot, loads that follower's avatar and opens their profile through
         * the listener on tap.
         */
        public final void bindFollower(@NonNull final CircleImageView circleImageViewFollow,
                                 @NonNull final UserSimple user) {
            ViewUtils.setVisible(circleImageViewFollow, true);
            ViewUtils.loadImage(circleImageViewFollow, user.getAvatar());
            circleImageViewFollow.setOnClickListener(v -> ComingRoomAdapter.this.listener
                    .onUserClick(user));
        }
    }
}
