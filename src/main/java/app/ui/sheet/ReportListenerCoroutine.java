/*
 * Kotlin suspend-lambda body that takes two arguments, runs ReportBottomSheet.handleReport and
 * returns Unit. It has no suspension points, so it finishes in one step.
 */
package app.ui.sheet;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.tortator.ourtalk.view.report.ReportBottomSheet$listener$1", f = "ReportBottomSheet.kt", l = {}, m = "invokeSuspend")
public final class ReportListenerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReportBottomSheet sheet;

    public ReportListenerCoroutine(ReportBottomSheet sheet, Continuation completion) {
        super(2, completion);
        this.sheet = sheet;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so handleReport runs only on a
        // successful result.
        ResultKt.throwOnFailure(result);
        sheet.handleReport();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Direct invocation skips creating a new instance through create and calls handleReport
        // straight away, ignoring the scope argument.
        Continuation completion = (Continuation) continuation;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        sheet.handleReport();
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Returns a fresh instance bound to the same sheet and the given completion, since the
        // coroutine machinery starts each run from its own instance.
        return (Continuation<Unit>) (Continuation) new ReportListenerCoroutine(this.sheet, completion);
    }
}
