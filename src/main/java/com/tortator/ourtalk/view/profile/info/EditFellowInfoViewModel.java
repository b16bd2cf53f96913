/*
 * Holds the edit-profile state as two LiveData pairs, certificates and upload progress, which
 * EditFellowInfoActivity observes, and uploads certificate images to Firebase Storage.
 * uploadCertificates handles one index per call. It uploads that certificate's image under the
 * fellow's folder and reports progress through UploadProgressCallback. It then chains a follow-up
 * task whose outcome reaches UploadCertificateCallback on the main thread. A call whose index
 * equals the list size publishes the collected list instead.
 */
package com.tortator.ourtalk.view.profile.info;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import com.tortator.ourtalk.model.Certificate;
import com.tortator.ourtalk.model.ProgressUpload;

import app.data.repo.FellowRepository;
import app.realtime.firestore.FellowFirestoreDatabase;
import app.sync.storage.ErrorLogger;
import app.sync.storage.ProgressListener;
import app.sync.storage.StorageRefs;
import app.sync.storage.StorageTaskContinuation;
import app.sync.storage.UrlResultListener;
import app.ui.base.BaseViewModel;
import app.profile.info.UploadCertificateCallback;
import app.profile.info.UploadProgressCallback;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import androidx.lifecycle.MutableLiveData;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;


/*
 * This class is used to store and manage UI-related data in a lifecycle conscious way
 *
 * */
public final class EditFellowInfoViewModel extends BaseViewModel {

    /**
     * Each Mutable field is written here and also exposed, as the same object with a narrower
     * type, as the LiveData field below it, which observers use.
     */
    public final MutableLiveData<ProgressUpload> progressData;
    public final LiveData<ProgressUpload> progressLiveData;

    public final MutableLiveData<ArrayList<Certificate>> certificatesData;
    public final LiveData<ArrayList<Certificate>> certificatesLiveData;

    public final FellowRepository fellowInfoController;
    public final FellowFirestoreDatabase fellowFirestoreDatabase;
    public final StorageRefs firebaseStorageManager;


    // Uploads the certificate at index; publishes the collected list once every certificate is done
    public static final void uploadCertificates(final EditFellowInfoViewModel viewModel,
                                                final long fellowId, final List certificates, final int index, final ArrayList collected) {
        // An empty list publishes collected at once on the first call, since index 0 equals size
        // 0.
        if (index == certificates.size()) {
            viewModel.certificatesData.setValue(collected);
        } else {
            StorageRefs storageRefs = viewModel.firebaseStorageManager;
            Certificate certificate = (Certificate) certificates.get(index);
            // The callback receives the list, index, collected list and fellowId, which are
            // everything needed to carry the run past this certificate.
            UploadCertificateCallback callback = new UploadCertificateCallback(viewModel, collected, certificates, index, fellowId);
            UploadProgressCallback progressCallback = new UploadProgressCallback(viewModel, index);
            // The stored image path becomes a file Uri, and its last path segment names the
            // uploaded object.
            Uri file = Uri.fromFile(new File(certificate.getImagePath()));
            StorageReference certificateRef = storageRefs.certificatesRef;
            // Fellow 42 with an image at /x/cert.jpg uploads to 42/cert.jpg under certificatesRef,
            // so two images with the same file name share one path.
            StorageReference fileRef = certificateRef.child(fellowId + "/" + file.getLastPathSegment());
            UploadTask uploadTask = fileRef.putFile(file);
            ProgressListener progressListener = new ProgressListener<>(progressCallback);
            uploadTask.addOnProgressListener(progressListener);
            // The follow-up task is built from the callback and fileRef and runs once the upload
            // completes.
            Task urlTask = uploadTask.continueWithTask(new StorageTaskContinuation<>(callback, fileRef));
            UrlResultListener urlResultListener = new UrlResultListener<>(callback);
            // Listeners attached with this executor run on the main thread, where
            // LiveData.setValue must be called.
            Executor executor = TaskExecutors.MAIN_THREAD;
            // Success and failure go to urlResultListener, which hands the result to the callback;
            // ErrorLogger also logs failures.
            urlTask.addOnCompleteListener(executor, urlResultListener);
            urlTask.addOnFailureListener(executor, ErrorLogger.instance);
        }
    }

    public EditFellowInfoViewModel(FellowRepository fellowInfoController, FellowFirestoreDatabase fellowFirestoreDatabase,
                                   StorageRefs firebaseStorageManager) {
        super();
        this.fellowInfoController = fellowInfoController;
        this.fellowFirestoreDatabase = fellowFirestoreDatabase;
        this.firebaseStorageManager = firebaseStorageManager;
        this.progressData = new MutableLiveData<>();
        this.progressLiveData = this.progressData;
        this.certificatesData = new MutableLiveData<>();
        this.certificatesLiveData = this.certificatesData;
    }


}
