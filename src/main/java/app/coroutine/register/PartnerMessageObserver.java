package app.coroutine.register;

import com.tortator.ourtalk.view.register_partner.RegisterPartnerActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;



/**
 * Each string received is shown unchanged as an info dialog on the register-partner screen.
 */
public final class PartnerMessageObserver<T> implements Observer {
    public final RegisterPartnerActivity activity;

    public PartnerMessageObserver(RegisterPartnerActivity registerPartnerActivity) {
        this.activity = registerPartnerActivity;
    }

    @Override // Observer
    public void onChanged(Object obj) {
        String str = (String) obj;
        RegisterPartnerActivity registerPartnerActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(str, "it");
        registerPartnerActivity.showInfoDialog(str);
    }
}
