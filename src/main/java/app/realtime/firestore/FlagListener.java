package app.realtime.firestore;

import app.realtime.database.BooleanTypeToken;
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
    public final com.google.firebase.database.DatabaseReference isOnlineRef;
    /**
     * The other reference that is updated.
     */
    public final com.google.firebase.database.DatabaseReference lastOnlineRef;

    /**
     * Cancellation is ignored, so neither reference is touched.
     */
    @Override
    public void onCancelled(com.google.firebase.database.DatabaseError error) {
    }

    @Override
    public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
        final Boolean flag = dataSnapshot.getValue(new BooleanTypeToken());

        // Only an explicit true triggers the updates; null or false leaves both references
        // untouched.
        if (flag != null ? flag : false) {
            isOnlineRef.onDisconnect().removeValue();
            lastOnlineRef.onDisconnect().setValue(TimeFormatter.Companion.currentTime());
            // Written last, after both references have been acted on.
            isOnlineRef.setValue(Boolean.TRUE);
        }
    }

    /**
     * Constructs a FlagListener.
     *
     * @param isOnlineRef   The reference whose value is set to true
     * @param lastOnlineRef The other reference that is updated
     */
    public FlagListener(com.google.firebase.database.DatabaseReference isOnlineRef, com.google.firebase.database.DatabaseReference lastOnlineRef) {
        super();

        this.isOnlineRef = isOnlineRef;
        this.lastOnlineRef = lastOnlineRef;
    }
}
