package app.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;


public class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide host, Lifecycle lifecycle, RequestManagerTreeNode node, Context context) {
        super(host, lifecycle, node, context);
    }

    /**
     * Options of any other type are copied into a new AppRequestOptions, so the parent only
     * receives that type.
     */
    @Override
    public void p(RequestOptions options) {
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
    public RequestBuilder k(Class type) {
        return new AppRequestBuilder<>(this.i, this, type, this.j_2);
    }

    @Override
    public RequestBuilder l() {
        return (AppRequestBuilder) k(Bitmap.class).y_3(RequestManager.h);
    }

    public RequestBuilder asDrawable() {
        return (AppRequestBuilder) k(Drawable.class);
    }
}
