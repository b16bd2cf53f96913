package app.ui;

import android.content.Context;
import android.net.Uri;
import android.os.StrictMode;

import androidx.core.content.FileProvider;


import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class FileUriHelper {

    public final Context context;

    public FileUriHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final Uri toUri(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        Uri fileUri;
        try {
            // The authority is the package name plus ".WeTalkFileProvider", so it follows the
            // application id.
            fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".WeTalkFileProvider", file);
            Intrinsics.checkNotNullExpressionValue(fileUri, "FileProvider.getUriForFi\u2026       file\n            )");
        } catch (IllegalArgumentException e) {
            // Replaces the whole process VM policy with an empty one before a file Uri is handed
            // out.
            StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
            StrictMode.setVmPolicy(policy);
            fileUri = Uri.fromFile(file);
            Intrinsics.checkNotNullExpressionValue(fileUri, "Uri.fromFile(file)");
        }
        return fileUri;
    }
}
