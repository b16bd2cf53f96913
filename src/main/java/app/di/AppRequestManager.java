package app.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import e.i.a.o.q;

public class AppRequestManager extends e.i.a.j {
    public AppRequestManager(e.i.a.c host, e.i.a.o.l lifecycle, q node, Context context) {
        super(host, lifecycle, node, context);
    }

    /**
     * Options of any other type are copied into a new AppRequestOptions, so the parent only
     * receives that type.
     */
    @Override
    public void p(e.i.a.r.f options) {
        AppRequestOptions appRequestOptions;
        if (options instanceof AppRequestOptions) {
            appRequestOptions = (AppRequestOptions)options;
        } else {
            appRequestOptions = new AppRequestOptions().applyOptions(options);
        }
        super.p(appRequestOptions);
    }

    /**
     * Every builder made here is an AppRequestBuilder, which the casts in l and asDrawable rely
     * on.
     */
    @Override
    public e.i.a.i k(Class type) {
        return new AppRequestBuilder<>(this.i, this, type, this.j_2);
    }

    @Override
    public e.i.a.i l() {
        return (AppRequestBuilder) k(Bitmap.class).y_3(e.i.a.j.h);
    }

    public e.i.a.i asDrawable() {
        return (AppRequestBuilder) k(Drawable.class);
    }
}
