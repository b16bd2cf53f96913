package app.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageClickListener implements View.OnClickListener {

    public final CertificateImageAdapter.ImageHolder holder;
    public final CertificateImageAdapter adapter;

    @Override
    public final void onClick(View view) {
        // The position is read at tap time. A holder that has been recycled onto another row
        // reports that row's image.
        // A row being removed has no position and reports nothing.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.listener.invoke(adapter.images.get(holder.getAdapterPosition()));
    }

    public ImageClickListener(CertificateImageAdapter.ImageHolder holder, CertificateImageAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

}
