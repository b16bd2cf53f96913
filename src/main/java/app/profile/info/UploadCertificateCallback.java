/*
 * Completion callback for one certificate upload in a sequential chain. On success it records a
 * certificate with the original item's name and the returned file URL; on failure the item is
 * skipped. Either way it calls uploadCertificates at the next index with the same accumulator
 * list, so uploads run one at a time.
 */
package app.profile.info;

import com.tortator.ourtalk.model.Certificate;
import com.tortator.ourtalk.view.profile.info.EditFellowInfoViewModel;


import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadCertificateCallback extends Lambda implements Function2 {
    public final ArrayList certificates;
    public final long fellowId;
    public final int index;
    public final List items;
    public final EditFellowInfoViewModel viewModel;

    public UploadCertificateCallback(EditFellowInfoViewModel viewModel, ArrayList certificates, List items, int index, long fellowId) {
        super(2);
        this.viewModel = viewModel;
        this.certificates = certificates;
        this.items = items;
        this.index = index;
        this.fellowId = fellowId;
    }

    @Override
    public Object invoke(Object succeeded, Object url) {
        boolean success = (Boolean) succeeded;
        String fileUrl = (String) url;
        Intrinsics.checkNotNullParameter(fileUrl, "fileUrl");
        if (success) {
            // For example, with three items where the second upload fails, the accumulator ends
            // holding the first and third certificates.
            this.certificates.add(new Certificate(((Certificate) this.items.get(this.index)).getName(), fileUrl));
        }
        // continue with the next certificate
        EditFellowInfoViewModel.uploadCertificates(this.viewModel, this.fellowId, this.items, this.index + 1, this.certificates);
        return Unit.INSTANCE;
    }
}
