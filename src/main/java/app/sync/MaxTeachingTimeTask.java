/*
 * Each run keeps at most one pending call to endTimeTeaching, due one hour after the latest run.
 * It sets up the observer's runnable and main-looper handler only if they are missing. All state
 * lives in fields of the shared TimeObserver.
 */
package app.sync;

import android.os.Handler;
import android.os.Looper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


/**
 * Coroutine body that (re)schedules the end of the TimeObserver's teaching time one hour ahead.
 */
@DebugMetadata(
        f = "TimeObserver.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.tortator.ourtalk.realtime.TimeObserver$handleMaxTeachingTime$1"
)
public final class MaxTeachingTimeTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public MaxTeachingTimeTask(TimeObserver timeObserver, Continuation completion) {
        super(2, completion);
        this.timeObserver = timeObserver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Runnable pendingRunnable = timeObserver.pendingRunnable;
        // The runnable is created once and reused, so removeCallbacks below can match and cancel
        // an earlier post of the same object.
        if (pendingRunnable == null) {
            pendingRunnable = new Runnable() {
                @Override
                public final void run() {
                    timeObserver.endTimeTeaching();
                }
            };
            timeObserver.pendingRunnable = pendingRunnable;
        }
        // Because the handler uses the main looper, endTimeTeaching runs on the main thread.
        if (timeObserver.handler == null) {
            timeObserver.handler = new Handler(Looper.getMainLooper());
        }
        Runnable runnable = timeObserver.pendingRunnable;
        if (runnable != null) {
            Handler handler = timeObserver.handler;
            if (handler != null) {
                // Removing before reposting pushes the deadline back: runs at 0 and 30 minutes end
                // teaching at 90 minutes, not at 60.
                handler.removeCallbacks(runnable);
                // One hour in milliseconds
                handler.postDelayed(runnable, 3600000);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        MaxTeachingTimeTask task = new MaxTeachingTimeTask(timeObserver, completion);
        return (Continuation<Unit>) (Continuation) task;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each invoke builds a new task for the same TimeObserver and runs it at once.
        return ((MaxTeachingTimeTask) (Continuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final TimeObserver timeObserver;
}
