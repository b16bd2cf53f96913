/*
 * Coroutine body that starts the certificate upload chain for a fellow: it calls
 * uploadCertificates with index 0 and a new, empty accumulator list, and later steps continue
 * through UploadCertificateCallback. It has no suspension point, so its whole work happens in one
 * step.
 */
package app.profile.info;

import com.tortator.ourtalk.view.profile.info.EditFellowInfoViewModel;


import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

@DebugMetadata(c = "com.tortator.ourtalk.view.profile.info.EditFellowInfoViewModel$handleUploadCertificate$1", f = "EditFellowInfoViewModel.kt", l = {}, m = "invokeSuspend")
public final class UploadCertificateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List certificates;
    public final long fellowId;
    public final EditFellowInfoViewModel viewModel;

    public UploadCertificateContinuation(EditFellowInfoViewModel viewModel, long fellowId, List certificates, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.fellowId = fellowId;
        this.certificates = certificates;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Returns a fresh instance bound to the new completion, so each launch gets its own
        // coroutine state; the view model, id and list references are passed to it unchanged.
        return (Continuation<Unit>) (Continuation) new UploadCertificateContinuation(this.viewModel, this.fellowId, this.certificates, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        EditFellowInfoViewModel.uploadCertificates(this.viewModel, this.fellowId, this.certificates, 0, new ArrayList<>());
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed previous result is rethrown before any upload starts.
        ResultKt.throwOnFailure(result);
        EditFellowInfoViewModel.uploadCertificates(this.viewModel, this.fellowId, this.certificates, 0, new ArrayList<>());
        return Unit.INSTANCE;
    }
}
