/*
 * Shows, for one harvest trace, how many documents each of four certification kinds holds, and
 * lets the user add images to one kind. Tapping a kind row sets selectedType, clears imagePaths,
 * uploadedUrls and expectedCount, and opens the photo dialog. The picker's result arrives in
 * onActivityResult, which stores the paths and starts one upload per path. onResponse routes
 * replies by request id: 1 collects upload URLs until their count equals expectedCount and then
 * calls submitTrace, 2 confirms the update and reloads, and 3 redraws the four count rows. Every
 * request reports back to this activity as its ResponseListener.
 */
package com.brivotix.hnyl.ui.source;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.BaseDataModel;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.model.UpFileModel;
import com.brivotix.hnyl.model.species.LookSourceModel;
import com.brivotix.hnyl.utils.views.EaseSwitchButton;
import com.solsarex.xtool.imagepicker.bean.ImageItem;

import app.base.dialog.UploadPicDialog;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.core.lib.helper.picker.ImageCropper;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 权威检测
 */
public class DetectionPerfectActivity extends BaseActivity implements ResponseListener {


    /**
     * Filled in from the layout ids by DetectionPerfectActivity_ViewBinding and set back to null
     * by its unbind.
     */
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public TextView baseRightBtn;
    public View baseDivider;
    public EaseSwitchButton switchBtn;

    /**
     * Each kind has a "no data" label, a count label, a row holding the count, and a tappable row;
     * onResponse switches the label and the count row between visible and gone.
     */
    public TextView tvNoFood;
    public TextView tvFoodNum;
    public LinearLayout llFoodNum;
    public LinearLayout llFood;
    public TextView tvNoGeography;
    public TextView tvGeographyNum;
    public LinearLayout llGeographyNum;
    public LinearLayout llGeography;
    public TextView tvNoPlace;
    public TextView tvPlaceNum;
    public LinearLayout llPlaceNum;
    public LinearLayout llPlace;
    public TextView tvNoDrug;
    public TextView tvDrugNum;
    public LinearLayout llDrugNum;
    public LinearLayout llDrug;

    /**
     * 数据
     */
    public Bundle bundle;
    /**
     * Read from the "mBundle" extra in initView; plotId and harvestId select the trace to load,
     * and sourceId is sent as the record id on update.
     */
    public String plotId;
    public String harvestId;

    public String sourceId;

    /**
     * Toggled together with the switch widget so the two stay in step; starts as true.
     */
    public boolean switchOn = true;
    public UploadPicDialog photoDialog;
    public List<String> imagePaths; //图片的集合
    public List<String> uploadedUrls; // 已经成功上传的图片链接支集合
    public int selectedType = 0;  // 0:绿色食品 1：地理标志 2：原产地环境 3:农药化肥

    public ImageCropper imagePicker;
    /**
     * Recomputed as maxCount minus imagePaths.size() and used as the album selection limit;
     * because a row tap empties imagePaths, it is 3 when the album opens.
     */
    public int remainingCount = 3; // 剩余可选的图片数量
    public int maxCount = 3;  // 最大可选中的图片数量
    /**
     * Set to imagePaths.size() just before the uploads start; onResponse submits once uploadedUrls
     * reaches exactly this size.
     */
    public int expectedCount = 0; // 预期的图片上传数量


    @Override
    public int getLayoutId() {
        return R.layout.activity_detection_perfect;
    }

    @Override
    public void initView() {
        baseTitleTv.setText("权威检测");
        // getBundleExtra returns null when the launching Intent has no "mBundle" extra, and the
        // next line would then throw a NullPointerException.
        bundle = getIntent().getBundleExtra("mBundle");
        plotId = bundle.getString("plotId");
        harvestId = bundle.getString("harvestId");
        sourceId = bundle.getString("sourceId");
        // Brings the widget in line with the starting value of switchOn.
        if (switchOn) {
            switchBtn.openSwitch();
        } else {
            switchBtn.closeSwitch();
        }

        // The lists are created before loadTrace runs, so that later clicks and picker results
        // have lists to work on.
        imagePaths = new ArrayList<>(); //图片的集合
        uploadedUrls = new ArrayList<>();
        imagePicker = new ImageCropper(this);

        loadTrace();
    }


    /**
     * Reached through the click listeners that the ViewBinding installs on the back image, the
     * switch and the four kind rows.
     */
    public void onViewClicked(View view) {
        // Clicks are dropped whenever isFastClick() returns false.
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img: {
                // Posts the refresh message on the default EventBus before finishing, so any
                // subscriber to that message can reload.
                EventBus.getDefault().post(new CommonEvent("LookSourceActivity_refresh"));//更新
                finish();
                break;
            }
            case R.id.switch_btn: {
                if (switchOn) {
                    switchOn = false;
                    switchBtn.closeSwitch();
                } else {
                    switchOn = true;
                    switchBtn.openSwitch();
                }
                break;
            }
            // Each kind row resets the upload state first, so URLs from an earlier pick never get
            // into this kind's submission.
            case R.id.ll_food: {  //0:绿色食品
                selectedType = 0;
                imagePaths.clear();
                uploadedUrls.clear();
                expectedCount = 0;
                showPhotoDialog();
                break;
            }
            case R.id.ll_geography: {   //地理标志 1
                selectedType = 1;
                imagePaths.clear();
                uploadedUrls.clear();
                expectedCount = 0;
                showPhotoDialog();
                break;
            }
            case R.id.ll_place: {  //原产地环境 2
                selectedType = 2;
                imagePaths.clear();
                uploadedUrls.clear();
                expectedCount = 0;
                showPhotoDialog();
                break;
            }
            case R.id.ll_drug: {  //农药化肥 3
                selectedType = 3;
                imagePaths.clear();
                uploadedUrls.clear();
                expectedCount = 0;
                showPhotoDialog();
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择器（拍照或相册）返回的结果
        if (resultCode == ImageCropper.RESULT_CODE_ITEMS && data != null) {
            // Album and camera results are handled the same way; any other result code or request
            // code, or a null Intent, is ignored.
            if (requestCode == ImageCropper.REQUEST_ALBUM || requestCode == ImageCropper.REQUEST_CAMERA) {
                ArrayList<ImageItem> resultItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (StringUtils.isEmpty(resultItems) || resultItems.size() < 1) {
                    return;
                }
                for (ImageItem s : resultItems) {
                    // An item whose toString() is empty aborts with a RuntimeException instead of
                    // being skipped; empty paths are filtered out later in addImagePath.
                    if (TextUtils.isEmpty(s.toString())) {
                        throw new RuntimeException("upload parameter is null!");
                    }
                    addImagePath(s.path.toString());
                }

                //判断是否符合上传的要求
                if (imagePaths.size() >= 1) {
                    // Example: picking two album images gives imagePaths a size of 2, so
                    // expectedCount is 2 and two uploads start; whichever URL arrives second
                    // triggers submitTrace.
                    expectedCount = imagePaths.size(); // 预期的上传数量
                    for (String path : imagePaths) {
                        uploadFile(path);
                    }
                }

            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still attached to this activity's window as the activity goes
        // away.
        if (photoDialog != null) {
            photoDialog.dismiss();
        }
    }

    /**
     * 获取溯源数据
     */
    public final void loadTrace() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        // String concatenation turns a null id into the text "null" instead of leaving the
        // parameter out.
        map.put("plotId", "" + plotId);
        map.put("harvestId", "" + harvestId);
        // Request id 3 sends the reply to the trace case of onResponse.
        HttpRequest.create(3, HttpMethod.Get, "https://api.example/prod-api/mobile/plotHarvestTrace/getTraceByHarvest", LookSourceModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }

    /**
     * 拍照
     */
    public final void showPhotoDialog() {
        // Any dialog already on screen is dismissed before a new one replaces the field, so only
        // one is shown at a time.
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
        }
        photoDialog = new UploadPicDialog(DetectionPerfectActivity.this, "拍照", "从手机相册选择");
        photoDialog.setDismissListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                取消按钮
            }
        });
        photoDialog.setAlbumListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                相册
                if (photoDialog != null && photoDialog.isShowing()) {
                    photoDialog.dismiss();
                }
                // Limits the album selection to what is left of maxCount; after a row tap has
                // cleared imagePaths this is 3 - 0 = 3.
                int size = imagePaths.size();
                remainingCount = maxCount - size;
                // Picker settings are set again on every open, because the camera path uses the
                // same ImageCropper instance and switches multi mode off.
                imagePicker.setSelectedImages(null);
                imagePicker.setCrop(false);
                imagePicker.setShowCamera(true);
                imagePicker.setSelectLimit(remainingCount);
                imagePicker.setMultiMode(true);
                imagePicker.openAlbum();
            }
        });
        photoDialog.setPhotographListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                拍照取图片
                if (photoDialog != null && photoDialog.isShowing()) {
                    photoDialog.dismiss();
                }

                // Camera capture returns a single image, so multi mode is switched off for this
                // path.
                imagePicker.setMultiMode(false);
                imagePicker.setCrop(false);
                imagePicker.setShowCamera(true);
                imagePicker.takePhoto();
            }
        });
        photoDialog.show();
    }


    /**
     * 提交溯源数据
     */
    public final void submitTrace() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        // sourceId identifies the trace record being updated.
        map.put("id", "" + sourceId);

        // Only the field for the selected kind is sent, holding the URLs joined by
        // StringUtils.listToString; a selectedType outside 0 to 3 would send only the id.
        switch (selectedType) {
            case 0: {  //0:绿色食品
                map.put("greenFoodCertification", "" + StringUtils.listToString(uploadedUrls));
                break;
            }
            case 1: {   //地理标志 1
                map.put("geographicalIndicationProductCertificate", "" + StringUtils.listToString(uploadedUrls));
                break;
            }
            case 2: {  //原产地环境 2
                map.put("originEnvironmentTestReport", "" + StringUtils.listToString(uploadedUrls));
                break;
            }
            case 3: {  //农药化肥 3
                map.put("agriculturalResidueDrugResidueReport", "" + StringUtils.listToString(uploadedUrls));
                break;
            }
        }
        // Request id 2 sends the map as a JSON body with PUT, and its reply reaches the update
        // case of onResponse.
        HttpRequest.create(2, HttpMethod.Put, "https://api.example/prod-api/mobile/plotHarvestTrace", BaseDataModel.class)
                .isBindToLifecycle(false)
                .putJsonParams(gson.toJson(map))
                .execute(this);
    }


    /**
     * 收集图文队数据
     *
     * @param path
     */
    public final void addImagePath(String path) {

        // Empty paths are skipped, but remainingCount is recomputed in both cases; for example,
        // one stored path leaves 3 - 1 = 2.
        if (!StringUtils.isEmptyString(path)) {
            imagePaths.add(path);
        }
        int size = imagePaths.size();
        remainingCount = maxCount - size;   // 剩余的可选的图片数量
    }


    /**
     * 上传图片
     */
    public final void uploadFile(String filePath) {
        // Request id 1 sends the file as the "file" part; uploads show no loading indicator, but
        // each reply still calls hideLoading.
        File file = new File(filePath);
        HttpRequest.create(1, HttpMethod.Json, "https://api.example/prod-api/resource/oss/upload", UpFileModel.class)
                .putFilePatams("file", file, false)
                .execute(this);
    }


    @Override
    public void onResponse(ResponseResult result) {
        // The indicator is hidden before the success check, so failed requests also clear it.
        hideLoading();
        int dataType = (int) result.requestId;
        // A failed reply is dropped; a failed upload therefore never adds its URL, uploadedUrls
        // cannot reach expectedCount, and submitTrace is not called for that batch.
        if (!result.success)
            return;
        switch (dataType) {
            case 1: {  //UPLOAD
                UpFileModel fileModel = (UpFileModel) result.data;
                if (StringUtils.isEmpty(fileModel)) {
                    break;
                }
                UpFileModel.DataBean data = fileModel.getData();
                if (StringUtils.isEmpty(data)) {
                    break;
                }
                String url = data.getUrl();
                if (StringUtils.isEmptyString(url)) {
                    break;
                }
                uploadedUrls.add(url);
                // Equality means the submission fires once, when the last expected URL arrives.
                if (uploadedUrls.size() == expectedCount) {
                    submitTrace();
                }
                break;
            }
            case 2: {//UPDATE
                BaseDataModel baseDataModel = (BaseDataModel) result.data;
                if (StringUtils.isEmpty(baseDataModel)) {
                    break;
                }

                ToastUtils.show("添加成功");
                // Reloads the trace so the count rows include the newly added images.
                loadTrace();
                break;
            }
            case 3: {//溯源
                LookSourceModel model = (LookSourceModel) result.data;
                if (StringUtils.isEmpty(model)) {
                    break;
                }
                LookSourceModel.DataBean data = model.getData();
                if (StringUtils.isEmpty(data)) {
                    break;
                }
                // Raw lists; only their sizes are used.
                List greenFoodCertification = data.getGreenFoodCertification();
                List geographicalIndicationProductCertificate = data.getGeographicalIndicationProductCertificate();
                List originEnvironmentTestReport = data.getOriginEnvironmentTestReport();
                List agriculturalResidueDrugResidueReport = data.getAgriculturalResidueDrugResidueReport();
                // A kind with a non-empty list hides its "no data" label and shows its count, so 2
                // items set the text to "2"; otherwise the label is shown and the count row is
                // hidden.
                if (!StringUtils.isEmpty(greenFoodCertification) && greenFoodCertification.size() > 0) {
                    tvNoFood.setVisibility(View.GONE);
                    llFoodNum.setVisibility(View.VISIBLE);
                    tvFoodNum.setText("" + greenFoodCertification.size());
                } else {
                    tvNoFood.setVisibility(View.VISIBLE);
                    llFoodNum.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(geographicalIndicationProductCertificate) && geographicalIndicationProductCertificate.size() > 0) {
                    tvNoGeography.setVisibility(View.GONE);
                    llGeographyNum.setVisibility(View.VISIBLE);
                    tvGeographyNum.setText("" + geographicalIndicationProductCertificate.size());
                } else {
                    tvNoGeography.setVisibility(View.VISIBLE);
                    llGeographyNum.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(originEnvironmentTestReport) && originEnvironmentTestReport.size() > 0) {
                    tvNoPlace.setVisibility(View.GONE);
                    llPlaceNum.setVisibility(View.VISIBLE);
                    tvPlaceNum.setText("" + originEnvironmentTestReport.size());
                } else {
                    tvNoPlace.setVisibility(View.VISIBLE);
                    llPlaceNum.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(agriculturalResidueDrugResidueReport) && agriculturalResidueDrugResidueReport.size() > 0) {
                    tvNoDrug.setVisibility(View.GONE);
                    llDrugNum.setVisibility(View.VISIBLE);
                    tvDrugNum.setText("" + agriculturalResidueDrugResidueReport.size());
                } else {
                    tvNoDrug.setVisibility(View.VISIBLE);
                    llDrugNum.setVisibility(View.GONE);
                }
                break;
            }
        }
    }


}
