package app.image.fresco;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

import app.image.ScaleType;
import app.utils.StringUtils;

import f.e.d.g.b_2;
import f.e.d.l.f_2;
import f.e.g.a.a.c_2;
import f.e.g.e.r;
import f.e.j.f.i_2;
import f.e.j.i.g_2;

import java.io.File;

import okhttp3.OkHttpClient;

public class FrescoLoader {

    /**
     * A new OkHttpClient is built on every call, so run this once at startup.
     */
    public static void init(Context context) {
        i_2.b_2 config = f.e.j.b.a.a_2.a(context, new OkHttpClient());
        config.a(new g_2());
        config.b(true);
        config.a(true);
        config.a(FrescoLoader.createRequestListener());
        c_2.a(context, config.a());
    }

    public static void clearCaches() {
        c_2.a().a();
    }

    public static void clearAllCaches() {
        clearCaches();
    }

    public static <L> void load(SimpleDraweeView view, L value, int... sizes) {
        FrescoLoader.load(view, value, ScaleType.CenterCrop, sizes);
    }

    /**
     * A null view is ignored; a null scaleType falls through to the branch that takes no scale
     * type.
     */
    public static <L> void load(SimpleDraweeView view, L value, ScaleType scaleType, int... sizes) {
        if (view == null) {
            return;
        }

        Uri source = toUri(value);

        f.e.g.f.a_2 hierarchy = view.getHierarchy();
        // Fade duration of 300 for this view's hierarchy.
        hierarchy.e(300);

        r.b_2 type = null;

        if (scaleType != null) {
            type = scaleType.getScaleType();
        }

        if (type != null) {
            hierarchy.a(type);
            // Only sizes[0] is used, and only when it is positive; later values are ignored.
            if (!StringUtils.isEmpty(sizes) && sizes[0] > 0) {
                hierarchy.b(sizes[0], type);
                hierarchy.a(sizes[0], type);
            }
        } else {
            if (!StringUtils.isEmpty(sizes) && sizes[0] > 0) {
                hierarchy.g(sizes[0]);
                hierarchy.f(sizes[0]);
            }
        }

        // A null Uri, from a non-positive Integer, leaves the current image unchanged.
        if (source != null) {
            view.setImageURI(source);
        }
    }

    /**
     * Null input, or any exception, gives Uri.parse(""), while a non-positive Integer gives null.
     */
    public static <L> Uri toUri(L value) {
        Uri source;
        try {
            if (value == null) {
                source = Uri.parse("");
            } else if (value instanceof String) {
                String valueString = (String) value;
                // Strings without an http prefix are treated as local file paths.
                if (valueString.startsWith("http") || valueString.startsWith("https") || valueString.startsWith("HTTP")) {
                    source = Uri.parse((String) value);
                } else {
                    source = f_2.a(new File((String) value));
                }
            } else if (value instanceof Integer) {
                int valueInteger = (Integer) value;
                if (valueInteger > 0) {
                    source = f_2.a(valueInteger);
                } else {
                    source = null;
                }
            } else if (value instanceof File) {
                File file = (File) value;
                if (file.exists() && file.isFile()) {
                    f_2.a(file);
                }
                source = f_2.a((File) value);
            } else {
                // Other types fall back to their toString form.
                source = Uri.parse(value.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            source = Uri.parse("");
        }
        return source;
    }

    public static f.e.d.g.c_2 createRequestListener() {
        f.e.d.g.c_2 requestListener = f.e.d.g.d_2.a();
        // The listener passed here overrides nothing.
        requestListener.a(new b_2() {

        });
        return requestListener;
    }
}
