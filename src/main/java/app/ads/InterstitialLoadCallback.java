package app.ads;

import android.app.Activity;

import e.r.b.c.a.m;
import e.r.b.c.a.z.a;
import e.r.b.c.a.z.b;

public final class InterstitialLoadCallback extends b {
    public final AdManager manager;
    public final DismissListener listener;
    public final Activity activity;

    public InterstitialLoadCallback(AdManager manager, DismissListener listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void b(Object interstitialAd) {
        a interstitialAd1 = (a) interstitialAd;

        AdCloseCallback callback = new AdCloseCallback(this);
        interstitialAd1.b(callback);

        interstitialAd1.d(activity);
        manager.dismissDialog();
    }


    @Override
    public void a(m adError) {
        manager.dismissDialog();
        DismissListener listener = this.listener;
        if (listener != null) {
            listener.onFinished();
        }
    }
}
