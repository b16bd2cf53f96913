package app.realtime.database;

import e.r.d.s.t;

/**
 * A value listener that acts on the reference once the observed boolean flag is true.
 */
public final class ExistenceListener
        implements t {

    /**
     * The reference acted on.
     */
    public final e.r.d.s.g ref;

    /**
     * Cancellation is ignored, and nothing is retried or reported.
     */
    @Override
    public void a(e.r.d.s.c error) {
    }

    @Override
    public void b(e.r.d.s.b dataSnapshot) {
        e.r.d.s.l<Boolean> typeToken = new BooleanTypeToken();
        Boolean value = dataSnapshot.c(typeToken);
        // A missing value counts as false, so the reference is acted on only for an explicit true.
        if (value != null ? value : false) {
            ref.l().a();
        }
    }

    /**
     * Constructs an ExistenceListener.
     *
     * @param ref The reference acted on
     */
    public ExistenceListener(e.r.d.s.g ref) {
        super();
        this.ref = ref;
    }
}
