/*
 * Checks and requests runtime permissions against a single Activity kept in a static field, and
 * also checks whether a location provider is on. checkPermissions stores the array, then
 * requestMissingPermissions asks for the whole array with request code 1111 as soon as one entry
 * is denied. The results then arrive in that Activity's onRequestPermissionsResult. The static
 * arrays give ready-made sets for media and location.
 */
package app.lunar;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

/**
 * 项目中权限统一管理类
 *
 */

public class PermissionHelper {

    /**
     * Held in a static field; each getInstance call makes the Activity passed in the one in use.
     */
    public static volatile PermissionHelper instance;

    public static String[] mediaPermissions;
    public static String[] locationPermissions;

    static {
        String[] recordAndStoragePermissions = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String[] storagePermissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        mediaPermissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        locationPermissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        String[] callPhonePermissions = new String[]{
                Manifest.permission.CALL_PHONE
        };
    }

    /**
     * Must be set by checkPermissions before requestMissingPermissions or requestPermissions runs,
     * since both read it.
     */
    public String[] permissions;

    /**
     * This field is static, so all instances share it, and the latest getInstance call or
     * constructor decides which Activity is used for checks and requests.
     */
    public static Activity activity;

    public PermissionHelper(Activity context) {
        activity = context;
    }

    public static PermissionHelper getInstance(Activity context) {
        // Double-checked creation on the volatile field yields one shared instance, while the
        // Activity is replaced on every call, not only the first.
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper(context);
                }
            }
        }
        activity = context;
        return instance;
    }


    public final boolean isPermissionDenied(String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED;
    }

    public boolean requestMissingPermissions() {
        // Below Android 6.0 permissions are granted at install time, so the method returns true
        // without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (isPermissionDenied(permission)) {
                    // The request is issued in requestPermissions, with request code 1111.
                    requestPermissions();
                    // A false result means a request was launched, not that the user refused; the
                    // answer comes back later.
                    return false;
                }
            }
        }
        return true;
    }

    public boolean checkPermissions(String[] permissions) {
        this.permissions = permissions;
        return requestMissingPermissions();
    }

    public void requestPermissions() {
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, 1111);
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Returns true if either the GPS or the network location provider is enabled.
        return isGpsEnabled || isNetworkEnabled;
    }

}
