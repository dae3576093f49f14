/*
 * Abstract application base that, in onCreate, publishes itself as the static app, then runs the
 * subclass's initModules and then initLibs. initLibs sets up logging, the HTTP layer with an empty
 * account array, the image loader and, only in debug mode, leak watching. The memory callbacks
 * forward trimming and clearing to ImageLoaderRouter.
 */
package app;

import android.app.Application;
import android.content.Context;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import app.image.ImageLoaderRouter;
import app.http.Account;
import app.http.HttpRequest;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

abstract public class BaseApplication extends Application {
    public static BaseApplication app;
    public static BaseApplication getApp() {
        return app;
    }

    // 获得上下文
    public static Context getAppContext() {
        // Throws NullPointerException if called before onCreate has assigned app.
        return app.getApplicationContext();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing multidex here, before onCreate runs, lets classes in secondary dex files load
        // during initialization.
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before initModules so subclass setup can already use getApp and getAppContext.
        app = this;
        initModules();
        initLibs();
    }

    /**
     * 初始化模块
     */
    abstract public void initModules();

    /**
     * 初始化第三方库
     */
    public final void initLibs() {
        Logger.addLogAdapter(new AndroidLogAdapter());
        //网络框架初始化
        HttpRequest.init(this, new Account[0]);
        //图片加载框架初始化
        ImageLoaderRouter.init(this);
        //内存泄漏检测
        refWatcher = AppConfig.debugMode ? LeakCanary.install(this) : null;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        ImageLoaderRouter.trimMemory(level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ImageLoaderRouter.clearMemory();
    }

    public RefWatcher refWatcher;

    public void watchLeak(Object target) {
        // With debugMode false refWatcher is null, so watching does nothing.
        if (refWatcher == null) return;
        refWatcher.watch(target);
    }
}
