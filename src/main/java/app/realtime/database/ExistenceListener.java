package app.realtime.database;

import com.google.firebase.database.ValueEventListener;

/**
 * A value listener that acts on the reference once the observed boolean flag is true.
 */
public final class ExistenceListener
        implements ValueEventListener {

    /**
     * The reference acted on.
     */
    public final com.google.firebase.database.DatabaseReference ref;

    /**
     * Cancellation is ignored, and nothing is retried or reported.
     */
    @Override
    public void onCancelled(com.google.firebase.database.DatabaseError error) {
    }

    @Override
    public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
        Boolean value = dataSnapshot.getValue(new BooleanTypeToken());
        // A missing value counts as false, so the reference is acted on only for an explicit true.
        if (value != null ? value : false) {
            ref.onDisconnect().removeValue();
        }
    }

    /**
     * Constructs an ExistenceListener.
     *
     * @param ref The reference acted on
     */
    public ExistenceListener(com.google.firebase.database.DatabaseReference ref) {
        super();
        this.ref = ref;
    }
}
