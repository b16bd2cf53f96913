/*
 * A Glide request manager that keeps its default options as AppRequestOptions and hands out
 * AppRequestBuilder instances for every load type.
 */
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
     * Options that are already AppRequestOptions are stored as given; any other RequestOptions,
     * such as a plain center-crop set, are copied onto a fresh AppRequestOptions by apply, so the
     * parent always receives this subclass.
     */
    @Override
    public void setRequestOptions(RequestOptions options) {
        AppRequestOptions appRequestOptions;
        if (options instanceof AppRequestOptions) {
            appRequestOptions = (AppRequestOptions)options;
        } else {
            appRequestOptions = new AppRequestOptions().apply(options);
        }
        super.setRequestOptions(appRequestOptions);
    }

    /**
     * Every builder made here is an AppRequestBuilder, which the casts in asBitmap and asDrawable rely
     * on.
     */
    @Override
    public RequestBuilder as(Class type) {
        return new AppRequestBuilder<>(this.glide, this, type, this.context);
    }

    /**
     * Glide's asBitmap goes through as(Bitmap.class), which the override above answers with an
     * AppRequestBuilder.
     */
    @Override
    public RequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    public RequestBuilder asDrawable() {
        return (AppRequestBuilder) as(Drawable.class);
    }
}
