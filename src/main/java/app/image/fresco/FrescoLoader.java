/*
 * Sets up Fresco once and binds a source value to a drawee view. init builds an OkHttp-backed
 * pipeline with progressive JPEG, network resize and rotate, and downsampling. It must run before
 * load or the cache calls, because they use the initialized pipeline. load converts the value
 * through toUri, sets up the view's hierarchy (fade, scale type, placeholder and failure image),
 * and only then hands the Uri to the view. clearAllCaches does the same work as clearCaches.
 */
package app.image.fresco;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

import app.image.ScaleType;
import app.utils.StringUtils;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;

import java.io.File;

import okhttp3.OkHttpClient;

public class FrescoLoader {

    public static void init(Context context) {
        ImagePipelineConfig.Builder config = OkHttpImagePipelineConfigFactory.newBuilder(context, new OkHttpClient());
        config.setProgressiveJpegConfig(new SimpleProgressiveJpegConfig());
        config.setResizeAndRotateEnabledForNetwork(true);
        config.setDownsampleEnabled(true);
        config.setMemoryTrimmableRegistry(FrescoLoader.createRequestListener());
        Fresco.initialize(context, config.build());
    }

    public static void clearCaches() {
        Fresco.getImagePipeline().clearCaches();
    }

    public static void clearAllCaches() {
        clearCaches();
    }

    public static <L> void load(SimpleDraweeView view, L value, int... sizes) {
        FrescoLoader.load(view, value, ScaleType.CenterCrop, sizes);
    }

    /**
     * Only sizes[0] is read, as a drawable resource id used for both the placeholder and the
     * failure image, and only when it is positive. Any later elements are ignored.
     */
    public static <L> void load(SimpleDraweeView view, L value, ScaleType scaleType, int... sizes) {
        if (view == null) {
            return;
        }

        Uri source = toUri(value);

        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        // Each load sets a 300 ms fade on the view's hierarchy.
        hierarchy.setFadeDuration(300);

        ScalingUtils.ScaleType type = null;

        if (scaleType != null) {
            type = scaleType.getScaleType();
        }

        // A null scaleType, or one whose getScaleType is null, keeps the hierarchy's current image
        // scale type and sets the placeholder without a scale type.
        if (type != null) {
            hierarchy.setActualImageScaleType(type);
            if (!StringUtils.isEmpty(sizes) && sizes[0] > 0) {
                hierarchy.setPlaceholderImage(sizes[0], type);
                hierarchy.setFailureImage(sizes[0], type);
            }
        } else {
            if (!StringUtils.isEmpty(sizes) && sizes[0] > 0) {
                hierarchy.setPlaceholderImage(sizes[0]);
                hierarchy.setFailureImage(sizes[0]);
            }
        }

        // toUri returns null only for a non-positive Integer. In that case setImageURI is skipped
        // and only the hierarchy changes apply.
        if (source != null) {
            view.setImageURI(source);
        }
    }

    /**
     * Maps a value by its type. Strings starting with http or HTTP parse as URIs, other strings
     * become file Uris for that path, positive Integers become resource Uris, Files become file
     * Uris, and anything else parses its toString. For example, "/sdcard/a.png" gives a file Uri
     * and 0 gives null.
     */
    public static <L> Uri toUri(L value) {
        Uri source;
        try {
            if (value == null) {
                source = Uri.parse("");
            } else if (value instanceof String) {
                String valueString = (String) value;
                if (valueString.startsWith("http") || valueString.startsWith("https") || valueString.startsWith("HTTP")) {
                    source = Uri.parse((String) value);
                } else {
                    source = UriUtil.getUriForFile(new File((String) value));
                }
            } else if (value instanceof Integer) {
                int valueInteger = (Integer) value;
                if (valueInteger > 0) {
                    source = UriUtil.getUriForResourceId(valueInteger);
                } else {
                    source = null;
                }
            } else if (value instanceof File) {
                File file = (File) value;
                if (file.exists() && file.isFile()) {
                    UriUtil.getUriForFile(file);
                }
                source = UriUtil.getUriForFile((File) value);
            } else {
                source = Uri.parse(value.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            source = Uri.parse("");
        }
        return source;
    }

    /**
     * Returns Fresco's no-op registry after registering an anonymous trimmable on it. init
     * installs this registry as the pipeline's memory trimmable registry.
     */
    public static MemoryTrimmableRegistry createRequestListener() {
        MemoryTrimmableRegistry requestListener = NoOpMemoryTrimmableRegistry.getInstance();
        // The trimmable passed here does nothing when asked to trim.
        requestListener.registerMemoryTrimmable(new MemoryTrimmable() {
            @Override
            public void trim(MemoryTrimType trimType) {
            }
        });
        return requestListener;
    }
}
