/*
 * A RequestManager subclass that hands out GlideRequestBuilder instances. The as(Class) override
 * builds every builder. The asGif, asBitmap, asDrawable and load overrides cast the inherited
 * results, which were created through that override. setRequestOptions makes sure the stored
 * default options are GlideOptions.
 */
package app.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Gif output goes through the inherited asGif method.
     */
    public GlideRequestBuilder<GifDrawable> asGif() {
        return (GlideRequestBuilder<GifDrawable>) super.asGif();
    }

    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    /**
     * Every builder from this manager starts here, so the casts in the other methods depend on
     * this class being returned.
     */
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceType) {
        // Uses the inherited fields glide and context for the constructor.
        return new GlideRequestBuilder<>(glide, this, resourceType, context);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String value) {
        return (GlideRequestBuilder<Drawable>) super.load(value);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Uri value) {
        return (GlideRequestBuilder<Drawable>) super.load(value);
    }

    /**
     * GlideLoader passes its generic value here, so Strings, Integers and Files from it all take
     * this overload rather than load(String).
     */
    @Override
    public GlideRequestBuilder<Drawable> load(Object model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    /**
     * Both branches store a GlideOptions: plain options are first applied onto a new GlideOptions.
     */
    @Override
    public void setRequestOptions(RequestOptions requestOptions) {
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }

}
