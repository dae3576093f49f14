package app.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import f.c.a.i_2;
import f.c.a.k_2;
import f.c.a.l_2;
import f.c.a.q.g_2;
import f.c.a.q.h_2;
import f.c.a.q.m_2;
import f.c.a.q.o.j_2;
import f.c.a.q.q.d.n_2;

/**
 * Each override only casts the super result back to this type so chained calls keep
 * GlideRequestBuilder.
 */
public class GlideRequestBuilder<TranscodeType>
        extends k_2<TranscodeType>
        implements Cloneable {

    /**
     * Instances come from GlideRequestManager.a(Class), which passes its own glide and context.
     */
    public GlideRequestBuilder(f.c.a.c_2 glide,
                               l_2 requestManager,
                               Class<TranscodeType> transcodeClass,
                               Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The friendlier names map onto the inherited single-letter transform methods.
     */
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.b();
    }

    public GlideRequestBuilder<TranscodeType> centerInside() {
        return (GlideRequestBuilder<TranscodeType>) super.c();
    }

    public GlideRequestBuilder<TranscodeType> circleCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.d();
    }

    public GlideRequestBuilder<TranscodeType> fitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.e();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Returns this rather than the result of the super call.
     */
    public GlideRequestBuilder<TranscodeType> G() {
        super.G();
        return this;
    }

    public GlideRequestBuilder<TranscodeType> H() {

        return (GlideRequestBuilder<TranscodeType>) super.H();
    }


    public GlideRequestBuilder<TranscodeType> I() {
        return (GlideRequestBuilder<TranscodeType>) super.I();
    }


    public GlideRequestBuilder<TranscodeType> J() {
        return (GlideRequestBuilder<TranscodeType>) super.J();
    }

    public GlideRequestBuilder<TranscodeType> b(boolean theme) {
        return (GlideRequestBuilder<TranscodeType>) super.b(theme);
    }

    public GlideRequestBuilder<TranscodeType> c(int errorId) {
        return (GlideRequestBuilder<TranscodeType>) super.c(errorId);
    }

    public GlideRequestBuilder<TranscodeType> a(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    public GlideRequestBuilder<TranscodeType> a(j_2 downSampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(downSampleStrategy);
    }

    public GlideRequestBuilder<TranscodeType> a(i_2 priority) {
        return (GlideRequestBuilder<TranscodeType>) super.a(priority);
    }

    public GlideRequestBuilder<TranscodeType> a(int errorId) {
        return (GlideRequestBuilder<TranscodeType>) super.a(errorId);
    }

    public GlideRequestBuilder<TranscodeType> a(boolean theme) {
        return (GlideRequestBuilder<TranscodeType>) super.a(theme);
    }

    public GlideRequestBuilder<TranscodeType> a(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder<TranscodeType>) super.a(overrideWidth, overrideHeight);
    }

    public GlideRequestBuilder<TranscodeType> a(g_2 signature) {
        return (GlideRequestBuilder<TranscodeType>) super.a(signature);
    }

    public <T> GlideRequestBuilder<TranscodeType> a(h_2<T> option, T value) {
        return (GlideRequestBuilder<TranscodeType>) super.a(option, value);
    }

    public GlideRequestBuilder<TranscodeType> a(Class<?> option) {
        return (GlideRequestBuilder<TranscodeType>) super.a(option);
    }

    public GlideRequestBuilder<TranscodeType> a(n_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(strategy);
    }

    public GlideRequestBuilder<TranscodeType> a(m_2<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.a(transformation);
    }

    public GlideRequestBuilder<TranscodeType> a(f.c.a.u.a_2<?> options) {
        return (GlideRequestBuilder<TranscodeType>) super.a(options);
    }

    /**
     * The unchecked cast is safe only as long as the super call returns this builder.
     */
    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<TranscodeType> a(f.c.a.m_2<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.a(transitionOptions);
    }

    public GlideRequestBuilder<TranscodeType> a(f.c.a.u.e_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.a(requestListener);
    }

    /**
     * The three a overloads keep model loading typed as GlideRequestBuilder.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> a(Object model) {
        return (GlideRequestBuilder) super.a(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(String value) {
        return (GlideRequestBuilder) super.a(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Uri value) {
        return (GlideRequestBuilder) super.a(value);
    }

}
