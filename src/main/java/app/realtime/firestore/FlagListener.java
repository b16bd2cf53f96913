package app.realtime.firestore;

import com.google.firebase.database.ValueEventListener;

import app.ui.style.TimeFormatter;

/**
 * A value listener that, once the observed boolean flag is true, updates two references.
 */
public final class FlagListener
        implements ValueEventListener {

    /**
     * The reference whose value is set to true.
     */
    public final com.google.firebase.database.DatabaseReference ref;
    /**
     * The other reference that is updated.
     */
    public final com.google.firebase.database.DatabaseReference otherRef;

    /**
     * Cancellation is ignored, so neither reference is touched.
     */
    @Override
    public void onCancelled(com.google.firebase.database.DatabaseError error) {
    }

    @Override
    public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
        final Boolean flag = dataSnapshot.getValue(new FlagTypeToken());

        // Only an explicit true triggers the updates; null or false leaves both references
        // untouched.
        if (flag != null ? flag : false) {
            ref.onDisconnect().removeValue();
            otherRef.onDisconnect().setValue(TimeFormatter.Companion.currentTime());
            // Written last, after both references have been acted on.
            ref.setValue(Boolean.TRUE);
        }
    }

    /**
     * Constructs a FlagListener.
     *
     * @param ref      The reference whose value is set to true
     * @param otherRef The other reference that is updated
     */
    public FlagListener(com.google.firebase.database.DatabaseReference ref, com.google.firebase.database.DatabaseReference otherRef) {
        super();

        this.ref = ref;
        this.otherRef = otherRef;
    }
}
