package app.sync;

import android.os.Handler;
import android.os.Looper;

import d0.l;
import d0.o.j.a.h;
import d0.q.b.p;

/**
 * Coroutine body that (re)schedules the end of the TimeObserver's teaching time one hour ahead.
 */
@d0.o.j.a.e_2(
        f = "TimeObserver.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.tortator.ourtalk.realtime.TimeObserver$handleMaxTeachingTime$1"
)
public final class MaxTeachingTimeTask extends h implements p {

    public MaxTeachingTimeTask(TimeObserver timeObserver, d0.o.d completion) {
        super(2, completion);
        this.timeObserver = timeObserver;
    }

    @Override
    public final Object i(Object result) {
        // The runnable is created once and kept on the observer, so every run posts the same
        // instance and removeCallbacks can find an earlier post.
        Runnable pendingRunnable = timeObserver.pendingRunnable;
        if (pendingRunnable == null) {
            pendingRunnable = new Runnable() {
                @Override
                public final void run() {
                    timeObserver.endTimeTeaching();
                }
            };
            timeObserver.pendingRunnable = pendingRunnable;
        }
        if (timeObserver.handler == null) {
            // Bound to the main looper, so endTimeTeaching runs on the main thread.
            timeObserver.handler = new Handler(Looper.getMainLooper());
        }
        Runnable runnable = timeObserver.pendingRunnable;
        if (runnable != null) {
            Handler handler = timeObserver.handler;
            if (handler != null) {
                // Removing before posting restarts the one-hour countdown on each run instead of
                // queuing a second end.
                handler.removeCallbacks(runnable);
            }
            Handler handler1 = timeObserver.handler;
            if (handler1 != null) {
                // One hour in milliseconds
                handler1.postDelayed(runnable, 3600000);
            }
        }
        return l.a;
    }

    @Override
    public final d0.o.d<l> d(Object value, d0.o.d<?> completion) {
        MaxTeachingTimeTask task = new MaxTeachingTimeTask(timeObserver, completion);
        return (d0.o.d<l>) (d0.o.d) task;
    }

    @Override
    public final Object p(Object value, Object completion) {
        return ((MaxTeachingTimeTask) d(value, (d0.o.d) completion)).i(l.a);
    }

    public final TimeObserver timeObserver;
}
