/*
 * Shows each observed String value in the activity's info dialog. The value is cast to String, and
 * a null one is rejected before the dialog opens.
 */
package app.coroutine.register;

import com.tortator.ourtalk.view.register_partner.RegisterPartnerActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;



public final class PartnerMessageObserver<T> implements Observer {
    public final RegisterPartnerActivity activity;

    public PartnerMessageObserver(RegisterPartnerActivity activity) {
        this.activity = activity;
    }

    @Override // Observer
    public void onChanged(Object value) {
        String message = (String) value;
        Intrinsics.checkNotNullExpressionValue(message, "it");
        activity.showInfoDialog(message);
    }
}
