package unnamed;

import android.view.View;
import androidx.appcompat.app.AlertDialog;


/**
 * Code 0 passes CAMERA and code 1 passes GALLERY to target, then dialog is dismissed. Any other
 * code throws NullPointerException.
 */
public final class ImageSourceClickListener implements View.OnClickListener {
    public final int action;
    public final Object dialog;
    public final Object target;

    public ImageSourceClickListener(int action, Object target, Object dialog) {
        this.action = action;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action == 0) {
            ((e.q.b.b.d.b) this.target).a(e.q.b.b.c.a.CAMERA);
            ((AlertDialog) this.dialog).dismiss();
        } else if (action == 1) {
            ((e.q.b.b.d.b) this.target).a(e.q.b.b.c.a.GALLERY);
            ((AlertDialog) this.dialog).dismiss();
        } else {
            throw null;
        }
    }
}
