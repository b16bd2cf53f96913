package app.profile.info;

import com.tortator.ourtalk.model.ProgressUpload;
import com.tortator.ourtalk.view.profile.info.EditFellowInfoViewModel;

/**
 * Wraps each reported percentage with this upload's index into a ProgressUpload for progressData.
 */
public final class UploadProgressCallback extends d0.q.c.k implements d0.q.b.l {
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
        this.this$0.progressData.j(new ProgressUpload(percent, this.$index));
        return d0.l.a;
    }
}
