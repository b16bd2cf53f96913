/*
 * A Glide request builder whose overrides each call the parent method and cast the result to
 * AppRequestBuilder, so a chain of option calls keeps this type. The casts hold because Glide's
 * builder methods return the same builder or a clone, and a clone made through Object.clone keeps
 * the runtime class. AppRequestManager.as creates the builders that manager hands out, so those
 * are all of this type.
 */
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


public class AppRequestBuilder<TranscodeType> extends RequestBuilder implements Cloneable {
    /**
     * Hands the Glide instance, the owning request manager, the class of the resource to produce
     * and the context straight to Glide's builder; nothing else is kept here.
     */
    public AppRequestBuilder(Glide host, RequestManager manager, Class type, Context context) {
        super(host, manager, type, context);
    }

    /**
     * Copies through Glide's clone, so the copy has this class and the cast succeeds.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

    public AppRequestBuilder<TranscodeType> transition(TransitionOptions transitionOptions) {
        return (AppRequestBuilder) super.transition(transitionOptions);
    }

    /**
     * Merges the given options into this builder's options, and the result is still typed as this
     * subclass for further chaining.
     */
    @Override
    public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions options) {
        return (AppRequestBuilder) super.apply(options);
    }

    /**
     * The cast requires the parent's load to return an AppRequestBuilder.
     */
    @Override
    public RequestBuilder load(Object model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public BaseRequestOptions decode(Class type) {
        return (AppRequestBuilder) super.decode(type);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.downsample(strategy);
    }

    /**
     * Takes a drawable resource id that Glide shows when the load fails.
     */
    @Override
    public BaseRequestOptions error(int value) {
        return (AppRequestBuilder) super.error(value);
    }

    /**
     * After lock, Glide rejects further option changes on this object unless they are made on a
     * clone.
     */
    @Override
    public BaseRequestOptions lock() {
        return (AppRequestBuilder) super.lock();
    }

    @Override
    public BaseRequestOptions optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public BaseRequestOptions optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public BaseRequestOptions optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    /**
     * Glide reads the two values as the target width and height in pixels.
     */
    @Override
    public BaseRequestOptions override(int first, int second) {
        return (AppRequestBuilder) super.override(first, second);
    }

    /**
     * Takes a drawable resource id that Glide shows while the load is in progress.
     */
    @Override
    public BaseRequestOptions placeholder(int value) {
        return (AppRequestBuilder) super.placeholder(value);
    }

    @Override
    public BaseRequestOptions priority(Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    public BaseRequestOptions set(Option option, Object value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public BaseRequestOptions signature(Key key) {
        return (AppRequestBuilder) super.signature(key);
    }

    @Override
    public BaseRequestOptions skipMemoryCache(boolean flag) {
        return (AppRequestBuilder) super.skipMemoryCache(flag);
    }

    @Override
    public BaseRequestOptions useAnimationPool(boolean flag) {
        return (AppRequestBuilder) super.useAnimationPool(flag);
    }

    /**
     * Glide keeps this as the only listener, replacing any added earlier; the returned builder is
     * cast back to this class.
     */
    @Override
    public RequestBuilder listener(RequestListener listener) {
        return (AppRequestBuilder) super.listener(listener);
    }
}
