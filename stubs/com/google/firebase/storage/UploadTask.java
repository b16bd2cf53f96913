// Stand-in for Firebase Storage's UploadTask (the SDK is not served here): copies a local file
// (file: URI) into the stand-in's folder on the main looper, 64 KiB at a time.
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the file at the URI's path in one task on the main looper, unlike Firebase Storage, which
 * uploads off the main thread and also opens content: URIs.
 */
public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask(File target, Uri uri) {
        new Handler(Looper.getMainLooper()).post(() -> upload(target, new File(uri.getPath())));
    }

    private void upload(File target, File file) {
        long total = file.length(), sent = 0;
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[65536];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                sent += n;
                for (OnProgressListener<? super TaskSnapshot> listener : progressListeners) {
                    listener.onProgress(new TaskSnapshot(sent, total));
                }
            }
        } catch (IOException e) {
            source.setException(e);
            return;
        }
        source.setResult(new TaskSnapshot(sent, total));
    }

    public static class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
