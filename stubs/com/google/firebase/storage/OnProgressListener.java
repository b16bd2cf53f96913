// Stand-in for Firebase Storage's OnProgressListener (the SDK is not served here).
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
