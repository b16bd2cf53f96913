package app.profile.info;

import com.tortator.ourtalk.view.profile.info.EditFellowInfoViewModel;

import d0.q.c.j;

import java.util.ArrayList;
import java.util.List;

/**
 * Coroutine body that starts the certificate upload chain for one fellow, beginning at index 0
 * with an empty result list.
 */
@d0.o.j.a.e_2(c = "com.tortator.ourtalk.view.profile.info.EditFellowInfoViewModel$handleUploadCertificate$1", f = "EditFellowInfoViewModel.kt", l = {}, m = "invokeSuspend")
public final class UploadCertificateContinuation extends d0.o.j.a.h implements d0.q.b.p {
    public final List $certificates;
    public final long $fellowId;
    public final EditFellowInfoViewModel this$0;

    public UploadCertificateContinuation(EditFellowInfoViewModel editFellowInfoViewModel, long fellowId, List list, d0.o.d completion) {
        super(2, completion);
        this.this$0 = editFellowInfoViewModel;
        this.$fellowId = fellowId;
        this.$certificates = list;
    }

    @Override
    public final d0.o.d<d0.l> d(Object obj, d0.o.d<?> completion) {
        j.e(completion, "completion");
        // Builds a fresh instance bound to the new completion, carrying the same view model,
        // fellow id and certificates.
        return (d0.o.d<d0.l>) (d0.o.d) new UploadCertificateContinuation(this.this$0, this.$fellowId, this.$certificates, completion);
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        d0.o.d completion = (d0.o.d) obj2;
        j.e(completion, "completion");
        completion.getContext();
        d0.l unit = d0.l.a;
        e.c0.a.a.r0(unit);
        // Each run starts again at the first certificate with a new result list, so nothing from
        // an earlier run is reused.
        EditFellowInfoViewModel.uploadCertificates(this.this$0, this.$fellowId, this.$certificates, 0, new ArrayList<>());
        return unit;
    }

    @Override
    public final Object i(Object obj) {
        e.c0.a.a.r0(obj);
        EditFellowInfoViewModel.uploadCertificates(this.this$0, this.$fellowId, this.$certificates, 0, new ArrayList<>());
        return d0.l.a;
    }
}
