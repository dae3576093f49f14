/*
 * Sends image work to Fresco or Glide depending on the view type, and passes memory events to both
 * libraries. init must run before any drawee load so that Fresco's pipeline exists. Fresco views
 * are tested before ImageView because a SimpleDraweeView is also an ImageView. clearMemory and
 * trimMemory call Fresco first inside a single try, so an exception there skips Glide's step.
 */
package app.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.image.fresco.FrescoLoader;
import app.image.glide.GlideLoader;
import app.utils.StringUtils;

public class ImageLoaderRouter {

    public static void init(Context context) {
        FrescoLoader.init(context);
    }

    public static <W, L> void load(View view, W worker, L value, int... sizes) {
        if (view instanceof SimpleDraweeView) {
            FrescoLoader.load((SimpleDraweeView) view, value, sizes);
        } else if (view instanceof ImageView) {
            GlideLoader.load((ImageView) view, worker, value, sizes);
        } else {
            try {
                GlideLoader.load((ImageView) view, worker, value, sizes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static void clearMemory() {
        try {
            FrescoLoader.clearCaches();
            GlideLoader.clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trimMemory(int level) {
        try {
            FrescoLoader.clearAllCaches();
            GlideLoader.trimMemory(level);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Compares the text after the last dot, ignoring case. For example, "a/b.GIF" gives true,
     * "b.gif?x=1" gives false, and a string with no dot is compared as a whole.
     */
    public static boolean isGif(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }

        String[] urlArray = url.split("\\.");

        if (urlArray.length > 0) {
            String type = urlArray[urlArray.length - 1].toLowerCase();
            return type.equals("gif");
        }

        return false;
    }
}
