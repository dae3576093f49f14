/*
 * Subclass of Glide's RequestOptions whose overrides only narrow the return types, so chained
 * calls keep the GlideOptions type. Each method forwards to the superclass and casts the result.
 * The cast holds while the superclass returns this object or a copy of the same class.
 * GlideRequestManager.setRequestOptions turns plain RequestOptions into this type before storing
 * them.
 */
package app.image.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * lock is re-declared so it can return this typed as GlideOptions rather than as the
     * superclass type.
     */
    public GlideOptions lock() {
        super.lock();
        return this;
    }

    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    public GlideOptions optionalFitCenter() {

        return (GlideOptions) super.optionalFitCenter();
    }

    /**
     * The int is a drawable resource id, and error takes the same kind of id.
     */
    public GlideOptions placeholder(int errorId) {
        return (GlideOptions) super.placeholder(errorId);
    }

    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    public GlideOptions useAnimationPool(boolean theme) {
        return (GlideOptions) super.useAnimationPool(theme);
    }

    /**
     * The copy is made through the superclass clone, which keeps the runtime class, so the cast to
     * GlideOptions holds.
     */
    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    public GlideOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    public GlideOptions diskCacheStrategy(DiskCacheStrategy downSampleStrategy) {
        return (GlideOptions) super.diskCacheStrategy(downSampleStrategy);
    }

    public GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    public GlideOptions error(int errorId) {
        return (GlideOptions) super.error(errorId);
    }

    public GlideOptions skipMemoryCache(boolean theme) {
        return (GlideOptions) super.skipMemoryCache(theme);
    }

    public GlideOptions override(int overrideWidth, int overrideHeight) {
        return (GlideOptions) super.override(overrideWidth, overrideHeight);
    }

    public GlideOptions signature(Key signature) {
        return (GlideOptions) super.signature(signature);
    }

    public <T> GlideOptions set(Option<T> option, T value) {
        return (GlideOptions) super.set(option, value);
    }

    public GlideOptions decode(Class<?> option) {
        return (GlideOptions) super.decode(option);
    }

    public GlideOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    public GlideOptions transform(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    /**
     * setRequestOptions calls this on a fresh instance to carry foreign options over into a
     * GlideOptions.
     */
    public GlideOptions apply(BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    /**
     * After autoClone, later changes work on copies, so the original stays untouched.
     */
    public GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }


}
