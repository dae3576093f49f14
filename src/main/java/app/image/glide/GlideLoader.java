package app.image.glide;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.BaseApplication;
import app.image.ImageLoaderRouter;
import app.image.ScaleType;
import app.image.transform.Transformation;
import app.image.transform.Transforms;
import app.utils.StringUtils;

import f.c.a.u.f_2;
import f.c.a.q.q.d.g_2;

public class GlideLoader {

    /**
     * CenterCrop is the default scale type.
     */
    public static <W, L> void load(ImageView imageView, W worker, L value, int... sizes) {
        GlideLoader.load(imageView, worker, value, ScaleType.CenterCrop, sizes);
    }

    public static <W, L> void load(ImageView imageView, W worker, L value, ScaleType scaleType, int... sizes) {
        if (null == imageView) {
            return ;
        }

        // Null when the worker is null, finishing, destroyed or detached, so the load is skipped.
        GlideRequestManager requests = GlideLoader.getRequestManager(worker);

        if (null == requests) {
            return ;
        }

        if (value instanceof String && ImageLoaderRouter.isGif(value.toString())) {
            requests.asGif();
        }

        GlideRequestBuilder<Drawable> builder = requests.a(value);

        // ScaleType.None applies no transform; any unlisted type falls back to centerCrop.
        if (null != scaleType) {
            if (scaleType == ScaleType.CenterCrop) {
                builder.centerCrop();
            } else if (scaleType == ScaleType.CenterInside) {
                builder.centerInside();
            } else if (scaleType == ScaleType.CircleCrop) {
                builder.circleCrop();
            } else if (scaleType == ScaleType.FitCenter) {
                builder.fitCenter();
            } else if (scaleType != ScaleType.None) {
                builder.centerCrop();
            }
        }

        // Only sizes[0] is used, and only when it is positive.
        if (!StringUtils.isEmpty(sizes) && sizes[0] > 0) {
            builder.c(sizes[0]).a(sizes[0]);
        }

        builder.a(imageView);


    }

    public static <W, L> void loadWithTransform(ImageView imageView, W worker, L value, Transforms.Type type, Object[] args, int... sizes) {
        if (null == imageView) {
            return ;
        }

        GlideRequestManager requests = GlideLoader.getRequestManager(worker);

        if (null == requests) {
            return ;
        }

        // Decodes to a Bitmap with centerCrop and a 300 transition.
        GlideRequestBuilder<Bitmap> builder = requests.c().a(value).centerCrop().a(g_2.b(300));

        if (!StringUtils.isEmpty(sizes) && sizes[0] > 0) {
            builder.c(sizes[0]).a(sizes[0]);
        }

        // With a null type the builder is configured but never started.
        if (type == null) {
            return;
        }

        if (type == Transforms.Type.TransCircle) {
            // The worker is cast to Context, so for TransCircle it must be a Context.
            TransCircleTarget target = new TransCircleTarget((Context)worker, imageView, type);
            builder.a(target);
        } else {
            Transformation transformation = Transforms.create(type, args);
            if (transformation != null) {
                builder.a(f_2.b(transformation));
            }
            // The transformation is applied only when Transforms.create returns non-null.
            builder.a(imageView);
        }

    }

    /**
     * Always acts on the application-wide Glide instance, whatever the worker.
     */
    public static void clearMemory() {
        f.c.a.c_2.a(BaseApplication.getAppContext()).onLowMemory();
    }

    public static void trimMemory(int level) {
        f.c.a.c_2.a(BaseApplication.getAppContext()).onTrimMemory(level);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static <W> GlideRequestManager getRequestManager(W worker) {
        if (null == worker) {
            return null;
        }

        GlideRequestManager requestManager = null;
        if (worker instanceof FragmentActivity) {
            // isDestroyed needs API 17, which is what the TargetApi annotation marks.
            if (((FragmentActivity) worker).isFinishing() || ((FragmentActivity) worker).isDestroyed()) {
                return null;
            }
            requestManager = GlideRequestFactory.with((FragmentActivity) worker);
        } else if (worker instanceof Activity) {
            if (((Activity) worker).isFinishing() || ((Activity) worker).isDestroyed()) {
                return null;
            }
            requestManager = GlideRequestFactory.with((Activity) worker);
        } else if (worker instanceof Fragment) {
            if (((Fragment) worker).isRemoving() || ((Fragment) worker).isDetached()) {
                return null;
            }
            requestManager = GlideRequestFactory.with((Fragment) worker);
        } else if (worker instanceof Fragment) {
            if (((Fragment) worker).isRemoving() || ((Fragment) worker).isDetached()) {
                return null;
            }
            requestManager = GlideRequestFactory.with((Fragment) worker);
        } else if (worker instanceof Context) {
            requestManager = GlideRequestFactory.with((Context) worker);
        } else if (worker instanceof View) {
            requestManager = GlideRequestFactory.with((View) worker);
        }

        return requestManager;
    }

    /**
     * Shows the result as a circular drawable instead of loading straight into the view.
     */
    public static class TransCircleTarget extends f.c.a.u.j.g_2<Bitmap> {

        public ImageView imageView;
        public Transforms.Type scaleType;
        public Context context;

        public TransCircleTarget(Context context, ImageView imageView, Transforms.Type scaleType) {
            this.context = context;
            this.imageView = imageView;
            this.scaleType = scaleType;
        }

        @Override
        public void a(Bitmap resource, f.c.a.u.k.f_2<? super Bitmap> transition) {
            // Any type other than TransCircle leaves the view unchanged.
            if (scaleType == Transforms.Type.TransCircle) {
                b.h.c.l.c_2 drawable = b.h.c.l.d_2.a(context.getResources(), resource);
                drawable.a(true);
                imageView.setImageDrawable(drawable);
            }
        }

    }
}
