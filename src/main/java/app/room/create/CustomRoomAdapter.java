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

/**
 * Shows custom rooms. CustomRoomListObserver changes rooms directly and sends the change
 * notifications itself.
 */
public final class CustomRoomAdapter extends RecyclerView.Adapter {

    /**
     * The list passed in is kept as is, not copied.
     */
    public final List<CustomRoom> rooms;
    public final CustomRoomListener listener;

    public final class CustomRoomViewHolder extends RecyclerView.ViewHolder {

        public final GroupDetailBaseBinding binding;
        /**
         * Lets the row's click listeners reach the adapter's listener.
         */
        public final CustomRoomAdapter adapter = CustomRoomAdapter.this;

        public CustomRoomViewHolder(GroupDetailBaseBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "bind");
            this.binding = binding;
        }
    }

    public CustomRoomAdapter(List<CustomRoom> list, CustomRoomListener customRoomListener) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(customRoomListener, "listener");
        this.rooms = list;
        this.listener = customRoomListener;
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
        AppCompatImageView appCompatImageView = ((CustomRoomViewHolder) holder).binding.deleteButton;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "bind.btnDelete");
        // The delete button shows only for rooms the current user owns.
        ViewUtils.setVisible(appCompatImageView, room.isMe());
        TextView textView = ((CustomRoomViewHolder) holder).binding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "bind.tvTitle");
        textView.setText((room.getOwner().getName()));
        CircleImageView imageView = ((CustomRoomViewHolder) holder).binding.memberAvatar1;
        Intrinsics.checkNotNullExpressionValue(imageView, "bind.imgF1");
        ViewUtils.loadImage(imageView, room.getOwner().getAvatar());
        TextView textView2 = ((CustomRoomViewHolder) holder).binding.maxMemberText;
        Intrinsics.checkNotNullExpressionValue(textView2, "bind.tvMaxMember");
        textView2.setText(((CustomRoomViewHolder) holder).itemView.getResources().getString(R.string.max_member) + ": " + room.getMaxMember());
        TextView textView3 = ((CustomRoomViewHolder) holder).binding.descriptionText;
        Intrinsics.checkNotNullExpressionValue(textView3, "bind.tvDes");
        // An empty description shows as empty text.
        textView3.setText(room.getDescription().length()>0 ? room.getDescription() : "");
        CircleImageView imageView2 = ((CustomRoomViewHolder) holder).binding.memberAvatar3;
        Intrinsics.checkNotNullExpressionValue(imageView2, "bind.imgF3");
        // Both member avatars are hidden first because a recycled holder may still show the
        // previous room's members.
        ViewUtils.hide(imageView2);
        CircleImageView imageView3 = ((CustomRoomViewHolder) holder).binding.memberAvatar2;
        Intrinsics.checkNotNullExpressionValue(imageView3, "bind.imgF2");
        ViewUtils.hide(imageView3);
        // So is the count, which a room with no members would otherwise keep.
        ViewUtils.hide(((CustomRoomViewHolder) holder).binding.moreText);
        if (!room.getUsers().isEmpty()) {
            Collection<?> entrySet = room.getUsers().entrySet();
            Intrinsics.checkNotNullExpressionValue(entrySet, "customRoom.users.entries");
            // Only the first two members get avatars: index 0 goes to memberAvatar2, index 1 to
            // memberAvatar3; later members are skipped.
            for (int i = 0; i < entrySet.size(); i++) {
                if (i != 0) {
                    if (i == 1) {
                        ImageView imageView4 = ((CustomRoomViewHolder) holder).binding.memberAvatar3;
                        Intrinsics.checkNotNullExpressionValue(imageView4, "bind.imgF3");
                        // The member order is the order of the users map's values.
                        UserSimple user = CollectionsKt.toList(room.getUsers().values()).get(i);
                        Intrinsics.checkNotNullExpressionValue(user, "customRoom.users.values.toList()[i]");
                        UserSimple user2 = user;
                        ViewUtils.show(imageView4);
                        ViewUtils.loadImage(imageView4, user2.getAvatar());
                        imageView4.setOnClickListener(new UserAvatarClickListener((CustomRoomViewHolder) holder, user2));
                    }
                } else {
                    ImageView imageView5 = ((CustomRoomViewHolder) holder).binding.memberAvatar2;
                    Intrinsics.checkNotNullExpressionValue(imageView5, "bind.imgF2");
                    UserSimple user3 = CollectionsKt.toList(room.getUsers().values()).get(i);
                    Intrinsics.checkNotNullExpressionValue(user3, "customRoom.users.values.toList()[i]");
                    UserSimple user4 = user3;
                    ViewUtils.show(imageView5);
                    ViewUtils.loadImage(imageView5, user4.getAvatar());
                    imageView5.setOnClickListener(new UserAvatarClickListener((CustomRoomViewHolder) holder, user4));
                }
            }
            // Example: 6 users shows "+4".
            if (room.getUsers().size() > 2) {
                TextView textView4 = ((CustomRoomViewHolder) holder).binding.moreText;
                Intrinsics.checkNotNullExpressionValue(textView4, "bind.tvMore");
                ViewUtils.setVisible(textView4, true);
                TextView textView5 = ((CustomRoomViewHolder) holder).binding.moreText;
                Intrinsics.checkNotNullExpressionValue(textView5, "bind.tvMore");
                textView5.setText("+" + (room.getUsers().size() - 2));
            } else {
                TextView textView6 = ((CustomRoomViewHolder) holder).binding.moreText;
                Intrinsics.checkNotNullExpressionValue(textView6, "bind.tvMore");
                ViewUtils.setVisible(textView6, false);
            }
        }
        ((CustomRoomViewHolder) holder).itemView.setOnClickListener(new CustomRoomClickListener(0, (CustomRoomViewHolder) holder, room));
        ((CustomRoomViewHolder) holder).binding.deleteButton.setOnClickListener(new CustomRoomClickListener(1, (CustomRoomViewHolder) holder, room));
    }

    /**
     * Inflates list_item_custom_room for each row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_custom_room, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(\u2026      false\n            )");
        return new CustomRoomViewHolder((GroupDetailBaseBinding) binding);
    }

    /**
     * Callbacks for member avatar taps, room taps and delete taps.
     */
    public interface CustomRoomListener {
        void onUserClick(UserSimple user);

        void onRoomClick(CustomRoom room);

        void onRoomDelete(CustomRoom room);
    }

}
