package app.di;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;


/**
 * Every override narrows the parent's result to AppRequestOptions so chained calls keep this type;
 * each cast throws ClassCastException if the parent returns an instance of another class.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
    public AppRequestOptions applyOptions(BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public BaseRequestOptions a(BaseRequestOptions options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public BaseRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public BaseRequestOptions c_5() {
        return (AppRequestOptions) super.c_5();
    }

    /**
     * Cloning goes through c_5 instead of Object.clone, so the copy follows the parent's c_5
     * logic.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public BaseRequestOptions d(Class type) {
        return (AppRequestOptions) super.d(type);
    }

    @Override
    public BaseRequestOptions e(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.e(strategy);
    }

    @Override
    public BaseRequestOptions f(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public BaseRequestOptions g(int value) {
        return (AppRequestOptions) super.g(value);
    }

    /**
     * Sets A directly and returns this without calling the parent, so no other parent logic for i
     * runs.
     */
    @Override
    public BaseRequestOptions i() {
        A = true;
        return this;
    }

    @Override
    public BaseRequestOptions j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    public BaseRequestOptions k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public BaseRequestOptions l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public BaseRequestOptions n(int first, int second) {
        return (AppRequestOptions) super.n(first, second);
    }

    @Override
    public BaseRequestOptions o(int value) {
        return (AppRequestOptions) super.o(value);
    }

    @Override
    public BaseRequestOptions p(Priority priority) {
        return (AppRequestOptions) super.p(priority);
    }

    @Override
    public BaseRequestOptions r(Option option, Object value) {
        return (AppRequestOptions) super.r(option, value);
    }

    @Override
    public BaseRequestOptions s(Key key) {
        return (AppRequestOptions) super.s(key);
    }

    @Override
    public BaseRequestOptions t(boolean flag) {
        return (AppRequestOptions) super.t(flag);
    }

    @Override
    public BaseRequestOptions w(boolean flag) {
        return (AppRequestOptions) super.w(flag);
    }
}
