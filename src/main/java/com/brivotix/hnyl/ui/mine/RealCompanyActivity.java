/*
 * Runs a three-step company verification page: step 0 takes a subject name and a business licence
 * photo, step 1 takes both sides of an ID card, and step 2 shows the result. Photos come from
 * ImageCropper through onActivityResult, which uses pickTarget to decide which local path to fill
 * and which preview to load with Glide. Submitting step 1 starts a chain of uploads in a fixed
 * order (licence, card front, card back), one at a time. Each upload response in onResponse stores
 * the returned URL, advances uploadStep and starts the next upload, and after the last one calls
 * submitRealName. Its response then switches the page to the success or failure result view. The
 * fields currentStep, pickTarget, uploadStep, the three paths and the three URLs are the state
 * shared between the click handler, the picker result and the network callback.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.BaseDataModel;
import com.brivotix.hnyl.model.UpFileModel;
import com.solsarex.xtool.imagepicker.bean.ImageItem;

import butterknife.BindView;
import butterknife.OnClick;
import app.base.dialog.UploadPicDialog;
import app.core.lib.helper.picker.ImageCropper;
import app.lunar.PermissionHelper;
import app.navigation.ActivityLauncher;
import app.util.FileUtils;
import app.util.LogUtil;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;
import app.http.HttpRequest;
import app.http.RequestBuilder;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.lunar.PrefsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证--企业认证
 */
public class RealCompanyActivity extends BaseActivity implements ResponseListener {
    @BindView(R.id.base_back_img)
    public ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    public TextView baseTitleTv;
    @BindView(R.id.tv_hint_one)
    public TextView tvHintOne;
    @BindView(R.id.img_succeed_one)
    public ImageView imgSucceedOne;
    public ImageView imgSucceedTwo;
    @BindView(R.id.line_hint_one)
    public View lineHintOne;
    @BindView(R.id.tv_hint_two)
    public TextView tvHintTwo;
    @BindView(R.id.tv_card_info)
    public TextView tvCardInfo;
    @BindView(R.id.line_hint_two)
    public View lineHintTwo;
    @BindView(R.id.tv_hint_three)
    public TextView tvHintThree;
    @BindView(R.id.tv_finish_hint)
    public TextView tvFinishHint;
    @BindView(R.id.tv_up_hint)
    public TextView tvUpHint;
    @BindView(R.id.ll_up_card)
    public LinearLayout llUpCard;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.img_card_front)
    public ImageView imgCardFront;
    @BindView(R.id.img_card_back)
    public ImageView imgCardBack;
    @BindView(R.id.img_company)
    public ImageView imgCompany;
    @BindView(R.id.ll_main_name)
    public LinearLayout llMainName;
    @BindView(R.id.ll_company_card)
    public LinearLayout llCompanyCard;
    @BindView(R.id.ll_card_info)
    public LinearLayout llCardInfo;
    @BindView(R.id.btn_next)
    public TextView btnNext;
    @BindView(R.id.ll_real_reason)
    public LinearLayout llRealReason;
    @BindView(R.id.rl_submit)
    public RelativeLayout rlSubmit;
    @BindView(R.id.img_real_hint)
    public ImageView imgRealHint;
    @BindView(R.id.tv_real_hint)
    public TextView tvRealHint;
    @BindView(R.id.tv_real_reason)
    public TextView tvRealReason;
    @BindView(R.id.tv_to_home)
    public TextView tvToHome;
    @BindView(R.id.tv_again_real)
    public TextView tvAgainReal;
    @BindView(R.id.ll_amend)
    public LinearLayout llAmend;

    /**
     * Kept as a field so showPhotoChooser can dismiss a dialog that is still showing before it
     * builds a new one, and so the option listeners can close the dialog they belong to.
     */
    public UploadPicDialog photoDialog;
    /**
     * Created in initView; every chooser option calls into it, so it must exist before any image
     * click is handled.
     */
    public ImageCropper imagePicker;

    /**
     * Set by the click on a preview before the chooser opens, and read later in onActivityResult
     * once the picker returns. A value outside 0 to 2 makes a returned pick go unused.
     */
    public int pickTarget = 0;     // 当前选择的图片类型  0-身份证正面  1-身份证反面  2-经营执照
    /**
     * Read only by the submit click; step 2 is set by onResponse, and the result view hides the
     * submit button, so the submit click has no branch for it.
     */
    public int currentStep = 0;    // 当前流程：0-上传执照  1-上传身份证  2-审核结果
    /**
     * Reset to 0 before each upload chain. Each successful upload response reads it to decide
     * which URL field to fill and which file to send next.
     */
    public int uploadStep = 0;     // 上传顺序：0-营业执照  1-身份证正面  2-身份证反面

    /**
     * Local file paths from the picker; submit steps check them for emptiness before moving on or
     * uploading.
     */
    public String frontCardPath;
    public String backCardPath;
    public String businessLicensePath;

    /**
     * Server URLs filled one by one from upload responses. All three are set in the current chain
     * before submitRealName runs, because it is only called after the third upload stores its URL.
     */
    public String identityFrontUrl;
    public String identityBackUrl;
    public String businessLicenseUrl;

    /**
     * Decides what the again button does on the result view: true goes to the main activity, false
     * resets the page to step 0.
     */
    public boolean verifySucceeded = false;    // 提交是否成功


    @Override
    public int getLayoutId() {
        return R.layout.activity_real_company;
    }

    @Override
    public void initView() {
        baseTitleTv.setText("企业认证");
        currentStep = 0;
        tvHintOne.setText("");
        imgSucceedOne.setVisibility(View.VISIBLE);
        lineHintOne.setBackgroundResource(R.drawable.shape_dotted_line_bbbbbb);
        tvHintTwo.setBackgroundResource(R.drawable.circle_dddddd);
        tvCardInfo.setTextColor(activity.getResources().getColor(R.color.color_9));
        lineHintTwo.setBackgroundResource(R.drawable.shape_dotted_line_bbbbbb);
        tvHintThree.setBackgroundResource(R.drawable.circle_dddddd);
        tvFinishHint.setTextColor(activity.getResources().getColor(R.color.color_9));

        llUpCard.setVisibility(View.VISIBLE);
        llMainName.setVisibility(View.VISIBLE);
        llCompanyCard.setVisibility(View.VISIBLE);
        llCardInfo.setVisibility(View.GONE);
        tvUpHint.setText("请上传和当前公司一致的经营执照。");
        llRealReason.setVisibility(View.GONE);
        rlSubmit.setVisibility(View.VISIBLE);

        imagePicker = new ImageCropper(RealCompanyActivity.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a cancelled pick, leaves the paths and previews as they
        // were.
        if (resultCode == ImageCropper.RESULT_CODE_ITEMS) {
            if (data != null && (requestCode == ImageCropper.REQUEST_ALBUM || requestCode == ImageCropper.REQUEST_CAMERA)) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first item is used, so the list must hold at least one entry.
                if (!StringUtils.isEmpty(images) && images.size() >= 1) {
                    switch (pickTarget){
                        case 0:
                            frontCardPath = images.get(0).path.toString();
                            // Memory and disk caching are both turned off, so the preview is
                            // decoded from the chosen file each time. The card drawable stands in
                            // while the image loads or when it fails.
                            RequestOptions optionsFront = new RequestOptions()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.card_front)
                                    .error(R.mipmap.card_front);
                            Glide.with(activity)
                                    .load(frontCardPath)
                                    .apply(optionsFront)
                                    .into(imgCardFront);
                            LogUtil.log("身份证正面"+ FileUtils.getFileSize(FileUtils.getFile(frontCardPath)));
                            break;
                        case 1:
                            backCardPath = images.get(0).path.toString();
                            RequestOptions optionsBack = new RequestOptions()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.card_back)
                                    .error(R.mipmap.card_back);
                            Glide.with(activity)
                                    .load(backCardPath)
                                    .apply(optionsBack)
                                    .into(imgCardBack);
                            LogUtil.log("1身份证反面"+ FileUtils.getFileSize(FileUtils.getFile(backCardPath)));
                            break;
                        case 2:
                            businessLicensePath = images.get(0).path.toString();
                            RequestOptions optionsCompany = new RequestOptions()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.card_company)
                                    .error(R.mipmap.card_company);
                            Glide.with(activity)
                                    .load(businessLicensePath)
                                    .apply(optionsCompany)
                                    .into(imgCompany);
                            LogUtil.log("2营业执照"+ FileUtils.getFileSize(FileUtils.getFile(businessLicensePath)));
                            break;
                    }
                }
            }
        }
    }

    @OnClick({R.id.base_back_img, R.id.img_card_front, R.id.img_card_back, R.id.img_company, R.id.rl_submit, R.id.tv_to_home, R.id.tv_again_real})
    public void onViewClicked(View view) {
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            // With the media permissions already granted, the chooser opens at once. Otherwise the
            // explanation dialog is shown first, and its confirm button opens the chooser.
            case R.id.img_card_front:
                pickTarget = 0;
                if (PermissionHelper.getInstance(activity).checkPermissions(PermissionHelper.mediaPermissions)) {
                    showPhotoChooser();
                } else {
                    showPermissionDialog("该功能会用到相机及读写权限，用于选择照片和拍照");
                }
                break;
            case R.id.img_card_back:
                pickTarget = 1;
                if (PermissionHelper.getInstance(activity).checkPermissions(PermissionHelper.mediaPermissions)) {
                    showPhotoChooser();
                } else {
                    showPermissionDialog("该功能会用到相机及读写权限，用于选择照片和拍照");
                }
                break;
            case R.id.img_company:
                pickTarget = 2;
                if (PermissionHelper.getInstance(activity).checkPermissions(PermissionHelper.mediaPermissions)) {
                    showPhotoChooser();
                } else {
                    showPermissionDialog("该功能会用到相机及读写权限，用于选择照片和拍照");
                }
                break;
            // Submit does different work per step. Step 0 validates and only changes the view.
            // Step 1 validates and then starts the uploads, so nothing is sent to the server until
            // both steps pass.
            case R.id.rl_submit:
                switch (currentStep){
                    case 0:
                        // Trims the text and also removes every inner space, so " A B " becomes
                        // "AB". submitRealName recomputes the name the same way, so the text sent
                        // matches the text checked here.
                        String name = etName.getText().toString().trim().replace(" ", "");
                        if (StringUtils.isEmpty(name)) {
                            ToastUtils.show("请输入当前主体名称");
                            return;
                        }
                        if (StringUtils.isEmpty(businessLicensePath)) {
                            ToastUtils.show("请选择营业执照照片");
                            return;
                        }
                        // Switches to step 1: the first connector and second circle turn green,
                        // the name and licence areas hide and the ID card area shows. The text
                        // typed in and the licence path stay in place for the later upload.
                        currentStep = 1;
                        tvHintOne.setText("");
                        imgSucceedOne.setVisibility(View.VISIBLE);
                        lineHintOne.setBackgroundResource(R.drawable.shape_dotted_line_1ecd99);
                        tvHintTwo.setBackgroundResource(R.drawable.circle_1ecd99);
                        tvCardInfo.setTextColor(activity.getResources().getColor(R.color.color_3));
                        lineHintTwo.setBackgroundResource(R.drawable.shape_dotted_line_bbbbbb);
                        tvHintThree.setBackgroundResource(R.drawable.circle_dddddd);
                        tvFinishHint.setTextColor(activity.getResources().getColor(R.color.color_9));

                        llUpCard.setVisibility(View.VISIBLE);
                        llMainName.setVisibility(View.GONE);
                        llCompanyCard.setVisibility(View.GONE);
                        llCardInfo.setVisibility(View.VISIBLE);
                        tvUpHint.setText("请上传和当前主体一致的身份照片。");
                        llRealReason.setVisibility(View.GONE);
                        rlSubmit.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        // Each missing card side stops the submit with a toast before any upload
                        // starts.
                        if (StringUtils.isEmpty(frontCardPath)) {
                            ToastUtils.show("请选择身份证正面照片");
                            return;
                        }
                        if (StringUtils.isEmpty(backCardPath)) {
                            ToastUtils.show("请选择身份证反面照片");
                            return;
                        }
                        // The chain must start at 0 so that the first response is stored as the
                        // licence URL. After a failed attempt, uploadStep may still hold 1 or 2.
                        uploadStep = 0;
                        uploadFile(businessLicensePath);
                        break;
                }

                break;
            case R.id.tv_to_home:
                ActivityLauncher.startMainActivity(activity);
                break;
            case R.id.tv_again_real:
                // After a failure the page goes back to step 0 without clearing the name, paths or
                // previews, so the user can resubmit without picking the photos again.
                if (verifySucceeded) {
                    ActivityLauncher.startMainActivity(activity);
                } else {
                    currentStep = 0;
                    tvHintOne.setText("");
                    imgSucceedOne.setVisibility(View.VISIBLE);
                    lineHintOne.setBackgroundResource(R.drawable.shape_dotted_line_bbbbbb);
                    tvHintTwo.setBackgroundResource(R.drawable.circle_dddddd);
                    tvCardInfo.setTextColor(activity.getResources().getColor(R.color.color_9));
                    lineHintTwo.setBackgroundResource(R.drawable.shape_dotted_line_bbbbbb);
                    tvHintThree.setBackgroundResource(R.drawable.circle_dddddd);
                    tvFinishHint.setTextColor(activity.getResources().getColor(R.color.color_9));

                    llUpCard.setVisibility(View.VISIBLE);
                    llMainName.setVisibility(View.VISIBLE);
                    llCompanyCard.setVisibility(View.VISIBLE);
                    llCardInfo.setVisibility(View.GONE);
                    tvUpHint.setText("请上传和当前公司一致的经营执照。");
                    llRealReason.setVisibility(View.GONE);
                    rlSubmit.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Builds a fresh two-option dialog each time. Both options set up the same fixed 680 by 420
     * rectangular crop that is not saved to the gallery. The camera option calls crop() and the
     * album option calls startCrop(), and the picked image comes back through onActivityResult.
     */
    public final void showPhotoChooser() {
        // Closes an older dialog that is still showing, so two choosers never stack.
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
        }
        photoDialog = new UploadPicDialog(this, "拍照", "从手机相册选择");
        photoDialog.setDismissListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Each option closes the dialog before launching the picker.
        photoDialog.setPhotographListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoDialog != null && photoDialog.isShowing()) {
                    photoDialog.dismiss();
                }
                imagePicker.setCropListener(null);
                imagePicker.setFreeCrop(false);//	与相册同理
                imagePicker.setSaveToGallery(false);
                imagePicker.setOutputSize(680,420);
                imagePicker.setMaxSize(680,420);
                imagePicker.setCircleCrop(false);
                imagePicker.crop();
            }
        });
        // The album option sets the same crop settings as the camera option, only in a different
        // order.
        photoDialog.setAlbumListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoDialog != null && photoDialog.isShowing()) {
                    photoDialog.dismiss();
                }
                imagePicker.setCircleCrop(false);//	圆形裁切框
                imagePicker.setFreeCrop(false);//	是否自由裁剪
                imagePicker.setSaveToGallery(false);//	是否保存裁切后的图片到相册
                imagePicker.setOutputSize(680,420);
                imagePicker.setMaxSize(680,420);
                imagePicker.startCrop();
            }
        });
        photoDialog.show();
    }

    /**
     * Sends the verification as a JSON body built from a string map. Type is fixed to "2", and the
     * three image fields carry the URLs gathered by the upload chain. The response comes back to
     * onResponse with request id 1.
     */
    public final void submitRealName() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        String name = etName.getText().toString().trim().replace(" ", "");
        // The id field is added only when a non-empty corpId is stored in preferences; without
        // one, the request carries no id at all.
        String corpId = PrefsUtils.getString(activity, "corpId");

        map.put("type", "2");
        if (!StringUtils.isEmpty(corpId)) {
            map.put("id", corpId+"");
        }
        map.put("name", name+"");
        map.put("businessLicenseImg", businessLicenseUrl+"");
        map.put("identityCardFront", identityFrontUrl+"");
        map.put("identityCardVerso", identityBackUrl+"");

        // Request id 1 marks this as the submit in onResponse. Automatic toasts are turned
        // off because the result is shown on the page itself.
        RequestBuilder requestBuilder = HttpRequest.create(1, HttpMethod.Json, "https://service.example/prod-api/mobile/corp", BaseDataModel.class)
                .isAutoToastInfo(false)
                .putJsonParams(gson.toJson(map));
        requestBuilder.execute(this);
    }

    @Override
    public void onResponse(ResponseResult result) {
        hideLoading();
        // The request id passed to HttpRequest.create comes back here as the code. 1 is the
        // verification submit and 2 is a file upload. Any other code is ignored in both branches.
        int code = (int) result.requestId;
        // A success with an empty body, or an upload response with a missing data object or URL,
        // returns early. This stops the chain with no message and leaves the page on step 1.
        if (result.success) {
            switch (code) {
                case 1:
                    BaseDataModel data1 = (BaseDataModel) result.data;
                    if (StringUtils.isEmpty(data1)) {
                        return;
                    }
                    // The success view turns every progress mark green, hides all inputs and the
                    // submit button, and shows the result area.
                    currentStep = 2;
                    tvHintOne.setText("");
                    imgRealHint.setImageResource(R.mipmap.succeed);
                    imgSucceedOne.setVisibility(View.VISIBLE);
                    lineHintOne.setBackgroundResource(R.drawable.shape_dotted_line_1ecd99);
                    tvHintTwo.setBackgroundResource(R.drawable.circle_1ecd99);
                    tvCardInfo.setTextColor(activity.getResources().getColor(R.color.color_3));
                    lineHintTwo.setBackgroundResource(R.drawable.shape_dotted_line_1ecd99);
                    tvHintThree.setBackgroundResource(R.drawable.circle_1ecd99);
                    tvFinishHint.setTextColor(activity.getResources().getColor(R.color.color_3));

                    llUpCard.setVisibility(View.GONE);
                    llMainName.setVisibility(View.GONE);
                    llCompanyCard.setVisibility(View.GONE);
                    llCardInfo.setVisibility(View.GONE);
                    tvUpHint.setText("请上传和当前主体一致的身份照片。");
                    llRealReason.setVisibility(View.VISIBLE);
                    rlSubmit.setVisibility(View.GONE);
                    imgRealHint.setImageResource(R.mipmap.succeed);
                    tvRealHint.setText("操作成功");
                    tvRealReason.setText("服务人员会尽快为您审核认证信息，进度可见消息提醒页。");
                    tvAgainReal.setText("返回首页");
                    // The separate home link is hidden on success because the again button already
                    // leads home while verifySucceeded is true.
                    tvToHome.setVisibility(View.GONE);
                    verifySucceeded = true;
                    break;
                case 2:
                    // The upload URL sits one level down, in the data object of the model.
                    UpFileModel data2 = (UpFileModel) result.data;
                    if (StringUtils.isEmpty(data2)) {
                        return;
                    }
                    UpFileModel.DataBean data = data2.getData();
                    if (StringUtils.isEmpty(data)) {
                        return;
                    }
                    String url = data.getUrl();
                    if (StringUtils.isEmpty(url)) {
                        return;
                    }
                    // Trace: 0 stores the licence URL and uploads the front, 1 stores the front
                    // URL and uploads the back, 2 stores the back URL and submits. Each upload
                    // starts only after the previous one answers.
                    switch (uploadStep){
                        case 0:
                            businessLicenseUrl = url;
                            uploadStep = 1;
                            uploadFile(frontCardPath);
                            break;
                        case 1:
                            identityFrontUrl = url;
                            uploadStep = 2;
                            uploadFile(backCardPath);
                            break;
                        case 2:
                            identityBackUrl = url;
                            submitRealName();
                            break;
                    }
                    break;
            }
        } else {
            switch (code) {
                case 1:
                    BaseDataModel data1 = (BaseDataModel) result.data;
                    if (StringUtils.isEmpty(data1)) {
                        return;
                    }
                    currentStep = 2;
                    tvHintOne.setText("");
                    imgSucceedOne.setVisibility(View.VISIBLE);
                    lineHintOne.setBackgroundResource(R.drawable.shape_dotted_line_1ecd99);
                    tvHintTwo.setBackgroundResource(R.drawable.circle_1ecd99);
                    tvCardInfo.setTextColor(activity.getResources().getColor(R.color.color_3));
                    lineHintTwo.setBackgroundResource(R.drawable.shape_dotted_line_1ecd99);
                    tvHintThree.setBackgroundResource(R.drawable.circle_1ecd99);
                    tvFinishHint.setTextColor(activity.getResources().getColor(R.color.color_3));

                    llUpCard.setVisibility(View.GONE);
                    llMainName.setVisibility(View.GONE);
                    llCompanyCard.setVisibility(View.GONE);
                    llCardInfo.setVisibility(View.GONE);
                    tvUpHint.setText("请上传和当前主体一致的身份照片。");
                    llRealReason.setVisibility(View.VISIBLE);
                    rlSubmit.setVisibility(View.GONE);
                    // verifySucceeded is set false here, so the again button resets to step 0, and
                    // the separate home link stays visible as the way back.
                    imgRealHint.setImageResource(R.mipmap.fail_hint);
                    tvRealHint.setText("操作失败");
                    tvRealReason.setText("失败原因："+data1.getMsg());
                    tvAgainReal.setText("返回首页");
                    tvToHome.setVisibility(View.VISIBLE);
                    verifySucceeded = false;
                    break;
            }
        }
    }


    public final void showPermissionDialog(String msg) {
        // The dialog cannot be dismissed by tapping outside it. Confirm goes straight to
        // showPhotoChooser without requesting any permission here, and cancel does nothing.
        new AlertDialog.Builder(activity)
                .setTitle("权限使用说明")
                .setMessage(msg+"")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // pickTarget was already set by the click that opened this dialog, so the
                        // pick still lands in the right slot.
                        showPhotoChooser();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Uploads one file with request id 2, which sends its response to the upload branch of
     * onResponse. Callers pass paths already checked as non-empty, and only one upload runs at a
     * time because the next starts from the previous response.
     */
    public final void uploadFile(String path) {
        showLoading();
        File file = new File(path);

        // "file" is the form field name the upload endpoint receives the file under.
        RequestBuilder requestBuilder = HttpRequest.create(2, HttpMethod.Json, "https://service.example/prod-api/resource/oss/upload", UpFileModel.class)
                .putFilePatams("file", file, false);
        requestBuilder.execute(this);
    }
}
