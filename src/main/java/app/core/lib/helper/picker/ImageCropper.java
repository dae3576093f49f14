package app.core.lib.helper.picker;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.solsarex.xtool.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * 取图：拍照（请求码901）或从相册选（请求码900），都经ImagePickActivity交给系统相机/相册，
 * 处理后以结果码1004返回，"extra_result_items"里是ArrayList&lt;ImageItem&gt;（本地文件路径）。
 * 裁剪为按比例居中裁剪，输出尺寸为最大宽高。系统相册本身不支持的选项（显示拍照格、网格线、圆形框）只记录不生效。
 */
public class ImageCropper {
    public static final int REQUEST_ALBUM = 900;
    public static final int REQUEST_CAMERA = 901;
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    public final Activity activity;
    public boolean crop;
    public boolean showCamera;
    public boolean multiMode;
    public int selectLimit = 9;
    public int aspectX, aspectY;
    public int outputX, outputY;
    public boolean compress = true;
    public boolean freeCrop, showGrid, saveToGallery, circleCrop;
    public String imagePath;
    public ImageView.ScaleType scaleType;
    public ArrayList<ImageItem> selectedImages;
    public OnCropListener cropListener;

    /** 结果经onActivityResult返回；保留此接口以便调用方清空 */
    public interface OnCropListener {
        void onCropped(ArrayList<ImageItem> items);
    }

    public ImageCropper(Activity activity) {
        this.activity = activity;
    }

    public void setSelectedImages(ArrayList<ImageItem> selectedImages) { this.selectedImages = selectedImages; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public void setScaleType(ImageView.ScaleType scaleType) { this.scaleType = scaleType; }
    public void setCrop(boolean crop) { this.crop = crop; }
    public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }
    public void setSelectLimit(int selectLimit) { this.selectLimit = selectLimit; }
    public void setMultiMode(boolean multiMode) { this.multiMode = multiMode; }
    public void setCropSize(int width, int height) { aspectX = width; aspectY = height; }
    public void setAspectRatio(int x, int y) { aspectX = x; aspectY = y; }
    public void setOutputSize(int width, int height) { outputX = width; outputY = height; }
    public void setMaxSize(int width, int height) { setOutputSize(width, height); }
    public void setCompress(boolean compress) { this.compress = compress; }
    public void setFreeCrop(boolean freeCrop) { this.freeCrop = freeCrop; }
    public void setShowGrid(boolean showGrid) { this.showGrid = showGrid; }
    public void setSaveToGallery(boolean saveToGallery) { this.saveToGallery = saveToGallery; }
    public void setCircleCrop(boolean circleCrop) { this.circleCrop = circleCrop; }
    public void setOnCropListener(OnCropListener listener) { this.cropListener = listener; }
    public void setCropListener(OnCropListener listener) { this.cropListener = listener; }

    /** 拍照 */
    public void takePhoto() {
        start(REQUEST_CAMERA, crop);
    }

    /** 拍照并按比例裁剪 */
    public void crop() {
        start(REQUEST_CAMERA, true);
    }

    /** 从相册选图 */
    public void openAlbum() {
        start(REQUEST_ALBUM, crop);
    }

    /** 从相册选一张并按比例裁剪 */
    public void startCrop() {
        start(REQUEST_ALBUM, true);
    }

    private void start(int requestCode, boolean doCrop) {
        Intent intent = new Intent(activity, ImagePickActivity.class);
        intent.putExtra(ImagePickActivity.EXTRA_CAMERA, requestCode == REQUEST_CAMERA);
        intent.putExtra(ImagePickActivity.EXTRA_MULTI, multiMode && !doCrop && requestCode == REQUEST_ALBUM);
        intent.putExtra(ImagePickActivity.EXTRA_LIMIT, selectLimit);
        intent.putExtra(ImagePickActivity.EXTRA_ASPECT_X, doCrop && !freeCrop ? aspectX : 0);
        intent.putExtra(ImagePickActivity.EXTRA_ASPECT_Y, doCrop && !freeCrop ? aspectY : 0);
        intent.putExtra(ImagePickActivity.EXTRA_OUTPUT_X, outputX);
        intent.putExtra(ImagePickActivity.EXTRA_OUTPUT_Y, outputY);
        intent.putExtra(ImagePickActivity.EXTRA_QUALITY, compress ? 80 : 100);
        activity.startActivityForResult(intent, requestCode);
    }
}
