/*
 * Shows a list of realtime rooms in a RecyclerView, one row per room with its number, member
 * limit, up to four member avatars, an overflow count and a subscribe icon. The constructor keeps
 * the room list, preference store and listener it is given. onCreateViewHolder inflates a
 * data-binding row and onBindViewHolder fills it from rooms.get(position). Taps on avatars, the
 * subscribe icon and the whole row are routed through listener objects, and avatar taps reach the
 * AvailableRoomListener directly. The subscribe state of each row is read from the preference
 * store under a key built from the room number.
 */
package app.home.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.RealtimeRoom;
import com.tortator.ourtalk.model.UserSimple;

import app.databinding.FriendItemBinding;
import app.ui.PreferenceStore;
import app.ui.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;


import java.util.List;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AvailableRoomAdapter extends RecyclerView.Adapter {
    /**
     * Holds the binding of one row; as an inner class it reaches the adapter's listener and
     * preference store, which bindAvatar and onBindViewHolder use.
     */
    public final class RoomViewHolder extends RecyclerView.ViewHolder {
        // The adapter that created this holder
        public final AvailableRoomAdapter adapter = AvailableRoomAdapter.this;
        public final FriendItemBinding binding;

        public RoomViewHolder(FriendItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Makes the slot visible, loads the user's avatar into it and sets a new click listener,
         * which replaces any earlier one, so a recycled slot reports the user it now shows.
         */
        public final void bindAvatar(CircleImageView imgFellow, UserSimple user) {
            ViewUtils.setVisible(imgFellow, true);
            ViewUtils.loadImage(imgFellow, user.getAvatar());
            imgFellow.setOnClickListener(view -> AvailableRoomAdapter.this.listener.onFellowClicked(user));
        }
    }

    public final PreferenceStore prefManager;
    /**
     * Read on every getItemCount and onBindViewHolder call; position indexes straight into this
     * list, so its size decides how many rows exist.
     */
    public final List<RealtimeRoom> rooms;
    public final AvailableRoomListener listener;

    /**
     * Callbacks for taps inside a row; bindAvatar calls onFellowClicked directly.
     */
    public interface AvailableRoomListener {
        void onFellowClicked(UserSimple userSimple);

        void onTopicToggled(String topic);

        void onRoomClicked(RealtimeRoom realtimeRoom);
    }

    @Override
    public int getItemCount() {
        return this.rooms.size();
    }

    public AvailableRoomAdapter(PreferenceStore sharePreManager, List<RealtimeRoom> list, AvailableRoomListener availableRoomListener) {
        this.prefManager = sharePreManager;
        this.rooms = list;
        this.listener = availableRoomListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated unattached (false) because RecyclerView adds it itself; the layout
        // must yield a FriendItemBinding or the cast below throws ClassCastException.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_available_room, viewGroup, false);
        // Throws with this message if inflate returned null, so a holder is never built around a
        // null binding.
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(…      false\n            )");
        return new RoomViewHolder((FriendItemBinding) binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageView subscribeView;
        TextView topicView;
        TextView maxMemberView;
        ImageView subscribeButton;
        RoomViewHolder roomViewHolder = (RoomViewHolder) viewHolder;
        RealtimeRoom realtimeRoom = this.rooms.get(position);
        if (!(roomViewHolder.binding == null || (subscribeView = roomViewHolder.binding.imgSubscribe) == null)) {
            // The key is "isSubFreeRoom" followed by the room number, so room 7 reads
            // isSubFreeRoom7; the stored boolean sets the icon's activated state.
            subscribeView.setActivated(roomViewHolder.adapter.prefManager.getBoolean(new StringBuilder().append("isSubFreeRoom").append(realtimeRoom.getRoomNumber()).toString()));
        }
        if (!(roomViewHolder.binding == null || (topicView = roomViewHolder.binding.tvTopic) == null)) {
            topicView.setText(new StringBuilder().append("Room: ").append(realtimeRoom.getRoomNumber()).toString());
        }
        if (!(roomViewHolder.binding == null || (maxMemberView = roomViewHolder.binding.tvName) == null)) {
            maxMemberView.setText(new StringBuilder().append("Max member: ").append(realtimeRoom.getMax()).toString());
        }
        // With no users the member strip is made INVISIBLE rather than GONE, so it keeps its space
        // and the row height does not change.
        if (realtimeRoom.getUsers().isEmpty()) {
            roomViewHolder.binding.lnMember.setVisibility(View.INVISIBLE);
        } else {
            ViewUtils.setVisible(roomViewHolder.binding.lnMember, true);
            // Every slot is hidden first, so a recycled row keeps no avatar of the room it showed.
            ViewUtils.setVisible(roomViewHolder.binding.avatarOne, false);
            ViewUtils.setVisible(roomViewHolder.binding.avatarTwo, false);
            ViewUtils.setVisible(roomViewHolder.binding.avatarThree, false);
            ViewUtils.setVisible(roomViewHolder.binding.avatarFour, false);
            // Indexes 0 to 3 map to avatarOne through avatarFour; any later index hits continue,
            // so at most four avatars are bound.
            int size = realtimeRoom.getUserList().size();
            for (int index = 0; index < size; index++) {
                CircleImageView circleImageView;
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                continue;
                            }
                            circleImageView = roomViewHolder.binding.avatarFour;
                        } else {
                            circleImageView = roomViewHolder.binding.avatarThree;
                        }
                    } else {
                        circleImageView = roomViewHolder.binding.avatarTwo;
                    }
                } else {
                    circleImageView = roomViewHolder.binding.avatarOne;
                }
                UserSimple user = realtimeRoom.getUserList().get(index);
                roomViewHolder.bindAvatar(circleImageView, user);
            }
            // The badge counts users beyond the four slots: 6 users show "+2", while exactly 4
            // hides the badge.
            if (realtimeRoom.getUsers().size() > 4) {
                ViewUtils.setVisible(roomViewHolder.binding.viewMore, true);
                roomViewHolder.binding.tvMore.setText("+" + (realtimeRoom.getUsers().size() - 4));
            } else {
                ViewUtils.setVisible(roomViewHolder.binding.viewMore, false);
            }
        }
        if (!(roomViewHolder.binding == null || (subscribeButton = roomViewHolder.binding.imgSubscribe) == null)) {
            // Listeners are rebuilt on each bind so they capture the room now at this position; 0
            // is passed for the subscribe icon and 1 for the whole row.
            subscribeButton.setOnClickListener(new RealtimeRoomClickListener(0, roomViewHolder, realtimeRoom));
        }
        roomViewHolder.itemView.setOnClickListener(new RealtimeRoomClickListener(1, roomViewHolder, realtimeRoom));
    }
}
