/*
 * Reports whether the device has a connected active network, using the app-wide
 * ConnectivityManager.
 */
package app.lunar;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.BaseApplication;

/**
 * 网络连接工具类
 */
public final class NetworkUtils {

    public static NetworkInfo getActiveNetworkInfo2() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * 判断网络是否连接
     *
     * @return 网络连接返回true，没有连接返回false
     */
    public static boolean isNetworkConnected() {
        NetworkInfo info = getActiveNetworkInfo2();
        // A null NetworkInfo means there is no active network, and a network that is still
        // connecting also gives false.
        return info != null && info.isConnected();
    }
}
