/*
 * Collects a subject name and two cropped identity-card photos, uploads the front and back images
 * one after another, then submits the name and the returned image URLs as JSON and switches the
 * screen to a success or failure panel. uploadSide tells the picker result which card slot to
 * fill, and uploadStep tells each upload response whether to start the second upload or the final
 * submit. Request id 2 marks uploads and id 1 marks the submit, and onResponse routes on these
 * ids. A submit click therefore drives three requests in a fixed order: front upload, back upload,
 * submit.
 */
package com.brivotix.hnyl.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.BaseDataModel;
import com.brivotix.hnyl.model.UpFileModel;
import com.solsarex.xtool.imagepicker.bean.ImageItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.base.dialog.UploadPicDialog;
import app.lunar.PermissionHelper;
import app.lunar.PrefsUtils;
import app.core.lib.helper.picker.ImageCropper;
import app.http.HttpRequest;
import app.http.RequestBuilder;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.util.FileUtils;
import app.util.LogUtil;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;
import app.navigation.ActivityLauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 个人实名认证
 */
public class RealNaturalPersonActivity extends BaseActivity implements ResponseListener {
    /**
     * The view fields below are assigned by RealNaturalPersonActivity_ViewBinding from the layout
     * and set back to null by its unbind, so they can only be used between those two calls.
     */
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public TextView tvHintOne;
    public ImageView img_succeed_one;
    public View lineHint;
    public TextView tvHintTwo;
    public TextView tvFinishHint;
    public LinearLayout ll_up_card;
    public EditText etName;
    public ImageView imgCardFront;
    public ImageView imgCardBack;
    public LinearLayout llAmend;
    public TextView btnNext;
    public RelativeLayout rlSubmit;
    public ImageView imgRealHint;
    public TextView tvRealHint;
    public TextView tvRealReason;
    public TextView tvAgainReal;
    public TextView tvToHome;
    public LinearLayout llRealReason;

    /**
     * A new dialog replaces this reference each time showPhotoDialog runs; any dialog still
     * showing is dismissed first.
     */
    public UploadPicDialog photoDialog;
    public ImageCropper imageCropper;
    /**
     * 0 selects the front card and 1 the back card. A card image click sets it before the picker
     * opens, and onActivityResult reads it to choose which path and preview to fill; any other
     * value fills nothing.
     */
    public int uploadSide = 0;
    /**
     * Local file paths of the picked images; the submit click refuses to start until both are
     * non-empty.
     */
    public String frontPath;
    public String backPath;
    /**
     * 0 while the front upload is in flight and 1 while the back upload is; each submit click
     * resets it to 0.
     */
    public int uploadStep = 0;
    /**
     * Set to true only by a successful submit response; it decides whether tv_again_real opens the
     * main screen or resets the form.
     */
    public boolean verified = false;
    /**
     * Server URLs taken from the upload responses and sent in the submit body.
     */
    public String frontUrl;
    public String backUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_natural_person;
    }

    /**
     * Puts the screen in its form state: step marker "1", upload card and submit button shown,
     * result panel hidden, grey connector and step-two marker. The tv_again_real branch of
     * onViewClicked repeats the same view changes.
     */
    @Override
    public void initView() {
        baseTitleTv.setText("实名认证");
        tvHintOne.setText("1");
        img_succeed_one.setVisibility(View.GONE);
        ll_up_card.setVisibility(View.VISIBLE);
        llRealReason.setVisibility(View.GONE);
        rlSubmit.setVisibility(View.VISIBLE);
        lineHint.setBackgroundResource(R.drawable.shape_dotted_line_bbbbbb);
        tvHintTwo.setBackgroundResource(R.drawable.circle_dddddd);
        tvFinishHint.setTextColor(activity.getResources().getColor(R.color.color_9));
        // One cropper is created here and reused by both the album and the camera listeners in
        // showPhotoDialog.
        imageCropper = new ImageCropper(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_CODE_ITEMS result from the album or camera request, with data attached, is
        // handled; anything else is ignored.
        if (resultCode == ImageCropper.RESULT_CODE_ITEMS && data != null && (requestCode == ImageCropper.REQUEST_ALBUM
                || requestCode == ImageCropper.REQUEST_CAMERA)) {
            ArrayList<ImageItem> selectImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // An empty or missing list is skipped, and only the first item of the list is used.
            if (!StringUtils.isEmpty(selectImages) && selectImages.size() >= 1) {
                switch (uploadSide) {
                    case 0:
                        frontPath = selectImages.get(0).path.toString();
                        // Both Glide caches are skipped, so each pick is decoded from the file
                        // again instead of being served from cache. card_front shows while the
                        // image loads and if the load fails.
                        RequestOptions requestOptions = new RequestOptions()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.mipmap.card_front)
                                .error(R.mipmap.card_front);
                        Glide.with(activity)
                                .load(frontPath)
                                .apply(requestOptions)
                                .into(imgCardFront);
                        LogUtil.log("头像大小" + FileUtils.formatSize(FileUtils.getFile(frontPath)));
                        break;
                    case 1:
                        backPath = selectImages.get(0).path.toString();
                        requestOptions = new RequestOptions()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.mipmap.card_back)
                                .error(R.mipmap.card_back);
                        Glide.with(activity)
                                .load(backPath)
                                .apply(requestOptions)
                                .into(imgCardBack);
                        LogUtil.log("头像大小" + FileUtils.formatSize(FileUtils.getFile(backPath)));
                        break;
                }
            }
        }
    }

    /**
     * Every click listener set up by the view binding forwards here. Clicks for which isFastClick
     * returns false are dropped before the id switch.
     */
    public void onViewClicked(View view) {
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_submit:
                // Checks run in a fixed order (name, then front photo, then back photo), and the
                // first failure shows a toast and stops. Spaces are stripped before the check, so
                // a name of only spaces counts as empty.
                if (StringUtils.isEmpty(etName.getText().toString().trim().replace(" ", ""))) {
                    ToastUtils.showToast("请输入当前主体名称");
                    return;
                }
                if (StringUtils.isEmpty(frontPath)) {
                    ToastUtils.showToast("请选择身份证正面照片");
                    return;
                }
                if (StringUtils.isEmpty(backPath)) {
                    ToastUtils.showToast("请选择身份证反面照片");
                    return;
                }
                // Starts the chain with the front image; onResponse continues it with the back
                // upload and then the submit.
                uploadStep = 0;
                uploadFile(frontPath);
                break;
            case R.id.img_card_front:
                // uploadSide must be set before the picker opens, because onActivityResult reads
                // it. Without the media permissions, an explanation dialog is shown, and its
                // confirm button also opens the photo dialog.
                uploadSide = 0;
                if (PermissionHelper.getInstance(activity).checkPermissions(PermissionHelper.mediaPermissions)) {
                    showPhotoDialog();
                } else {
                    showPermissionDialog("该功能会用到相机及读写权限，用于选择照片和拍照");
                }
                break;
            case R.id.img_card_back:
                uploadSide = 1;
                if (PermissionHelper.getInstance(activity).checkPermissions(PermissionHelper.mediaPermissions)) {
                    showPhotoDialog();
                } else {
                    showPermissionDialog("该功能会用到相机及读写权限，用于选择照片和拍照");
                }
                break;
            // After a success, this button reads "返回首页" and opens the main screen. After a
            // failure, it restores the form state from initView. The picked paths and the uploaded
            // URLs are kept, so a new submit uploads the same images again.
            case R.id.tv_again_real://再次认证
                if (verified) {
                    ActivityLauncher.startMainActivity(activity);
                } else {
                    tvHintOne.setText("1");
                    img_succeed_one.setVisibility(View.GONE);
                    ll_up_card.setVisibility(View.VISIBLE);
                    llRealReason.setVisibility(View.GONE);
                    rlSubmit.setVisibility(View.VISIBLE);
                    lineHint.setBackgroundResource(R.drawable.shape_dotted_line_bbbbbb);
                    tvHintTwo.setBackgroundResource(R.drawable.circle_dddddd);
                    tvFinishHint.setTextColor(activity.getResources().getColor(R.color.color_9));
                }
                break;
            case R.id.tv_to_home:
                ActivityLauncher.startMainActivity(activity);
                break;
            case R.id.base_back_img:
                finish();
                break;
        }
    }

    /**
     * 显示拍照类型对话框
     */
    public final void showPhotoDialog() {
        // The old dialog is dismissed before the field is replaced, so it is not left on screen
        // without a reference.
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
        }
        photoDialog = new UploadPicDialog(this, "拍照", "从手机相册选择");
        photoDialog.setDismissListener(v -> {

        });
        // The album branch clears the cropper's crop listener, sets a fixed 680 by 420 ratio and
        // output size with no grid and no compression, then calls startCrop.
        photoDialog.setAlbumListener(v -> {
            if (photoDialog != null && photoDialog.isShowing()) {
                photoDialog.dismiss();
            }
            imageCropper.setOnCropListener(null);
            imageCropper.setFreeCrop(false);//是否自由裁剪
            imageCropper.setShowGrid(false);//是否裁剪辅助线
            imageCropper.setAspectRatio(680, 420);//裁剪比例
            imageCropper.setOutputSize(680, 420);//最大输出宽高
            imageCropper.setCompress(false);//是否压缩裁剪
            imageCropper.startCrop();
        });
        // The camera branch uses the same crop settings, leaves the crop listener untouched, and
        // calls crop instead of startCrop.
        photoDialog.setPhotographListener(v -> {
            if (photoDialog != null && photoDialog.isShowing()) {
                photoDialog.dismiss();
            }
            imageCropper.setCompress(false);//是否压缩裁剪
            imageCropper.setFreeCrop(false);//是否自由裁剪
            imageCropper.setShowGrid(false);//是否裁剪辅助线
            imageCropper.setAspectRatio(680, 420);//裁剪比例
            imageCropper.setOutputSize(680, 420);//最大输出宽高
            imageCropper.crop();
        });
        photoDialog.show();
    }

    /**
     * 提交实名认证信息
     */
    public final void submitRealName() {
        // The loading indicator shown here is hidden at the start of onResponse.
        showLoading();
        HashMap<String, String> mapData = new HashMap<>();
        // The name is sent with every space removed: "张 三" becomes "张三".
        String corpName = etName.getText().toString().trim().replace(" ", "");
        String corpId = PrefsUtils.getString(activity, "corpId");
        mapData.put("type", "1");
        // The "id" entry is added only when a "corpId" value is stored in preferences; type is
        // always "1".
        if (!StringUtils.isEmpty(corpId)) {
            mapData.put("id", "" + corpId);
        }
        mapData.put("name", "" + corpName);
        mapData.put("identityCardFront", "" + frontUrl);
        mapData.put("identityCardVerso", "" + backUrl);

        String jsonString = gson.toJson(mapData);
        // Request id 1 routes the response to the submit branch of onResponse. Automatic toasts
        // are turned off, so the result appears only in the result panel.
        RequestBuilder rb = HttpRequest.create(1,
                HttpMethod.Json, "https://service.example/prod-api/mobile/corp", BaseDataModel.class)
                .isAutoToastInfo(false)
                .putJsonParams(jsonString);
        rb.execute(this);
    }

    @Override
    public void onResponse(ResponseResult result) {
        // Loading is hidden for every response, before the code branches on success and request
        // id.
        hideLoading();
        // The code is cast to int before the switch. It must match the codes passed to
        // HttpRequest.create: 1 for submit, 2 for upload.
        int requestCode = (int) result.requestId;
        if (result.success) {
            switch (requestCode) {
                case 1:
                    // The success panel is shown only when the model is non-empty; an empty model
                    // leaves the form as it was.
                    BaseDataModel model1 = (BaseDataModel) result.data;
                    if (!StringUtils.isEmpty(model1)) {
                        tvHintOne.setText("");
                        img_succeed_one.setVisibility(View.VISIBLE);
                        ll_up_card.setVisibility(View.GONE);
                        llRealReason.setVisibility(View.VISIBLE);
                        rlSubmit.setVisibility(View.GONE);
                        lineHint.setBackgroundResource(R.drawable.shape_dotted_line_1ecd99);
                        tvHintTwo.setBackgroundResource(R.drawable.circle_1ecd99);
                        tvFinishHint.setTextColor(activity.getResources().getColor(R.color.color_3));
                        imgRealHint.setImageResource(R.mipmap.succeed);
                        tvRealHint.setText("实名认证成功");
                        tvRealReason.setText("服务人员会尽快为您审核认证信息，进度可见消息提醒页。");
                        tvAgainReal.setText("返回首页");
                        tvToHome.setVisibility(View.GONE);
                        verified = true;
                    }
                    break;
                case 2:
                    // The URL is read from data.url. If the model, the data or the URL is empty,
                    // the chain stops here, and because loading is already hidden, the form simply
                    // stays on screen.
                    UpFileModel fileModel = (UpFileModel) result.data;
                    if (!StringUtils.isEmpty(fileModel)) {
                        UpFileModel.DataBean dataBean = fileModel.getData();
                        if (!StringUtils.isEmpty(dataBean)) {
                            String backgroundPic = dataBean.getUrl();
                            if (!StringUtils.isEmpty(backgroundPic)) {
                                // 先上传正面，再上传反面，两张都上传后提交
                                switch (uploadStep) {
                                    // Trace: the front upload returns with step 0, so its URL is
                                    // stored, the step becomes 1 and the back upload starts. The
                                    // back upload then returns with step 1, its URL is stored and
                                    // the submit is sent.
                                    case 0:
                                        frontUrl = backgroundPic;

                                        uploadStep = 1;
                                        uploadFile(backPath);
                                        break;
                                    case 1:
                                        backUrl = backgroundPic;
                                        submitRealName();
                                        break;
                                }

                            }
                        }
                    }
                    break;
            }
        } else {
            // Only a failed submit changes the screen. A failed upload (id 2) just hides loading
            // and leaves the form and uploadStep as they are.
            switch (requestCode) {
                case 1:
                    BaseDataModel model1 = (BaseDataModel) result.data;
                    // Uses the same panel layout as a success, but with the failure icon, a
                    // visible tv_to_home button and verified set to false, so tv_again_real resets
                    // the form.
                    tvHintOne.setText("");
                    img_succeed_one.setVisibility(View.VISIBLE);
                    ll_up_card.setVisibility(View.GONE);
                    llRealReason.setVisibility(View.VISIBLE);
                    rlSubmit.setVisibility(View.GONE);
                    lineHint.setBackgroundResource(R.drawable.shape_dotted_line_1ecd99);
                    tvHintTwo.setBackgroundResource(R.drawable.circle_1ecd99);
                    tvFinishHint.setTextColor(activity.getResources().getColor(R.color.color_3));
                    imgRealHint.setImageResource(R.mipmap.fail_hint);
                    tvRealHint.setText("实名认证失败");
                    // The message is read from result.data when a model exists, and left empty
                    // otherwise.
                    tvRealReason.setText("失败原因：" + (model1 != null ? model1.getMsg() : ""));
                    tvAgainReal.setText("返回首页");
                    tvToHome.setVisibility(View.VISIBLE);
                    verified = false;
                    break;
            }
        }
    }

    public final void showPermissionDialog(String content) {
        // The dialog cannot be cancelled by the back key or an outside tap. Confirm opens the
        // photo dialog, and cancel only closes this dialog.
        new AlertDialog.Builder(activity)
                .setTitle("权限使用说明")
                .setMessage("" + content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showPhotoDialog();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .setCancelable(false)
                .show();
    }

    public final void uploadFile(String path) {
        showLoading();
        // Each upload shows loading again. Request id 2 sends the response to the upload branch of
        // onResponse, which reads uploadStep to know which side finished. The file is sent under
        // the field name "file".
        File uploadFile = new File(path);
        RequestBuilder rb = HttpRequest.create(2,
                HttpMethod.Json, "https://service.example/prod-api/resource/oss/upload", UpFileModel.class)
                .putFilePatams("file", uploadFile, false);

        rb.execute(RealNaturalPersonActivity.this);
    }
}
