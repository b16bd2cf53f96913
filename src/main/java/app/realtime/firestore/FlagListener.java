package app.realtime.firestore;

import e.r.d.s.t;

import app.ui.style.TimeFormatter;

/**
 * A value listener that, once the observed boolean flag is true, updates two references.
 */
public final class FlagListener
        implements t {

    /**
     * The reference whose value is set to true.
     */
    public final e.r.d.s.g ref;
    /**
     * The other reference that is updated.
     */
    public final e.r.d.s.g otherRef;

    /**
     * Cancellation is ignored, so neither reference is touched.
     */
    @Override
    public void a(e.r.d.s.c error) {
    }

    @Override
    public void b(e.r.d.s.b dataSnapshot) {
        final Boolean flag = dataSnapshot.c(new FlagTypeToken());

        // Only an explicit true triggers the updates; null or false leaves both references
        // untouched.
        if (flag != null ? flag : false) {
            ref.l().a();
            otherRef.l().b(TimeFormatter.Companion.currentTime());
            // Written last, after both references have been acted on.
            ref.o(Boolean.TRUE);
        }
    }

    /**
     * Constructs a FlagListener.
     *
     * @param ref      The reference whose value is set to true
     * @param otherRef The other reference that is updated
     */
    public FlagListener(e.r.d.s.g ref, e.r.d.s.g otherRef) {
        super();

        this.ref = ref;
        this.otherRef = otherRef;
    }
}
