/*
 * Reads a QR code from the camera, or decodes one from a picture picked in the gallery, and
 * returns the text to the caller. The camera runs only while CAMERA permission is held. initView
 * asks for the permission, and onStart or onPermissionsGranted then starts spotting. onStop stops
 * the camera and onDestroy releases the view. Camera and gallery decoding both report through the
 * delegate methods, and the static open() is a separate helper that other screens use to act on a
 * finished result.
 */
package com.brivotix.hnyl.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import app.navigation.ActivityLauncher;
import app.upgrade.ToastUtils;
import app.utils.StringUtils;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 扫一扫：相机扫码、手电筒、相册识别。Extra "scanType" (1 = device serial from AddEquipmentActivity);
 * the decoded text goes back as RESULT_OK with "scanResult".
 */
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {
    public ZBarView mQRCodeView;
    public ImageView btnFlashlight;
    public TextView mTvLight;

    public int scanType;
    public boolean isLightOpen = false;

    /**
     * These request codes are 1 for the permission request and 2 for the gallery picker. They are
     * matched in onPermissionsGranted and onActivityResult.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_ALBUM = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    /** What the farm and city tabs do with a scan: a trace code is a web address and opens; other text is only shown. */
    public static void open(Context context, String result) {
        if (StringUtils.isEmpty(result)) {
            return;
        }
        // This is only a prefix test, so both http and https addresses open. The empty title makes
        // the web screen show the page's own title.
        if (result.startsWith("http")) {
            ActivityLauncher.openWebView(context, result, "");
        } else {
            ToastUtils.show(result);
        }
    }

    @Override
    public void initView() {
        scanType = getIntent().getIntExtra("scanType", 0);
        // Scan results reach onScanQRCodeSuccess through this delegate.
        mQRCodeView.setDelegate(this);
        mTvLight.setText("打开手电筒");
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            EasyPermissions.requestPermissions(this, "扫码需要使用相机权限", REQUEST_CAMERA, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked again here because the user may have refused the request made in initView, and
        // without permission the preview stays off.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            mQRCodeView.startSpot();
        }
    }

    @Override
    public void onStop() {
        // Stops the camera whenever the screen is hidden, for example while the gallery is open.
        // onStart restarts spotting on return.
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CAMERA) {
            mQRCodeView.startSpot();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_flashlight:
                if (isLightOpen) {
                    mQRCodeView.closeFlashlight();
                    mTvLight.setText("打开手电筒");
                } else {
                    mQRCodeView.openFlashlight();
                    mTvLight.setText("关闭手电筒");
                }
                // The flag flips after the call, so each branch above sees the old state. The
                // icon's selected state mirrors the flag.
                isLightOpen = !isLightOpen;
                btnFlashlight.setSelected(isLightOpen);
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_chose_photo_album:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_ALBUM);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick just returns to the camera preview.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = copyToCache(data.getData());
            if (path == null) {
                ToastUtils.show("图片读取失败");
                return;
            }
            mQRCodeView.decodeQRCode(path);
        }
    }

    /** The picked picture as a file the decoder can read. */
    public final String copyToCache(Uri uri) {
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // The copy always uses one fixed name in the cache directory, so each pick overwrites
            // the last copy instead of adding files.
            File file = new File(getCacheDir(), "scan_album.img");
            OutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read() reports no more data.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            out.close();
            in.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any read or write failure yields null, which onActivityResult turns into a
            // read-failure toast.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // An empty decode keeps the screen open and resumes spotting for another try.
        if (StringUtils.isEmpty(result)) {
            ToastUtils.show("未识别到二维码");
            mQRCodeView.startSpot();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("scanResult", result);
        // Only a non-empty result finishes with RESULT_OK. Leaving through the close button sets
        // no result.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.show("打开相机出错");
    }
}
