package app.sync.storage;


import e.r.d.g0.h0_2;
import kotlin.jvm.functions.Function1;

/**
 * A progress listener that forwards the current progress of an upload as a percentage.
 */
public final class ProgressListener<ProgressT>
        implements e.r.d.g0.f {

    /**
     * A function called for every progress update.
     */
    public final Function1 callback;

    public void a(Object value) {
        h0_2.b snapshot = (h0_2.b) value;
        long transferred = snapshot.b;
        // Multiplying by 100.0 forces double division, so 512 over 2048 gives 25.0; a zero divisor
        // gives NaN or Infinity, not an exception.
        double progress = transferred * 100.0 / snapshot.this$0.n;
        callback.invoke(progress);
    }

    /**
     * Constructs a ProgressListener.
     */
    public ProgressListener(Function1 callback) {
        super();
        this.callback = callback;
    }
}
