/*
 * Lists users as rows with a name and an avatar. Each row tap goes through a FellowClickListener,
 * which reaches this adapter's listener through the holder. The list passed in is indexed directly
 * by position, so its size and contents decide what is shown.
 */
package app.home.schedule;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.UserSimple;

import app.databinding.AvatarNameBaseBinding;
import app.ui.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FellowAdapter extends RecyclerView.Adapter {
    /**
     * Holder for one row's binding; because it is an inner class, it gives FellowClickListener a
     * way to reach the adapter and its listener.
     */
    public final class FellowViewHolder extends RecyclerView.ViewHolder {
        // The adapter that created this holder
        final FellowAdapter adapter = FellowAdapter.this;
        public final AvatarNameBaseBinding binding;

        public FellowViewHolder(AvatarNameBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final List<UserSimple> fellows;
    public final FellowListener listener;

    public interface FellowListener {
        void onFellowClicked(UserSimple userSimple);
    }

    @Override
    public int getItemCount() {
        return this.fellows.size();
    }

    public FellowAdapter(List<UserSimple> list, FellowListener fellowListener) {
        this.fellows = list;
        this.listener = fellowListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated unattached for RecyclerView to add; it must produce an
        // AvatarNameBaseBinding or the cast throws ClassCastException.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_fellow, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(…      false\n            )");
        return new FellowViewHolder((AvatarNameBaseBinding) binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FellowViewHolder fellowViewHolder = (FellowViewHolder) viewHolder;
        UserSimple userSimple = this.fellows.get(position);
        TextView nameText = fellowViewHolder.binding.nameText;
        nameText.setText(userSimple.getName());
        CircleImageView avatarView = fellowViewHolder.binding.avatarView;
        ViewUtils.loadImage(avatarView, userSimple.getAvatar());
        // A fresh listener on each bind captures the user now at this position, so a recycled row
        // reports the right user.
        fellowViewHolder.itemView.setOnClickListener(new FellowClickListener(fellowViewHolder, userSimple));
    }
}
