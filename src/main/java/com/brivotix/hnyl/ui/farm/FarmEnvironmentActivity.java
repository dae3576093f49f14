/*
 * Lists a harvest's farm-environment pictures in a three-column grid and lets the user add or
 * delete them. Every change rewrites the whole picture list on the server and then reloads it.
 * loadTrace fills images (request 3). New picks are uploaded one by one (request 1), and once all
 * have returned a URL, saveImages stores the old and new addresses together (request 2). A
 * successful save notifies the two other trace screens and reloads. Deleting goes through
 * ImageLookActivity, whose remaining list is saved the same way, and all three requests report to
 * onResponse, told apart by their request id.
 */
package com.brivotix.hnyl.ui.farm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.BaseDataModel;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.model.UpFileModel;
import com.brivotix.hnyl.model.species.LookSourceModel;
import com.brivotix.hnyl.ui.ImageLookActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.solsarex.xtool.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.plot.PickerImageAdapter;
import app.base.dialog.UploadPicDialog;
import app.core.lib.helper.picker.ImageCropper;
import app.data.request.HttpMethod;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.upgrade.ToastUtils;
import app.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 农场环境：溯源里的环境图片。mBundle {plotId, harvestId, sourceId} from LookSourceActivity (tv_to_up) and
 * FirmPerfectActivity (ll_environment). Read by getTraceByHarvest; new pictures are uploaded, then the
 * whole list is written with PUT plotHarvestTrace {id, environmentImage}; a picture opened in the viewer
 * can be deleted (result 8888 "imageList").
 */
public class FarmEnvironmentActivity extends BaseActivity implements ResponseListener {
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public RecyclerView rvEnvironment;
    public TextView tvAdd;

    public String plotId;
    public String harvestId;
    public String sourceId;

    public PickerImageAdapter adapter;
    public UploadPicDialog photoDialog;
    public ImageCropper imagePicker;
    public List<String> images = new ArrayList<>();   // 已保存的图片
    /**
     * These two track one batch of uploads: the batch is saved when the number of returned URLs
     * reaches expectedCount.
     */
    public List<String> uploadedUrls = new ArrayList<>();
    public int expectedCount = 0;
    /**
     * The upper bound on saved pictures. Both the add-button check and the album's selection limit
     * derive from it.
     */
    public int maxCount = 9;

    @Override
    public int getLayoutId() {
        return R.layout.activity_farm_environment;
    }

    @Override
    public void initView() {
        baseBackImg = (ImageView) findViewById(R.id.base_back_img);
        baseTitleTv = (TextView) findViewById(R.id.base_title_tv);
        rvEnvironment = (RecyclerView) findViewById(R.id.rv_environment);
        tvAdd = (TextView) findViewById(R.id.tv_add);
        baseTitleTv.setText("农场环境");

        // The launching screen must supply mBundle, since it is read here without a null check.
        Bundle bundle = getIntent().getBundleExtra("mBundle");
        plotId = bundle.getString("plotId");
        harvestId = bundle.getString("harvestId");
        sourceId = bundle.getString("sourceId");

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        baseBackImg.setOnClickListener(listener);
        tvAdd.setOnClickListener(listener);

        imagePicker = new ImageCropper(this);
        adapter = new PickerImageAdapter(null);
        rvEnvironment.setLayoutManager(new GridLayoutManager(activity, 3));
        rvEnvironment.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent(activity, ImageLookActivity.class);
                // A copy of the saved list is passed, so the viewer's deletions reach images only
                // through the returned result.
                intent.putExtra("urls", (Serializable) new ArrayList<>(images));
                intent.putExtra("position", position);
                intent.putExtra("isDelete", 1);
                // Request code 8888 matches the viewer's result code, and onActivityResult checks
                // the two together.
                startActivityForResult(intent, 8888);
            }
        });
        loadTrace();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.tv_add:
                // Continues only when the inherited isFastClick() returns true.
                if (!isFastClick()) {
                    return;
                }
                // Example: with 9 saved pictures the dialog is refused, and with 6 the album
                // allows 3 more.
                if (images.size() >= maxCount) {
                    ToastUtils.show("最多上传" + maxCount + "张");
                    return;
                }
                showPhotoDialog();
                break;
        }
    }

    /** 获取溯源数据 */
    public final void loadTrace() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        // Concatenating with "" sends a null id as the text null rather than leaving it out.
        map.put("plotId", "" + plotId);
        map.put("harvestId", "" + harvestId);
        HttpRequest.create(3, HttpMethod.Get, "https://api.example/prod-api/mobile/plotHarvestTrace/getTraceByHarvest", LookSourceModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }

    public final void showPhotoDialog() {
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
        }
        photoDialog = new UploadPicDialog(FarmEnvironmentActivity.this, "拍照", "从手机相册选择");
        photoDialog.setAlbumListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoDialog.dismiss();
                imagePicker.setCrop(false);
                imagePicker.setShowCamera(true);
                // Only the free slots may be picked. The camera path takes a single photo, so it
                // needs no limit.
                imagePicker.setSelectLimit(maxCount - images.size());
                imagePicker.setMultiMode(true);
                imagePicker.openAlbum();
            }
        });
        photoDialog.setPhotographListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoDialog.dismiss();
                imagePicker.setMultiMode(false);
                imagePicker.setCrop(false);
                imagePicker.takePhoto();
            }
        });
        photoDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches below read extras from data, so a result without data is ignored.
        if (data == null) {
            return;
        }
        // 图片选择器（拍照或相册）返回的结果：逐张上传，全部上传后保存
        if (resultCode == ImageCropper.RESULT_CODE_ITEMS && (requestCode == ImageCropper.REQUEST_ALBUM || requestCode == ImageCropper.REQUEST_CAMERA)) {
            ArrayList<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (items == null || items.isEmpty()) {
                return;
            }
            // A new batch resets the counter, so URLs from an earlier batch never count toward
            // this one.
            uploadedUrls.clear();
            expectedCount = items.size();
            showLoading();
            for (ImageItem item : items) {
                // All uploads are sent at once and their responses may arrive in any order, so the
                // saved order follows arrival rather than selection.
                HttpRequest.create(1, HttpMethod.Json, "https://api.example/prod-api/resource/oss/upload", UpFileModel.class)
                        .putFilePatams("file", new File(item.path), false)
                        .execute(this);
            }
        }
        // 查看大图里删除后剩下的图片
        if (requestCode == 8888 && resultCode == 8888) {
            String json = data.getStringExtra("imageList");
            // An empty string means every picture was deleted; anything else is the viewer's JSON
            // list.
            List<String> left = StringUtils.isEmptyString(json) ? new ArrayList<String>()
                    : (List<String>) gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            saveImages(left);
        }
    }

    /** 保存环境图片 */
    public final void saveImages(List<String> list) {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + sourceId);
        // The whole list is joined into one value that replaces what the server held. Adding and
        // deleting both go through here.
        map.put("environmentImage", StringUtils.join(list));
        HttpRequest.create(2, HttpMethod.Put, "https://api.example/prod-api/mobile/plotHarvestTrace", BaseDataModel.class)
                .isBindToLifecycle(false)
                .putJsonParams(gson.toJson(map))
                .execute(this);
    }

    @Override
    public void onResponse(ResponseResult result) {
        hideLoading();
        // A failed response only hides the spinner: nothing else changes and no save follows.
        if (!result.success) {
            return;
        }
        switch ((Integer) result.requestId) {
            case 1: { // 上传
                UpFileModel model = (UpFileModel) result.data;
                // A response without a URL is not counted, so the batch is saved only when every
                // picked picture has returned one. Example: with 6 saved and 3 picked, the third
                // URL brings the total to 9, and saveImages gets all of them.
                if (model.getData() == null || StringUtils.isEmptyString(model.getData().getUrl())) {
                    break;
                }
                uploadedUrls.add(model.getData().getUrl());
                if (uploadedUrls.size() == expectedCount) {
                    List<String> all = new ArrayList<>(images);
                    all.addAll(uploadedUrls);
                    saveImages(all);
                }
                break;
            }
            case 2: // 保存
                ToastUtils.show("保存成功");
                // Both screens that show this trace are told to refresh, and then the list here is
                // reloaded from the server.
                EventBus.getDefault().post(new CommonEvent("FirmPerfectActivity_refresh"));
                EventBus.getDefault().post(new CommonEvent("LookSourceActivity_refresh"));
                loadTrace();
                break;
            case 3: { // 溯源
                LookSourceModel model = (LookSourceModel) result.data;
                if (model.getData() == null) {
                    break;
                }
                // images is rebuilt from the server, so it always reflects the last save. The
                // adapter gets its own copy, so the two never share one list.
                images.clear();
                if (model.getData().getEnvironmentImage() != null) {
                    images.addAll(model.getData().getEnvironmentImage());
                }
                adapter.setNewInstance(new ArrayList<>(images));
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here stops an open dialog from outliving the activity's window.
        if (photoDialog != null) {
            photoDialog.dismiss();
        }
    }
}
