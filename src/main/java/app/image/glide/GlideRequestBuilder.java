/*
 * A request builder that keeps its own type through Glide's fluent chain. Every override calls the
 * RequestBuilder method and casts the result back, so callers such as GlideLoader can chain
 * centerCrop, placeholder or transition and still hold a GlideRequestBuilder. Instances are made
 * by GlideRequestManager through its as(Class) override. The request starts only when into is
 * called on the final builder. TranscodeType is the resource delivered to the target, for example
 * Drawable for plain loads and Bitmap after asBitmap.
 */
package app.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * The casts in this class assume the superclass returns this builder or a clone of it. A clone
 * keeps the runtime class, so the cast holds either way.
 */
public class GlideRequestBuilder<TranscodeType>
        extends RequestBuilder<TranscodeType>
        implements Cloneable {

    /**
     * Instances come from GlideRequestManager.as(Class), which passes its own glide and context.
     */
    public GlideRequestBuilder(Glide glide,
                               RequestManager requestManager,
                               Class<TranscodeType> transcodeClass,
                               Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The transform methods keep the GlideRequestBuilder type.
     */
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
    }

    public GlideRequestBuilder<TranscodeType> centerInside() {
        return (GlideRequestBuilder<TranscodeType>) super.centerInside();
    }

    public GlideRequestBuilder<TranscodeType> circleCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.circleCrop();
    }

    public GlideRequestBuilder<TranscodeType> fitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * lock is overridden only to return this, typed as this class.
     */
    public GlideRequestBuilder<TranscodeType> lock() {
        super.lock();
        return this;
    }

    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {

        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }


    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }


    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean theme) {
        return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(theme);
    }

    /**
     * placeholder and error take a drawable resource id, and GlideLoader passes sizes[0] to both.
     */
    public GlideRequestBuilder<TranscodeType> placeholder(int errorId) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(errorId);
    }

    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy downSampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(downSampleStrategy);
    }

    public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    public GlideRequestBuilder<TranscodeType> error(int errorId) {
        return (GlideRequestBuilder<TranscodeType>) super.error(errorId);
    }

    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean theme) {
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(theme);
    }

    /**
     * override fixes the decoded width and height in pixels instead of using the target's measured
     * size.
     */
    public GlideRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }

    public GlideRequestBuilder<TranscodeType> signature(Key signature) {
        return (GlideRequestBuilder<TranscodeType>) super.signature(signature);
    }

    /**
     * T ties the stored value's type to the option it is set for.
     */
    public <T> GlideRequestBuilder<TranscodeType> set(Option<T> option, T value) {
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    public GlideRequestBuilder<TranscodeType> decode(Class<?> option) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(option);
    }

    public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    /**
     * Takes a Bitmap transformation, applied to the decoded bitmap before transcoding.
     */
    public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(options);
    }

    /**
     * The suppression covers the cast back to this class. The wildcard accepts options for a
     * supertype of TranscodeType, as with BitmapTransitionOptions on the Bitmap builder in
     * GlideLoader.
     */
    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * The listener must be typed to the same TranscodeType as this builder.
     */
    public GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    /**
     * The three load overloads keep model loading typed as GlideRequestBuilder.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        // These casts go through the raw class and reach the typed return by an unchecked
        // conversion.
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String value) {
        return (GlideRequestBuilder) super.load(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Uri value) {
        return (GlideRequestBuilder) super.load(value);
    }

}
