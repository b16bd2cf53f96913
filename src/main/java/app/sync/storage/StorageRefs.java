package app.sync.storage;

import com.google.android.gms.common.internal.Preconditions;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import e.r.d.g0.i;

import java.io.UnsupportedEncodingException;

/**
 * An object that holds Firebase Storage references.
 */
public final class StorageRefs {

    /**
     * A reference to the root of the storage bucket.
     */
    public final i rootRef;

    /**
     * A reference to the "Certificates" directory.
     */
    public final i certificatesRef;

    /**
     * A reference to the "avatar" directory.
     */
    public final i avatarRef;

    /**
     * Constructs a StorageRefs.
     */
    public StorageRefs() {
        super();
        // Storage instance for the default app and its bucket
        e.r.d.d app = e.r.d.d.c();
        Preconditions.checkArgument(true, "You must call FirebaseApp.initialize() first.");
        Preconditions.checkArgument(true, "Null is not a valid value for the FirebaseApp.");
        app.a();
        String bucket = app.f_3.f;
        e.r.d.g0.b storage;
        // With no configured bucket, no bucket URI is passed when creating the storage.
        if (bucket == null) {
            storage = e.r.d.g0.b.a(app, null);
        } else {
            try {
                app.a();
                storage = e.r.d.g0.b.a(app, e.r.d.g0.i0.f.b("gs://" + app.f_3.f));
            } catch (UnsupportedEncodingException e) {
                Log.e("FirebaseStorage", "Unable to parse bucket:" + bucket, e);
                // A parse failure is logged with the bucket name, then rethrown without the
                // original exception as cause.
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }
        }

        // Root reference of the bucket
        if (TextUtils.isEmpty(storage.c)) {
            throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
        }
        Uri uri = new Uri.Builder().scheme("gs").authority(storage.c).path("/").build();
        Preconditions.checkNotNull(uri, "uri must not be null");
        String bucketName = storage.c;
        Preconditions.checkArgument(TextUtils.isEmpty(bucketName) || uri.getAuthority().equalsIgnoreCase(bucketName),
                "The supplied bucketname does not match the storage bucket of the current instance.");
        this.rootRef = new i(uri, storage);

        // Both directories sit directly under the bucket root.
        this.certificatesRef = rootRef.b("Certificates");
        this.avatarRef = rootRef.b("avatar");
    }
}
