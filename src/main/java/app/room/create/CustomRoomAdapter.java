/*
 * Displays custom rooms in a RecyclerView, binding each row's owner, member limit, description and
 * up to two member avatars from the room at that position. The rooms list passed in is kept and
 * read directly, and CustomRoomListObserver edits it in place before notifying, so positions come
 * from that shared list. Taps on avatars, rows and delete buttons go through small listener
 * objects to the CustomRoomListener given at construction.
 */
package app.room.create;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.CustomRoom;
import com.tortator.ourtalk.model.UserSimple;

import de.hdodenhof.circleimageview.CircleImageView;

import app.databinding.GroupDetailBaseBinding;
import app.ui.util.ViewUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class CustomRoomAdapter extends RecyclerView.Adapter {

    /**
     * The list given to the constructor, not a copy; getItemCount and onBindViewHolder read it,
     * and outside code mutates it.
     */
    public final List<CustomRoom> rooms;
    public final CustomRoomListener listener;

    /**
     * Holds the inflated row binding; as an inner class it keeps the enclosing adapter in a field,
     * which UserAvatarClickListener uses to reach the listener from the holder alone.
     */
    public final class CustomRoomViewHolder extends RecyclerView.ViewHolder {

        public final GroupDetailBaseBinding binding;
        public final CustomRoomAdapter adapter = CustomRoomAdapter.this;

        public CustomRoomViewHolder(GroupDetailBaseBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "bind");
            this.binding = binding;
        }
    }

    public CustomRoomAdapter(List<CustomRoom> list, CustomRoomListener listener) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.rooms = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.rooms.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CustomRoom room = this.rooms.get(index);
        Intrinsics.checkNotNullParameter(room, "customRoom");
        AppCompatImageView deleteButton = ((CustomRoomViewHolder) holder).binding.deleteButton;
        Intrinsics.checkNotNullExpressionValue(deleteButton, "bind.btnDelete");
        // The delete button shows only for rooms whose isMe() is true.
        ViewUtils.setVisible(deleteButton, room.isMe());
        TextView titleText = ((CustomRoomViewHolder) holder).binding.titleText;
        Intrinsics.checkNotNullExpressionValue(titleText, "bind.tvTitle");
        titleText.setText((room.getOwner().getName()));
        CircleImageView ownerAvatar = ((CustomRoomViewHolder) holder).binding.memberAvatar1;
        Intrinsics.checkNotNullExpressionValue(ownerAvatar, "bind.imgF1");
        ViewUtils.loadImage(ownerAvatar, room.getOwner().getAvatar());
        TextView maxMemberText = ((CustomRoomViewHolder) holder).binding.maxMemberText;
        Intrinsics.checkNotNullExpressionValue(maxMemberText, "bind.tvMaxMember");
        // The label is the localized max_member string, a colon and the limit, so a limit of 8
        // ends in ": 8".
        maxMemberText.setText(((CustomRoomViewHolder) holder).itemView.getResources().getString(R.string.max_member) + ": " + room.getMaxMember());
        TextView descriptionText = ((CustomRoomViewHolder) holder).binding.descriptionText;
        Intrinsics.checkNotNullExpressionValue(descriptionText, "bind.tvDes");
        descriptionText.setText(room.getDescription().length()>0 ? room.getDescription() : "");
        // Both member avatars are hidden first because a recycled row may still show an earlier
        // room's members.
        CircleImageView memberAvatar3 = ((CustomRoomViewHolder) holder).binding.memberAvatar3;
        Intrinsics.checkNotNullExpressionValue(memberAvatar3, "bind.imgF3");
        ViewUtils.hide(memberAvatar3);
        CircleImageView memberAvatar2 = ((CustomRoomViewHolder) holder).binding.memberAvatar2;
        Intrinsics.checkNotNullExpressionValue(memberAvatar2, "bind.imgF2");
        ViewUtils.hide(memberAvatar2);
        // So is the count, which a room with no members would otherwise keep.
        ViewUtils.hide(((CustomRoomViewHolder) holder).binding.moreText);
        // With no users, both avatars and the count stay hidden.
        if (!room.getUsers().isEmpty()) {
            Collection<?> entrySet = room.getUsers().entrySet();
            Intrinsics.checkNotNullExpressionValue(entrySet, "customRoom.users.entries");
            // The loop visits every entry, but only indexes 0 and 1 fill a view: index 0 goes to
            // memberAvatar2 and index 1 to memberAvatar3.
            for (int i = 0; i < entrySet.size(); i++) {
                if (i != 0) {
                    if (i == 1) {
                        ImageView secondMemberAvatar = ((CustomRoomViewHolder) holder).binding.memberAvatar3;
                        Intrinsics.checkNotNullExpressionValue(secondMemberAvatar, "bind.imgF3");
                        // The map's values are copied into a new list to reach position i, so the
                        // order follows the values' iteration order.
                        UserSimple user = CollectionsKt.toList(room.getUsers().values()).get(i);
                        Intrinsics.checkNotNullExpressionValue(user, "customRoom.users.values.toList()[i]");
                        ViewUtils.show(secondMemberAvatar);
                        ViewUtils.loadImage(secondMemberAvatar, user.getAvatar());
                        // Each avatar gets a fresh listener bound to this user, replacing any
                        // listener left from an earlier bind.
                        secondMemberAvatar.setOnClickListener(new UserAvatarClickListener((CustomRoomViewHolder) holder, user));
                    }
                } else {
                    ImageView firstMemberAvatar = ((CustomRoomViewHolder) holder).binding.memberAvatar2;
                    Intrinsics.checkNotNullExpressionValue(firstMemberAvatar, "bind.imgF2");
                    UserSimple user = CollectionsKt.toList(room.getUsers().values()).get(i);
                    Intrinsics.checkNotNullExpressionValue(user, "customRoom.users.values.toList()[i]");
                    ViewUtils.show(firstMemberAvatar);
                    ViewUtils.loadImage(firstMemberAvatar, user.getAvatar());
                    firstMemberAvatar.setOnClickListener(new UserAvatarClickListener((CustomRoomViewHolder) holder, user));
                }
            }
            // Users beyond the two shown are counted: a room with 5 users shows "+3".
            if (room.getUsers().size() > 2) {
                TextView moreText = ((CustomRoomViewHolder) holder).binding.moreText;
                Intrinsics.checkNotNullExpressionValue(moreText, "bind.tvMore");
                ViewUtils.setVisible(moreText, true);
                moreText.setText("+" + (room.getUsers().size() - 2));
            } else {
                TextView moreText = ((CustomRoomViewHolder) holder).binding.moreText;
                Intrinsics.checkNotNullExpressionValue(moreText, "bind.tvMore");
                ViewUtils.setVisible(moreText, false);
            }
        }
        ((CustomRoomViewHolder) holder).itemView.setOnClickListener(new CustomRoomClickListener(0, (CustomRoomViewHolder) holder, room));
        ((CustomRoomViewHolder) holder).binding.deleteButton.setOnClickListener(new CustomRoomClickListener(1, (CustomRoomViewHolder) holder, room));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout parameters.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_custom_room, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(\u2026      false\n            )");
        // The generic binding is narrowed to GroupDetailBaseBinding, whose fields onBindViewHolder
        // reads.
        return new CustomRoomViewHolder((GroupDetailBaseBinding) binding);
    }

    /**
     * Receives user, row and delete taps; onUserClick arrives through UserAvatarClickListener.
     */
    public interface CustomRoomListener {
        void onUserClick(UserSimple user);

        void onRoomClick(CustomRoom room);

        void onRoomDelete(CustomRoom room);
    }

}
