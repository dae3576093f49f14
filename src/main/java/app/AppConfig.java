/*
 * Holds app-wide settings in static fields: debugMode, which BaseApplication reads to decide
 * whether to install leak detection; a sessionPath that stays null until assigned; and rootDir,
 * the app's storage folder, built as the storage path plus "demoapp" and a trailing separator.
 */
package app;

import app.utils.StringUtils;

import java.io.File;

/**
 * 项目配置
 */
public class AppConfig {

    // Debug调试---------------------------------
    public static boolean debugMode = true;

    // 全局参数----------------------------------
    public static String sessionPath;

    // 文件路径----------------------------------
    public static final String rootDir = StringUtils.getStoragePath() + File.separator + "demoapp" + File.separator;

    static {
        // 各子目录路径
        String downLoadDir = rootDir + "download" + File.separator;
        String shortVideo = rootDir + "shortvideo" + File.separator;
        String cameraFile = rootDir + "camera" + File.separator;
        String audiofile = rootDir + "audio" + File.separator;
        String imF = rootDir + "vcache" + File.separator;
        String liveimF = rootDir + "VideoCrop" + File.separator;
    }
}
