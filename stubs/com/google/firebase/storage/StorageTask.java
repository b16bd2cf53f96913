// Stand-in for Firebase Storage's StorageTask (the SDK is not served here): its outcome is a real
// Play services Task, and progress goes to the listeners added on it.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

public abstract class StorageTask<ResultT> {
    final TaskCompletionSource<ResultT> source = new TaskCompletionSource<>();
    final List<OnProgressListener<? super ResultT>> progressListeners = new ArrayList<>();

    public StorageTask<ResultT> addOnProgressListener(OnProgressListener<? super ResultT> listener) {
        progressListeners.add(listener);
        return this;
    }

    public <ContinuationResultT> Task<ContinuationResultT> continueWithTask(
            Continuation<ResultT, Task<ContinuationResultT>> continuation) {
        return source.getTask().continueWithTask(continuation);
    }
}
