package app.coroutine.register;

import com.tortator.ourtalk.view.register_partner.RegisterPartnerActivity;

import d0.q.c.j;

import x.r.v;

/**
 * Each string received is shown unchanged as an info dialog on the register-partner screen.
 */
public final class PartnerMessageObserver<T> implements v {
    public final RegisterPartnerActivity activity;

    public PartnerMessageObserver(RegisterPartnerActivity registerPartnerActivity) {
        this.activity = registerPartnerActivity;
    }

    @Override // x.r.v
    public void a(Object obj) {
        String str = (String) obj;
        RegisterPartnerActivity registerPartnerActivity = this.activity;
        j.d(str, "it");
        registerPartnerActivity.showInfoDialog(str);
    }
}
