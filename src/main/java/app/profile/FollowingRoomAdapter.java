/*
 * Lists schedules as cards showing the owner's avatar and name, the topic name and a formatted
 * start time, and forwards avatar taps to a UserClickListener. onCreateViewHolder creates the rows
 * and onBindViewHolder fills them. Binding also installs a FollowingAvatarClickListener, which
 * reaches the listener back through the holder's getAdapter.
 */
package app.profile;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardDetailBaseBinding;
import app.ui.style.TimeFormatter;
import app.ui.util.ViewUtils;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.FellowKt;
import com.tortator.ourtalk.model.Schedule;
import com.tortator.ourtalk.model.UserSimple;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class FollowingRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final UserClickListener listener;
    /**
     * The caller's list is kept by reference, so getItemCount and onBindViewHolder read its
     * current size and elements.
     */
    public final List<Schedule> schedules;

    @Override
    public int getItemCount() {
        return schedules.size();
    }

    @NotNull
    @Override
    public RoomHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The result is cast to CardDetailBaseBinding, so this layout must generate that binding
        // class or the cast throws.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_following_room, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(\u2026      false\n            )");
        RoomHolder holder = new RoomHolder
                ((CardDetailBaseBinding) binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        RoomHolder roomHolder = (RoomHolder) holder;
        Schedule schedule = schedules.get(position);
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        // A new listener replaces the old one on every bind, so a recycled card reports the
        // schedule it currently shows rather than the one it showed before.
        roomHolder.binding.avatarView.setOnClickListener(
                new FollowingAvatarClickListener(roomHolder, schedule));
        CircleImageView avatarView = roomHolder.binding.avatarView;
        Intrinsics.checkNotNullExpressionValue(avatarView, "binding.imgAvatar");
        ViewUtils.loadImage(avatarView, schedule.getUserSimple().getAvatar());
        TextView nameText = roomHolder.binding.nameText;
        Intrinsics.checkNotNullExpressionValue(nameText, "binding.tvName");
        nameText.setText(schedule.getUserSimple().getName());
        TextView topicText = roomHolder.binding.topicText;
        Intrinsics.checkNotNullExpressionValue(topicText, "binding.tvTopic");
        topicText.setText(schedule.getTopic().getName());
        TextView timeStartText = roomHolder.binding.timeStartText;
        Intrinsics.checkNotNullExpressionValue(timeStartText, "binding.tvTimeStart");
        // The start time comes from the FellowKt helper, not a field read here, and TimeFormatter
        // turns it into the displayed text.
        timeStartText.setText(TimeFormatter.format(FellowKt.getTimeStart(schedule)));
    }

    public FollowingRoomAdapter(@NotNull List<Schedule> list, @NotNull UserClickListener listener) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.schedules = list;
        this.listener = listener;
    }

    /**
     * Not static, so each holder carries the adapter that created it. That lets
     * FollowingAvatarClickListener reach the listener through the holder alone.
     */
    public final class RoomHolder extends RecyclerView.ViewHolder {
        public final CardDetailBaseBinding binding;

        public RoomHolder(@NotNull CardDetailBaseBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        // The adapter this holder belongs to, used by the click listener.
        FollowingRoomAdapter getAdapter() {
            return FollowingRoomAdapter.this;
        }
    }

    /**
     * Callback for avatar taps, given the UserSimple of the tapped card's schedule.
     */
    public interface UserClickListener {
        void onUserClick(@NotNull UserSimple simple);
    }
}
