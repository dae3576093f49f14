package app.lunar;

import android.content.Context;
import android.widget.ImageView;

import com.solsarex.xtool.R;

import app.BaseApplication;
import app.utils.DensityUtils;
import f.c.a.q.p.g_2;
import f.c.a.q.p.j_2;
import f.c.a.q.q.d.a0;
import f.c.a.u.f_2;

public class ImageLoader {

    /**
     * roundingRadius is in dp and converted to pixels, unlike loadRoundedImage, which passes a
     * fixed 4 straight through.
     */
    public static void loadRoundedAuthImage(Context context, String url, ImageView imageView, int roundingRadius) {
        // 圆角变换
        a0 roundTransform = new a0(DensityUtils.dpToPx(context,roundingRadius));

        // 构建 Glide 请求选项
        f_2 requestOptions = new f_2()
                .b(roundTransform)
                .a(true)
                .a(f.c.a.q.o.j_2.b)
                .c(R.mipmap.pic_photo_nopicture)
                .a(R.mipmap.pic_photo_nopicture);

        // 构建 Header
        String reqToken = PrefsUtils.getString3(BaseApplication.getAppContext(), "REQ_TOKEN");
        // The token is read fresh on every call, so a token saved later applies to the next load
        // without any cache reset; if none is stored the header value reads "access_token=null".
        j_2.a_2 headersBuilder = new j_2.a_2()
                .a("cookie", "access_token=" + reqToken);
        j_2 headers = headersBuilder.a();

        // 自定义 GlideUrl
        g_2 glideUrl = new g_2(url, headers);
        f.c.a.c_2.d(context)
                .a(glideUrl)
                .a(requestOptions)
                .a(imageView);
    }


    /**
     * Same pipeline as loadRoundedImage's dp variant, but the radius 4 is used without density
     * conversion.
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView) {
        // 圆角变换
        a0 roundTransform = new a0(4);

        // 构建 Glide 请求选项
        f_2 requestOptions = new f_2()
                .b(roundTransform)
                .a(true)
                .a(f.c.a.q.o.j_2.b)
                .c(R.mipmap.pic_photo_nopicture)
                .a(R.mipmap.pic_photo_nopicture);

        // 构建 Header
        String reqToken = PrefsUtils.getString3(BaseApplication.getAppContext(), "REQ_TOKEN");
        j_2.a_2 headersBuilder = new j_2.a_2()
                .a("cookie", "access_token=" + reqToken);
        j_2 headers = headersBuilder.a();

        // 自定义 GlideUrl
        g_2 glideUrl = new g_2(url, headers);

        f.c.a.c_2.d(context)
                .a(glideUrl)
                .a(requestOptions)
                .a(imageView);
    }

    /**
     * Loads by plain string URL, so no cookie header is sent; use loadAuthImageCropped for images
     * that need the session.
     */
    public static void loadImageCropped(Context context, String url, ImageView imageView) {
        // 构建 Glide 请求选项
        f_2 requestOptions = new f_2()
                .a(true)
                .a(f.c.a.q.o.j_2.b)
                .e()
                .c(R.mipmap.pic_nopicture)
                .a(R.mipmap.pic_nopicture);

        f.c.a.c_2.d(context)
                .a(url)
                .a(requestOptions)
                .a(imageView);

    }

    /**
     * No placeholder or error image is set, so the view keeps whatever it showed before until the
     * load completes.
     */
    public static void loadImagePlain(Context context, String url, ImageView imageView) {

        f.c.a.c_2.d(context)
                .a(url)
                .a(imageView);
    }

    public static void loadAuthImage(Context context, String url, ImageView imageView) {
        // 构建 Glide 请求选项
        f_2 requestOptions = new f_2()
                .a(true)
                .a(f.c.a.q.o.j_2.b)
                .c(R.mipmap.pic_nopicture)
                .a(R.mipmap.pic_nopicture);

        // 构建 Header
        String reqToken = PrefsUtils.getString3(BaseApplication.getAppContext(), "REQ_TOKEN");
        j_2.a_2 headersBuilder = new j_2.a_2()
                .a("cookie", "access_token=" + reqToken);
        j_2 headers = headersBuilder.a();

        // 自定义 GlideUrl
        g_2 glideUrl = new g_2(url, headers);

        f.c.a.c_2.d(context)
                .a(glideUrl)
                .a(requestOptions)
                .a(imageView);
    }

    public static void loadAuthImageCropped(Context context, String url, ImageView imageView) {
        // 构建 Glide 请求选项
        f_2 requestOptions = new f_2()
                .a(true)
                .a(f.c.a.q.o.j_2.b)
                .e()
                .c(R.mipmap.pic_nopicture)
                .a(R.mipmap.pic_nopicture);

        // 构建 Header
        String reqToken = PrefsUtils.getString3(BaseApplication.getAppContext(), "REQ_TOKEN");
        j_2.a_2 headersBuilder = new j_2.a_2()
                .a("cookie", "access_token=" + reqToken);
        j_2 headers = headersBuilder.a();

        // 自定义 GlideUrl
        g_2 glideUrl = new g_2(url, headers);

        // 使用 Glide 加载图片
        f.c.a.c_2.d(context)
                .a(glideUrl)  // 传入自定义的 GlideUrl
                .a(requestOptions)
                .a(imageView);
    }


    /**
     * Unlike the other authenticated loaders, this sets only the placeholder and error images and
     * none of the other options.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // 构建 Glide 请求选项
        f_2 requestOptions = new f_2()
                .c(R.mipmap.pic_nopicture)
                .a(R.mipmap.pic_nopicture);

        String reqToken = PrefsUtils.getString3(BaseApplication.getAppContext(), "REQ_TOKEN");
        j_2.a_2 headersBuilder = new j_2.a_2()
                .a("cookie", "access_token=" + reqToken);
        j_2 headers = headersBuilder.a();

        // 自定义 GlideUrl
        g_2 glideUrl = new g_2(url, headers);

        // 使用 Glide 加载图片
        f.c.a.c_2.d(context)
                .a(glideUrl) // 传入自定义的 GlideUrl
                .a(requestOptions)
                .a(imageView);
    }

}
