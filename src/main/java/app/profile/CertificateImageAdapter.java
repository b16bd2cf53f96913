/*
 * Shows a list of image strings in a RecyclerView, one row per string, and reports the tapped
 * image to a callback. The adapter keeps the caller's list and listener. onCreateViewHolder
 * inflates each row and attaches an ImageClickListener that reads that list and listener at tap
 * time. onBindViewHolder only loads the string at the row's position into the row's image view.
 */
package app.profile;

import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageBaseBinding;
import app.ui.util.ViewUtils;

import com.tortator.ourtalk.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class CertificateImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1<String,Unit> listener;
    public final List<String> images;

    @Override
    public int getItemCount() {
        return images.size();
    }

    @NotNull
    @Override
    public ImageHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The inflated binding is cast to ImageBaseBinding below, so this layout must generate
        // that binding class or row creation throws a ClassCastException.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_certificate_image, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(\u2026          false\n        )");
        ImageHolder holder = new ImageHolder(
                (ImageBaseBinding) binding);
        // The click listener is attached once per holder, not on each bind. It looks up the row
        // position when tapped, so a recycled holder needs no new listener.
        holder.itemView.setOnClickListener(new app.profile.ImageClickListener(holder, this));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ImageHolder imageHolder = (ImageHolder) holder;
        String image = images.get(position);
        Intrinsics.checkNotNullParameter(image, "s");
        AppCompatImageView imageView = imageHolder.binding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.img");
        ViewUtils.loadImage(imageView, image);
    }

    public CertificateImageAdapter(@NotNull List<String> list, @NotNull Function1<? super String,Unit> listener) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The list is stored, not copied, so getItemCount and onBindViewHolder always read the
        // caller's current contents.
        this.images = list;
        // Narrowing the wildcard type lets ImageClickListener pass a String straight to invoke.
        this.listener = (Function1<String,Unit>) listener;
    }

    public final static class ImageHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ImageBaseBinding binding;

        public ImageHolder(@NotNull ImageBaseBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
