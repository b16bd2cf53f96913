package app.profile.info;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.Certificate;

import app.databinding.ImageNameBaseBinding;
import app.ui.FileUriHelper;
import app.ui.util.ViewUtils;


import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.CertificateViewHolder> {
    /**
     * Starts empty and no method here adds to it; whoever fills or edits it must also notify the
     * adapter, since RecyclerView does not see direct list changes.
     */
    public final ArrayList<Certificate> certificates = new ArrayList<>();
    /**
     * Converts a local file into a URI that the image loader can open.
     */
    public final FileUriHelper fileController;

    public final class CertificateViewHolder extends RecyclerView.ViewHolder {
        public final ImageNameBaseBinding binding;

        public CertificateViewHolder(ImageNameBaseBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    public CertificateAdapter(FileUriHelper fileController) {
        Intrinsics.checkNotNullParameter(fileController, "fileController");
        this.fileController = fileController;
    }

    @Override
    public int getItemCount() {
        return this.certificates.size();
    }

    // certificates whose image is still a local file, i.e. not yet uploaded
    public final List<Certificate> getLocalCertificates() {
        ArrayList localCertificates = new ArrayList();
        if (this.certificates.isEmpty()) {
            return localCertificates;
        }
        for (Certificate certificate : this.certificates) {
            if (!StringsKt.contains(certificate.getImagePath(), "https://", false)) {
                localCertificates.add(certificate);
            }
        }
        return localCertificates;
    }

    @Override
    public void onBindViewHolder(CertificateViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Certificate certificate = this.certificates.get(position);
        Intrinsics.checkNotNullExpressionValue(certificate, "list[position]");
        Intrinsics.checkNotNullParameter(certificate, "s");
        AppCompatImageView iconView = holder.binding.iconView;
        Intrinsics.checkNotNullExpressionValue(iconView, "binding.img");
        boolean isRemote = StringsKt.contains(certificate.getImagePath(), "https://", false);
        ViewUtils.loadImage(iconView, isRemote ? certificate.getImagePath() : fileController.toUri(new File(certificate.getImagePath())));
        TextView nameText = holder.binding.nameText;
        Intrinsics.checkNotNullExpressionValue(nameText, "binding.tvName");
        nameText.setText(certificate.getName());
    }

    @Override
    public CertificateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates the certificate row without attaching it, as RecyclerView attaches holder views
        // itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_upload_certificate, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(…          false\n        )");
        // The cast relies on that row layout being bound to ImageNameBaseBinding.
        return new CertificateViewHolder((ImageNameBaseBinding) binding);
    }
}
