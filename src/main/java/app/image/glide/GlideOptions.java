package app.image.glide;

import android.graphics.Bitmap;

import f.c.a.i_2;
import f.c.a.q.g_2;
import f.c.a.q.h_2;
import f.c.a.q.m_2;
import f.c.a.q.o.j_2;
import f.c.a.q.q.d.n_2;
import f.c.a.u.f_2;

/**
 * Overrides only narrow return types so chained calls keep the GlideOptions type.
 */
public final class GlideOptions extends f_2 implements Cloneable {

    /**
     * Returns this rather than the result of the super call.
     */
    public GlideOptions G() {
        super.G();
        return this;
    }

    public GlideOptions H() {
        return (GlideOptions) super.H();
    }

    public GlideOptions I() {
        return (GlideOptions) super.I();
    }

    public GlideOptions J() {

        return (GlideOptions) super.J();
    }

    public GlideOptions c(int errorId) {
        return (GlideOptions) super.c(errorId);
    }

    public GlideOptions e() {
        return (GlideOptions) super.e();
    }

    public GlideOptions b(boolean theme) {
        return (GlideOptions) super.b(theme);
    }

    /**
     * A clone keeps the GlideOptions type, so copies still chain as GlideOptions.
     */
    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    public GlideOptions b() {
        return (GlideOptions) super.b();
    }

    public GlideOptions a(float sizeMultiplier) {
        return (GlideOptions) super.a(sizeMultiplier);
    }

    public GlideOptions a(j_2 downSampleStrategy) {
        return (GlideOptions) super.a(downSampleStrategy);
    }

    public GlideOptions a(i_2 priority) {
        return (GlideOptions) super.a(priority);
    }

    public GlideOptions a(int errorId) {
        return (GlideOptions) super.a(errorId);
    }

    public GlideOptions a(boolean theme) {
        return (GlideOptions) super.a(theme);
    }

    /**
     * Both values are passed through unchanged; the loaders use the same value for both.
     */
    public GlideOptions a(int overrideWidth, int overrideHeight) {
        return (GlideOptions) super.a(overrideWidth, overrideHeight);
    }

    public GlideOptions a(g_2 signature) {
        return (GlideOptions) super.a(signature);
    }

    public <T> GlideOptions a(h_2<T> option, T value) {
        return (GlideOptions) super.a(option, value);
    }

    public GlideOptions a(Class<?> option) {
        return (GlideOptions) super.a(option);
    }

    public GlideOptions a(n_2 strategy) {
        return (GlideOptions) super.a(strategy);
    }

    public GlideOptions a(m_2<Bitmap> transformation) {
        return (GlideOptions) super.a(transformation);
    }

    /**
     * Merges the given options into this one; GlideRequestManager relies on this to wrap plain
     * options.
     */
    public GlideOptions a(f.c.a.u.a_2<?> options) {
        return (GlideOptions) super.a(options);
    }

    public GlideOptions a() {
        return (GlideOptions) super.a();
    }


}
