package app.ui;

import android.content.Context;
import android.net.Uri;
import android.os.StrictMode;

import androidx.core.content.FileProvider;

import d0.q.c.j;

import java.io.File;

public final class FileUriHelper {

    public final Context context;

    public FileUriHelper(Context context) {
        j.e(context, "context");
        this.context = context;
    }

    public final Uri toUri(File file) {
        j.e(file, "file");
        Uri fileUri;
        try {
            // The authority is the package name plus ".WeTalkFileProvider", so it follows the
            // application id.
            fileUri = FileProvider.b(context, context.getPackageName() + ".WeTalkFileProvider", file);
            j.d(fileUri, "FileProvider.getUriForFi\u2026       file\n            )");
        } catch (IllegalArgumentException e) {
            // Replaces the whole process VM policy with an empty one before a file Uri is handed
            // out.
            StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
            StrictMode.setVmPolicy(policy);
            fileUri = Uri.fromFile(file);
            j.d(fileUri, "Uri.fromFile(file)");
        }
        return fileUri;
    }
}
