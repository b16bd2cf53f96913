// Stand-in for Firebase Storage's StorageReference (the SDK is not served here): a path under the
// stand-in's folder; the download URL is the file's own URI, which Glide and the app can open.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "").replaceAll("/+", "/");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    /** Uploads the file on the main looper, telling the progress listeners as the bytes go. */
    public UploadTask putFile(Uri uri) {
        return new UploadTask(new File(storage.root, path), uri);
    }

    public Task<Uri> getDownloadUrl() {
        File file = new File(storage.root, path);
        if (!file.isFile()) return Tasks.forException(new FileNotFoundException("Object does not exist at location."));
        return Tasks.forResult(Uri.fromFile(file));
    }
}
