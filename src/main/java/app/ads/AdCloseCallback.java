package app.ads;

import e.r.b.c.a.a;
import e.r.b.c.a.l;

public final class AdCloseCallback extends l {
    public final InterstitialLoadCallback interstitialCallback;

    public AdCloseCallback(InterstitialLoadCallback interstitialCallback) {
        super();
        this.interstitialCallback = interstitialCallback;
    }

    @Override
    public void c() {
        this.interstitialCallback.manager.dismissDialog();
    }

    @Override
    public void a() {
        interstitialCallback.manager.dismissDialog();
        DismissListener listener = this.interstitialCallback.listener;

        if (listener != null) {
            listener.onFinished();
        }
    }

	@Override
	public void b(a p0) {
		interstitialCallback.manager.dismissDialog();
		DismissListener listener = this.interstitialCallback.listener;

		if (listener != null) {
			listener.onFinished();
		}
	}
}
