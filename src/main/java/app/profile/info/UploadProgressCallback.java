package app.profile.info;

import com.tortator.ourtalk.model.ProgressUpload;
import com.tortator.ourtalk.view.profile.info.EditFellowInfoViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps each reported percentage with this upload's index into a ProgressUpload for progressData.
 */
public final class UploadProgressCallback extends Lambda implements Function1 {
    public final int $index;
    public final EditFellowInfoViewModel this$0;

    public UploadProgressCallback(EditFellowInfoViewModel editFellowInfoViewModel, int index) {
        super(1);
        this.this$0 = editFellowInfoViewModel;
        this.$index = index;
    }

    @Override
    public Object invoke(Object o) {
        double percent = ((Number) o).doubleValue();
        this.this$0.progressData.setValue(new ProgressUpload(percent, this.$index));
        return Unit.INSTANCE;
    }
}
