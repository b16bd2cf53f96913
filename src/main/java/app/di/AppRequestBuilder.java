package app.di;

import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;


/**
 * Every override narrows the parent's result to AppRequestBuilder so chained calls keep this type;
 * the casts throw ClassCastException if a parent method returns another class.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder implements Cloneable {
    public AppRequestBuilder(Glide host, RequestManager manager, Class type, Context context) {
        super(host, manager, type, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> c_5() {
        return (AppRequestBuilder) super.c_5();
    }

    public AppRequestBuilder<TranscodeType> H(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (AppRequestBuilder) super.H(transitionOptions);
    }

    /**
     * applyOptions, a and y_3 all end in the parent's y_3, so they behave identically.
     */
    public AppRequestBuilder<TranscodeType> applyOptions(BaseRequestOptions<?> options) {
        return (AppRequestBuilder) super.y_3(options);
    }

    /**
     * E forwards to F rather than the parent's E; the cast requires F to return an
     * AppRequestBuilder.
     */
    @Override
    public RequestBuilder E(Object model) {
        return (AppRequestBuilder) F(model);
    }

    @Override
    public BaseRequestOptions a(BaseRequestOptions options) {
        return (AppRequestBuilder) super.y_3(options);
    }

    @Override
    public BaseRequestOptions d(Class type) {
        return (AppRequestBuilder) super.d(type);
    }

    @Override
    public BaseRequestOptions e(DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.e(strategy);
    }

    @Override
    public BaseRequestOptions f(DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.f(strategy);
    }

    @Override
    public BaseRequestOptions g(int value) {
        return (AppRequestBuilder) super.g(value);
    }

    /**
     * Sets A and returns this without calling the parent, so no other parent logic for i runs.
     */
    @Override
    public BaseRequestOptions i() {
        A = true;
        return this;
    }

    @Override
    public BaseRequestOptions j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public BaseRequestOptions k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public BaseRequestOptions l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public BaseRequestOptions n(int first, int second) {
        return (AppRequestBuilder) super.n(first, second);
    }

    @Override
    public BaseRequestOptions o(int value) {
        return (AppRequestBuilder) super.o(value);
    }

    @Override
    public BaseRequestOptions p(Priority priority) {
        return (AppRequestBuilder) super.p(priority);
    }

    @Override
    public BaseRequestOptions r(Option option, Object value) {
        return (AppRequestBuilder) super.r(option, value);
    }

    @Override
    public BaseRequestOptions s(Key key) {
        return (AppRequestBuilder) super.s(key);
    }

    @Override
    public BaseRequestOptions t(boolean flag) {
        return (AppRequestBuilder) super.t(flag);
    }

    @Override
    public BaseRequestOptions w(boolean flag) {
        return (AppRequestBuilder) super.w(flag);
    }

    @Override
    public RequestBuilder x(RequestListener listener) {
        return (AppRequestBuilder) super.x(listener);
    }

    @Override
    public RequestBuilder y_3(BaseRequestOptions options) {
        return (AppRequestBuilder) super.y_3(options);
    }

    /**
     * clone delegates to c_5, so the copy is built the same way as c_5's.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return c_5();
    }
}
