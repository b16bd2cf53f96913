package app.profile.info;

import com.tortator.ourtalk.model.Certificate;
import com.tortator.ourtalk.view.profile.info.EditFellowInfoViewModel;


import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Called when one certificate upload ends. It records the result and moves the chain to the next
 * index.
 */
public final class UploadCertificateCallback extends Lambda implements Function2 {
    public final ArrayList $certificates;
    public final long $fellowId;
    public final int $index;
    public final List $items;
    public final EditFellowInfoViewModel this$0;

    public UploadCertificateCallback(EditFellowInfoViewModel editFellowInfoViewModel, ArrayList arrayList, List list, int index, long fellowId) {
        super(2);
        this.this$0 = editFellowInfoViewModel;
        this.$certificates = arrayList;
        this.$items = list;
        this.$index = index;
        this.$fellowId = fellowId;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        boolean success = (Boolean) o;
        String str = (String) o1;
        Intrinsics.checkNotNullParameter(str, "fileUrl");
        // A failed upload adds nothing but still advances the chain, so that certificate is
        // missing from the result.
        if (success) {
            // The new Certificate keeps the local item's name and uses the returned URL in place
            // of its path.
            this.$certificates.add(new Certificate(((Certificate) this.$items.get(this.$index)).getName(), str));
        }
        // continue with the next certificate
        EditFellowInfoViewModel.uploadCertificates(this.this$0, this.$fellowId, this.$items, this.$index + 1, this.$certificates);
        return Unit.INSTANCE;
    }
}
