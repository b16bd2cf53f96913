/*
 * When the list of uploaded certificates arrives, records them on the fellow being edited and,
 * half a second later, closes the progress dialog and saves the fellow through
 * DismissProgressRunnable. Nothing happens once the activity is destroyed.
 */
package app.profile.info;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.tortator.ourtalk.model.Certificate;
import com.tortator.ourtalk.model.Fellow;
import com.tortator.ourtalk.model.FellowKt;
import com.tortator.ourtalk.view.profile.info.EditFellowInfoActivity;


import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class CertificateUpdateObserver<T> implements Observer<T> {

    public final EditFellowInfoActivity activity;

    public CertificateUpdateObserver(EditFellowInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(T value) {
        ArrayList<Certificate> certificates = (ArrayList) value;
        if (!this.activity.isDestroyed()) {
            Fellow fellow = this.activity.fellow;
            if (fellow != null) {
                Intrinsics.checkNotNullExpressionValue(certificates, "it");
                FellowKt.updateAddedCertificate(fellow, certificates);
            }
            // The delayed task is posted to the main looper, so the dismissal and the save run on
            // the UI thread; it is posted even when no fellow is loaded.
            new Handler(Looper.getMainLooper()).postDelayed(new DismissProgressRunnable(this), 500L);
        }
    }
}
