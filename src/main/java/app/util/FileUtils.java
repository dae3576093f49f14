/*
 * Builds paths for the app's download and photo folders under AppConfig.rootDir and reports file
 * sizes.
 */
package app.util;

import java.io.File;
import java.util.Locale;

import app.AppConfig;

/**
 * 应用文件目录（AppConfig.rootDir下的子目录）与文件大小
 */
public class FileUtils {

    /** 安装包下载目录，以分隔符结尾 */
    public static String getDownloadDir() {
        // rootDir is used as given, with no separator inserted before the folder name.
        return AppConfig.rootDir + "download" + File.separator;
    }

    /** 下载文件路径前缀：下载目录本身，以分隔符结尾 */
    public static String getDownloadPathPrefix() {
        return getDownloadDir();
    }

    /** 拍照/截图保存目录，以分隔符结尾 */
    public static String getPhotoDir() {
        return AppConfig.rootDir + "camera" + File.separator;
    }

    public static File getFile(String path) {
        return path == null ? null : new File(path);
    }

    /** 文件字节数，文件不存在时为0 */
    public static long getFileSize(File file) {
        // Null and missing files both count as 0, so formatSize then prints "0B".
        return file == null || !file.exists() ? 0 : file.length();
    }

    public static String formatSize(File file) {
        long size = getFileSize(file);
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            // Locale.US fixes the decimal point: 1536 bytes gives "1.50KB", while 500 bytes gives
            // "500B".
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        }
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }
}
