package app.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import f.c.a.l_2;
import f.c.a.r.p;
import f.c.a.u.f_2;

/**
 * Every builder it creates is a GlideRequestBuilder, so the downcasts in its methods depend on
 * that.
 */
public class GlideRequestManager extends l_2 {

    public GlideRequestManager(f.c.a.c_2 glide, f.c.a.r.l_2 lifecycle, p treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Gif output goes through the inherited e method.
     */
    public GlideRequestBuilder<f.c.a.q.q.h.c_2> asGif() {
        return (GlideRequestBuilder<f.c.a.q.q.h.c_2>) super.e();
    }

    public GlideRequestBuilder<Bitmap> c() {
        return (GlideRequestBuilder<Bitmap>) super.c();
    }

    public GlideRequestBuilder<Drawable> d() {
        return (GlideRequestBuilder<Drawable>) super.d();
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> a(Class<ResourceType> resourceType) {
        // Uses the inherited fields b and c for the constructor.
        return new GlideRequestBuilder<>(b, this, resourceType, c);
    }

    @Override
    public GlideRequestBuilder<Drawable> a(String value) {
        return (GlideRequestBuilder<Drawable>) super.a(value);
    }

    @Override
    public GlideRequestBuilder<Drawable> a(Uri value) {
        return (GlideRequestBuilder<Drawable>) super.a(value);
    }

    @Override
    public GlideRequestBuilder<Drawable> a(Object model) {
        return (GlideRequestBuilder<Drawable>) super.a(model);
    }

    /**
     * Options that are not already GlideOptions are wrapped in a new GlideOptions first, so stored
     * options always have that type.
     */
    @Override
    public void a(f_2 requestOptions) {
        if (requestOptions instanceof GlideOptions) {
            super.a(requestOptions);
        } else {
            super.a(new GlideOptions().a(requestOptions));
        }
    }

}
