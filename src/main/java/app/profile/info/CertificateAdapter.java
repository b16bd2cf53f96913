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
     * Callers change this list directly. The adapter keeps no copy and sends no change
     * notifications itself.
     */
    public final ArrayList<Certificate> certificates = new ArrayList<>();
    public final FileUriHelper fileController;

    public final class CertificateViewHolder extends RecyclerView.ViewHolder {
        public final ImageNameBaseBinding binding;

        public CertificateViewHolder(ImageNameBaseBinding imageNameBaseBinding) {
            super(imageNameBaseBinding.getRoot());
            Intrinsics.checkNotNullParameter(imageNameBaseBinding, "binding");
            this.binding = imageNameBaseBinding;
        }
    }

    public CertificateAdapter(FileUriHelper fileUriHelper) {
        Intrinsics.checkNotNullParameter(fileUriHelper, "fileController");
        this.fileController = fileUriHelper;
    }

    @Override
    public int getItemCount() {
        return this.certificates.size();
    }

    // certificates whose image is still a local file, i.e. not yet uploaded
    public final List<Certificate> getLocalCertificates() {
        // A new list is returned on every call, so callers can change it without touching the
        // adapter.
        ArrayList arrayList = new ArrayList();
        if (this.certificates.isEmpty()) {
            return arrayList;
        }
        for (Certificate certificate : this.certificates) {
            if (!StringsKt.contains(certificate.getImagePath(), "https://", false)) {
                arrayList.add(certificate);
            }
        }
        return arrayList;
    }

    @Override
    public void onBindViewHolder(CertificateViewHolder certificateViewHolder, int i) {
        CertificateViewHolder certificateViewHolder2 = certificateViewHolder;
        Intrinsics.checkNotNullParameter(certificateViewHolder2, "holder");
        Certificate certificate = this.certificates.get(i);
        Intrinsics.checkNotNullExpressionValue(certificate, "list[position]");
        Certificate certificate2 = certificate;
        Intrinsics.checkNotNullParameter(certificate2, "s");
        AppCompatImageView appCompatImageView = certificateViewHolder2.binding.iconView;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.img");
        // Remote paths go to the loader unchanged. Local paths are files on disk and go through
        // fileController to become a Uri.
        boolean isRemote = StringsKt.contains(certificate2.getImagePath(), "https://", false);
        ViewUtils.loadImage(appCompatImageView, isRemote ? certificate2.getImagePath() : fileController.toUri(new File(certificate2.getImagePath())));
        TextView textView = certificateViewHolder2.binding.nameText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvName");
        textView.setText(certificate2.getName());
    }

    @Override
    public CertificateViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_upload_certificate, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(…          false\n        )");
        return new CertificateViewHolder((ImageNameBaseBinding) binding);
    }
}
