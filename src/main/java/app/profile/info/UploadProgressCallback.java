/*
 * Forwards upload progress for one certificate into the view model's progress LiveData, pairing
 * the reported percentage with the certificate's index so UploadProgressObserver can show both.
 */
package app.profile.info;

import com.tortator.ourtalk.model.ProgressUpload;
import com.tortator.ourtalk.view.profile.info.EditFellowInfoViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UploadProgressCallback extends Lambda implements Function1 {
    public final int index;
    public final EditFellowInfoViewModel viewModel;

    public UploadProgressCallback(EditFellowInfoViewModel viewModel, int index) {
        super(1);
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public Object invoke(Object percentDone) {
        double percent = ((Number) percentDone).doubleValue();
        // LiveData.setValue must run on the main thread, so the uploader has to invoke this
        // callback there.
        this.viewModel.progressData.setValue(new ProgressUpload(percent, this.index));
        return Unit.INSTANCE;
    }
}
