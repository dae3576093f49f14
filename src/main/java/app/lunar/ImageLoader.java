/*
 * Loads images into ImageViews with Glide, in variants that differ in transform, caching,
 * placeholder and whether they send a cookie header carrying the stored REQ_TOKEN value. Every
 * variant first passes the URL through server, so http(s) URLs are rewritten by
 * HttpRequest.resolve and anything else, such as a local path, loads unchanged. The authenticated
 * variants wrap the resolved URL in a GlideUrl with LazyHeaders. They read the token from
 * preferences on each call, so a changed token is picked up by the next load.
 */
package app.lunar;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solsarex.xtool.R;

import app.BaseApplication;
import app.http.HttpRequest;
import app.utils.DensityUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    /**
     * roundingRadius is in dp and is converted to pixels before the transform is built; memory and
     * disk caches are both skipped, so each call fetches the image again.
     */
    public static void loadRoundedAuthImage(Context context, String url, ImageView imageView, int roundingRadius) {
        // 圆角变换
        RoundedCorners roundTransform = new RoundedCorners(DensityUtils.dpToPx(context,roundingRadius));

        // 构建 Glide 请求选项
        RequestOptions requestOptions = new RequestOptions()
                .transform(roundTransform)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.pic_photo_nopicture)
                .error(R.mipmap.pic_photo_nopicture);

        // 构建 Header
        String reqToken = PrefsUtils.getString3(BaseApplication.getAppContext(), "REQ_TOKEN");
        // If no token is stored, getString3 returns null and the string concatenation yields
        // "access_token=null".
        LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder()
                .addHeader("cookie", "access_token=" + reqToken);
        LazyHeaders headers = headersBuilder.build();

        // 自定义 GlideUrl
        GlideUrl glideUrl = new GlideUrl(server(url), headers);
        // Glide.with(context) ties the request to that context's lifecycle, so the load stops when
        // an Activity context is destroyed.
        Glide.with(context)
                .load(glideUrl)
                .apply(requestOptions)
                .into(imageView);
    }


    /**
     * Same as loadRoundedAuthImage, but with a fixed radius of 4 passed straight to
     * RoundedCorners, which takes pixels, so there is no dp conversion.
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView) {
        // 圆角变换
        RoundedCorners roundTransform = new RoundedCorners(4);

        // 构建 Glide 请求选项
        RequestOptions requestOptions = new RequestOptions()
                .transform(roundTransform)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.pic_photo_nopicture)
                .error(R.mipmap.pic_photo_nopicture);

        // 构建 Header
        String reqToken = PrefsUtils.getString3(BaseApplication.getAppContext(), "REQ_TOKEN");
        LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder()
                .addHeader("cookie", "access_token=" + reqToken);
        LazyHeaders headers = headersBuilder.build();

        // 自定义 GlideUrl
        GlideUrl glideUrl = new GlideUrl(server(url), headers);

        Glide.with(context)
                .load(glideUrl)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Centre-crops with caches disabled and no auth header, and uses a different placeholder image
     * from the rounded variants.
     */
    public static void loadImageCropped(Context context, String url, ImageView imageView) {
        // 构建 Glide 请求选项
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .placeholder(R.mipmap.pic_nopicture)
                .error(R.mipmap.pic_nopicture);

        Glide.with(context)
                .load(server(url))
                .apply(requestOptions)
                .into(imageView);

    }

    /**
     * Sets no options at all, so Glide's default caching applies and there is no placeholder or
     * error image.
     */
    public static void loadImagePlain(Context context, String url, ImageView imageView) {

        Glide.with(context)
                .load(server(url))
                .into(imageView);
    }

    /**
     * An authenticated load with caches off and no crop or rounding transform.
     */
    public static void loadAuthImage(Context context, String url, ImageView imageView) {
        // 构建 Glide 请求选项
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.pic_nopicture)
                .error(R.mipmap.pic_nopicture);

        // 构建 Header
        String reqToken = PrefsUtils.getString3(BaseApplication.getAppContext(), "REQ_TOKEN");
        LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder()
                .addHeader("cookie", "access_token=" + reqToken);
        LazyHeaders headers = headersBuilder.build();

        // 自定义 GlideUrl
        GlideUrl glideUrl = new GlideUrl(server(url), headers);

        Glide.with(context)
                .load(glideUrl)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Combines the cookie header of loadAuthImage with the centre crop of loadImageCropped; caches
     * stay disabled.
     */
    public static void loadAuthImageCropped(Context context, String url, ImageView imageView) {
        // 构建 Glide 请求选项
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .placeholder(R.mipmap.pic_nopicture)
                .error(R.mipmap.pic_nopicture);

        // 构建 Header
        String reqToken = PrefsUtils.getString3(BaseApplication.getAppContext(), "REQ_TOKEN");
        LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder()
                .addHeader("cookie", "access_token=" + reqToken);
        LazyHeaders headers = headersBuilder.build();

        // 自定义 GlideUrl
        GlideUrl glideUrl = new GlideUrl(server(url), headers);

        // 使用 Glide 加载图片
        Glide.with(context)
                .load(glideUrl)  // 传入自定义的 GlideUrl
                .apply(requestOptions)
                .into(imageView);
    }


    /**
     * Sends the cookie header but, unlike the other authenticated variants, keeps Glide's default
     * memory and disk caching.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // 构建 Glide 请求选项
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.pic_nopicture)
                .error(R.mipmap.pic_nopicture);

        String reqToken = PrefsUtils.getString3(BaseApplication.getAppContext(), "REQ_TOKEN");
        LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder()
                .addHeader("cookie", "access_token=" + reqToken);
        LazyHeaders headers = headersBuilder.build();

        // 自定义 GlideUrl
        GlideUrl glideUrl = new GlideUrl(server(url), headers);

        // 使用 Glide 加载图片
        Glide.with(context)
                .load(glideUrl) // 传入自定义的 GlideUrl
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Plain load without the auth header; placeholder is shown while loading and on failure.
     */
    public static void load(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(server(url)).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /** Server URLs go to the configured backend; local file paths load as they are. */
    private static String server(String url) {
        // Only strings starting with "http" go through HttpRequest.resolve, and "https" also
        // matches that prefix; null is handed to Glide as is.
        return url != null && url.startsWith("http") ? HttpRequest.resolve(url) : url;
    }
}
