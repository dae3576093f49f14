/*
 * Builds and starts Glide requests for ImageViews. Each load first turns the worker (activity,
 * fragment, context or view) into a request manager through getRequestManager. A null manager
 * makes the load a no-op, so nothing is requested for finishing, destroyed, removing or detached
 * hosts. load maps the app's ScaleType to a Glide transform and an optional placeholder.
 * loadWithTransform decodes a bitmap and then either applies a created transformation or draws a
 * circular drawable through TransCircleTarget. clearMemory and trimMemory pass memory pressure to
 * Glide through the application context.
 */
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

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideLoader {

    public static <W, L> void load(ImageView imageView, W worker, L value, int... sizes) {
        GlideLoader.load(imageView, worker, value, ScaleType.CenterCrop, sizes);
    }

    /**
     * The ScaleType mapping works as follows: CenterCrop, CenterInside, CircleCrop and FitCenter
     * pick the matching Glide transform, None and null add none, and any other value falls back to
     * centerCrop.
     */
    public static <W, L> void load(ImageView imageView, W worker, L value, ScaleType scaleType, int... sizes) {
        if (null == imageView) {
            return ;
        }

        GlideRequestManager requests = GlideLoader.getRequestManager(worker);

        if (null == requests) {
            return ;
        }

        // Only String values are checked, by their extension. A Uri or File ending in .gif does
        // not take this branch.
        if (value instanceof String && ImageLoaderRouter.isGif(value.toString())) {
            requests.asGif();
        }

        GlideRequestBuilder<Drawable> builder = requests.load(value);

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

        // When sizes[0] is positive, it is used as a drawable resource id, shown both while
        // loading and on error.
        if (!StringUtils.isEmpty(sizes) && sizes[0] > 0) {
            builder.placeholder(sizes[0]).error(sizes[0]);
        }

        builder.into(imageView);


    }

    /**
     * args is passed unchanged to Transforms.create, and sizes follows the same rule as in load.
     */
    public static <W, L> void loadWithTransform(ImageView imageView, W worker, L value, Transforms.Type type, Object[] args, int... sizes) {
        if (null == imageView) {
            return ;
        }

        GlideRequestManager requests = GlideLoader.getRequestManager(worker);

        if (null == requests) {
            return ;
        }

        // Every request here decodes to a Bitmap, with center crop and a 300 ms cross-fade, before
        // any type-specific step.
        GlideRequestBuilder<Bitmap> builder = requests.asBitmap().load(value).centerCrop().transition(BitmapTransitionOptions.withCrossFade(300));

        if (!StringUtils.isEmpty(sizes) && sizes[0] > 0) {
            builder.placeholder(sizes[0]).error(sizes[0]);
        }

        // With a null type the method returns before into, so the configured request is never
        // started.
        if (type == null) {
            return;
        }

        if (type == Transforms.Type.TransCircle) {
            // The context is taken from the image view, so any accepted worker works for TransCircle.
            TransCircleTarget target = new TransCircleTarget(imageView.getContext(), imageView, type);
            builder.into(target);
        } else {
            Transformation transformation = Transforms.create(type, args);
            // When Transforms.create yields null, the image still loads, with only the center crop
            // applied.
            if (transformation != null) {
                builder.apply(RequestOptions.bitmapTransform(transformation));
            }
            builder.into(imageView);
        }

    }

    public static void clearMemory() {
        Glide.get(BaseApplication.getAppContext()).onLowMemory();
    }

    public static void trimMemory(int level) {
        Glide.get(BaseApplication.getAppContext()).onTrimMemory(level);
    }

    /**
     * TargetApi covers Activity.isDestroyed, which exists from API 17.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static <W> GlideRequestManager getRequestManager(W worker) {
        if (null == worker) {
            return null;
        }

        GlideRequestManager requestManager = null;
        // FragmentActivity is tested before Activity because it is a subclass, and this order
        // picks the androidx overload of the factory. Finishing or destroyed activities and
        // removing or detached fragments yield null, and so does a worker of any other type.
        if (worker instanceof FragmentActivity) {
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
        } else if (worker instanceof androidx.fragment.app.Fragment) {
            if (((androidx.fragment.app.Fragment) worker).isRemoving() || ((androidx.fragment.app.Fragment) worker).isDetached()) {
                return null;
            }
            requestManager = GlideRequestFactory.with((androidx.fragment.app.Fragment) worker);
        } else if (worker instanceof Context) {
            requestManager = GlideRequestFactory.with((Context) worker);
        } else if (worker instanceof View) {
            requestManager = GlideRequestFactory.with((View) worker);
        }

        return requestManager;
    }

    /**
     * A target that receives the decoded bitmap instead of letting Glide set it on the view. It
     * only acts when the stored type is TransCircle.
     */
    public static class TransCircleTarget extends SimpleTarget<Bitmap> {

        public ImageView imageView;
        public Transforms.Type scaleType;
        public Context context;

        public TransCircleTarget(Context context, ImageView imageView, Transforms.Type scaleType) {
            this.context = context;
            this.imageView = imageView;
            this.scaleType = scaleType;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            if (scaleType == Transforms.Type.TransCircle) {
                // The resources come from the stored context, which loadWithTransform takes from
                // the image view itself.
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                drawable.setCircular(true);
                imageView.setImageDrawable(drawable);
            }
        }

    }
}
