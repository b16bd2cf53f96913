package app.sync.storage;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

/**
 * An object that holds Firebase Storage references.
 */
public final class StorageRefs {

    /**
     * A reference to the root of the storage bucket.
     */
    public final StorageReference rootRef;

    /**
     * A reference to the "Certificates" directory.
     */
    public final StorageReference certificatesRef;

    /**
     * A reference to the "avatar" directory.
     */
    public final StorageReference avatarRef;

    /**
     * Constructs a StorageRefs.
     */
    public StorageRefs() {
        super();
        // Root reference of the default app's storage bucket
        this.rootRef = FirebaseStorage.getInstance().getReference();

        // Both directories sit directly under the bucket root.
        this.certificatesRef = rootRef.child("Certificates");
        this.avatarRef = rootRef.child("avatar");
    }
}
