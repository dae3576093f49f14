/*
 * Builds the screen for creating or editing a farm plot. The user draws an outline on a map
 * screen, names the plot, picks a plot type, enters an area and attaches up to eight proof images,
 * and the plot is then sent to the server. Every network call goes through HttpRequest with an
 * integer request id and comes back to onResponse, which dispatches on that id. In edit mode
 * (intent extra isEdit equal to 1) the stored plot is loaded first and fills the same fields.
 * Saving runs as a chain: the plot snapshot image is uploaded if it is still local, then each
 * local proof image, and the plot is saved once every proof image has a remote url; imgStatus
 * records how far that chain has got.
 */
package com.brivotix.hnyl.ui.plot;

import android.app.AlertDialog;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.BaseDataModel;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.model.UpFileModel;
import com.brivotix.hnyl.model.plot.DictIndustryModel;
import com.brivotix.hnyl.model.plot.DictPlotTypeModel;
import com.brivotix.hnyl.model.plot.PlotDataInfo;
import com.brivotix.hnyl.model.plot.PlotDetailsModel;
import com.brivotix.hnyl.ui.ImageLookActivity;
import com.brivotix.hnyl.utils.views.FullyGridLayoutManager;
import com.solsarex.xtool.imagepicker.bean.ImageItem;

import app.upgrade.ToastUtils;
import app.utils.StringUtils;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.lunar.PermissionHelper;
import app.lunar.PrefsUtils;
import app.core.lib.helper.picker.ImageCropper;
import app.base.dialog.UploadPicDialog;
import app.base.dialog.PickerDialog;
import app.adapter.PickerGridAdapter;
import app.navigation.ActivityLauncher;
import app.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import butterknife.BindView;
import butterknife.OnClick;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as the single ResponseListener for all its requests, so onResponse tells them apart by
 * request id: 1 plot types, 2 industry detail, 3 create, 4 file upload, 5 plot detail, 6 update.
 */
public class AddPlotActivity extends BaseActivity implements ResponseListener {

    @BindView(R.id.base_back_img)
    public ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    public TextView baseTitleTv;
    @BindView(R.id.img_plot)
    public ImageView img_plot;
    @BindView(R.id.ll_draw_map)
    public LinearLayout llDrawMap;
    @BindView(R.id.tv_plot_type)
    public TextView tvPlotType;
    @BindView(R.id.btn_confirm)
    public TextView btnConfirm;
    @BindView(R.id.rl_submit)
    public RelativeLayout rlSubmit;
    @BindView(R.id.ll_have_data)
    public LinearLayout llHaveData;
    @BindView(R.id.ll_delete)
    public LinearLayout llDelete;
    @BindView(R.id.rv_img)
    public RecyclerView rv_img;
    @BindView(R.id.tv_classify)
    public TextView tvClassify;
    @BindView(R.id.tv_plot_name)
    public EditText tvPlotName;
    @BindView(R.id.ll_area_unit)
    public LinearLayout llAreaUnit;
    @BindView(R.id.tv_area_num_unit)
    public TextView tvAreaNumUnit;
    @BindView(R.id.tv_area_num)
    public EditText tvAreaNum;
    @BindView(R.id.tv_draw_map)
    public TextView tvDrawMap;
    @BindView(R.id.ll_edit)
    public LinearLayout llEdit;
    @BindView(R.id.ll_to_government)
    public LinearLayout llToGovernment;
    @BindView(R.id.img_to_government)
    public ImageView imgToGovernment;
    /**
     * Plot types loaded by request 1; the picker lists them in this order, so a picked position
     * indexes straight into this list.
     */
    public List<DictPlotTypeModel.DataBean> plots = new ArrayList<>();

    /**
     * Only drives the selected state of imgToGovernment, flipped on each tap of its row.
     */
    public boolean isToGovernment = false;


    public UploadPicDialog photoDialog;
    public PickerGridAdapter adapter;
    /**
     * Upper bound on entries in datas, counting the add tile; addImg re-adds the tile only below
     * this size, so seven images show with the tile and eight without it.
     */
    public int maxImgCount = 8;
    /**
     * Backing list of the image grid: local paths or remote urls of proof images, plus at most one
     * addPath entry that addImg keeps at the end.
     */
    public List<String> datas;
    /**
     * Sentinel entry standing for the add tile; code removes it before treating datas as a list of
     * images.
     */
    public String addPath = "ADD";
    /**
     * Id of the plot being edited, read from the intent only in edit mode; used in the detail url
     * and in the update body.
     */
    public String plotId;
    /**
     * Outline vertices: replaced by the map result, refilled in place from plot detail, emptied by
     * the delete row, and serialized to JSON for the map editor and for saving.
     */
    public List<LatLng> LatLngList = new ArrayList<>();
    /**
     * 0 creates a new plot and 1 edits plotId; it decides between createPlot and updatePlot once
     * uploads finish.
     */
    public int edit_mode = 0;
    /**
     * Set together with dictPlotId, from the picked plot type or from plot detail.
     */
    public String dictIndustryId;
    public String dictPlotId;
    /**
     * Free image slots, recomputed as maxImgCount minus the size of datas; with two images and the
     * tile removed it is six, which the album listener passes as the selection limit.
     */
    public int count = 3;
    /**
     * Plot snapshot image: a path or url from the map screen, or the stored url in edit mode; a
     * value containing http is treated as already uploaded.
     */
    public String imgUrl;
    /**
     * Remote urls of proof images collected while saving; the save fires when its size equals the
     * size of datas.
     */
    public List<String> fileUrls;
    public ArrayList<ImageItem> selectedImages;
    public ImageCropper photoPicker;
    /**
     * Stage of the save chain: 0 means the next upload result is the plot image, 1 means it is a
     * proof image, 2 is set after a failed request.
     */
    public int imgStatus = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_plot;
    }


    /**
     * Sends the edited plot as a PUT with request id 6; the body is the same as in createPlot plus
     * the plot id. Name and area are sent with every space removed, so "Plot 1" goes out as
     * "Plot1".
     */
    public final void updatePlot() {
        showLoading();

        HashMap<String, Object> params = new HashMap();
        String plotName = tvPlotName.getText().toString().trim().replace(" ", "");
        String area = tvAreaNum.getText().toString().trim().replace(" ", "");

        String farmId = PrefsUtils.getString(activity, "farmId");
        params.put("id", plotId);
        params.put("farmId", farmId);
        params.put("name", plotName);
        params.put("dictPlotId", dictPlotId);
        params.put("dictIndustryId", dictIndustryId);
        // The outline and the proof url list are encoded to JSON strings before the whole map is
        // encoded, so they travel as string fields inside the JSON body.
        params.put("lnglat", gson.toJson(LatLngList));
        params.put("proveFileUrl", gson.toJson(fileUrls));
        params.put("area", area);
        params.put("plotImg", imgUrl);
        String url = "https://api.farmplot.example/prod-api/mobile/plot";
        HttpRequest.create(6, HttpMethod.Put, url, BaseDataModel.class)
                .putJsonParams(gson.toJson(params))
                .execute(this);
    }

    /**
     * Requests the stored plot with the id in the url path, as request 5; case 5 of onResponse
     * fills the form from it.
     */
    public final void getPlotData() {
        HashMap<String, Object> params = new HashMap();
        params.put("id", plotId + "");

        String url = "https://api.farmplot.example/prod-api/mobile/plot/" + plotId;
        HttpRequest.create(5, HttpMethod.Get, url, PlotDetailsModel.class)
                .execute(this
                );
    }

    /**
     * Requests the industry record for dictIndustryId as a query parameter, as request 2; case 2
     * of onResponse shows its industry plot name in tvClassify.
     */
    public final void getIndustryDetail() {
        HashMap<String, Object> params = new HashMap();
        params.put("dictIndustryId", dictIndustryId);

        String url = "https://api.farmplot.example/prod-api/mobile/dictIndustry/getDictIndustryById";
        HttpRequest.create(2, HttpMethod.Get, url, DictIndustryModel.class)
                .putParams(params)
                .execute(this
                );
    }

    /**
     * Posts a new plot as a JSON body with request id 3, without an id field; it is called only
     * from the save chain after fileUrls has matched datas in size.
     */
    public final void createPlot() {
        showLoading();

        HashMap<String, Object> params = new HashMap();
        String plotName = tvPlotName.getText().toString().trim().replace(" ", "");
        String area = tvAreaNum.getText().toString().trim().replace(" ", "");

        String farmId = PrefsUtils.getString(activity, "farmId");
        params.put("farmId", farmId);
        params.put("name", plotName);
        params.put("dictPlotId", dictPlotId);
        params.put("dictIndustryId", dictIndustryId);
        params.put("lnglat", gson.toJson(LatLngList));
        params.put("proveFileUrl", gson.toJson(fileUrls));
        params.put("area", area);
        params.put("plotImg", imgUrl);
        String url = "https://api.farmplot.example/prod-api/mobile/plot";
        HttpRequest.create(3, HttpMethod.Json, url, BaseDataModel.class)
                .putJsonParams(gson.toJson(params))
                .execute(this);
    }

    /**
     * Loads the plot types for the farm id kept in preferences, as request 1; runs from initView
     * and again when the type picker is opened with an empty list.
     */
    public final void loadTypes() {
        HashMap<String, Object> params = new HashMap();
        params.put("farmId", PrefsUtils.getString(activity, "farmId") + "");
        String url = "https://api.farmplot.example/prod-api/mobile/dictPlot/listAll";
        HttpRequest.create(1, HttpMethod.Get, url, DictPlotTypeModel.class)
                .putParams(params)
                .execute(this);
    }

    /**
     * Holds the most recently created picker dialog.
     */
    public Dialog pickerDialog;


    @Override
    public void initView() {
        baseTitleTv.setText("圈地");
        // The detail request only starts here; its response calls addImg, which relies on datas
        // and adapter created further down.
        edit_mode = getIntent().getIntExtra("isEdit", 0);
        if (edit_mode == 1) {//编辑模式

            plotId = getIntent().getStringExtra("plotId");
            getPlotData();
        }


        // isToGovernment starts false, so the indicator begins unselected unless the flag was set
        // before this runs.
        if (isToGovernment) {
            imgToGovernment.setSelected(true);
        } else {
            imgToGovernment.setSelected(false);
        }
        // The outline summary stays hidden until an outline exists, either from the map result or
        // from plot detail.
        llHaveData.setVisibility(View.GONE);
        datas = new ArrayList<>();
        selectedImages = new ArrayList<>();
        fileUrls = new ArrayList<>();
        photoPicker = new ImageCropper(this);

        // Four-column grid for the proof images.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);

        rv_img.setLayoutManager(gridLayoutManager);
        adapter = new PickerGridAdapter(datas);
        adapter.setDeletable(true);
        rv_img.setAdapter(adapter);
        // Listeners are attached after the adapter exists, since setListener registers them on it.
        setListener();

        loadTypes();
    }


    /**
     * Wires the grid: tapping the add tile asks for an image source, tapping an image opens the
     * viewer with deletion allowed, and the delete icon removes one image.
     */
    public final void setListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> data = AddPlotActivity.this.adapter.getData();
                String name = AddPlotActivity.this.adapter.getData().get(position);
                if (name.equals(addPath)) {
                    showImageSourceDialog();
                } else {
                    // The tile sits after the images, so dropping it leaves position pointing at
                    // the tapped image while the viewer receives only images.
                    if (data.contains(addPath)) {
                        data.remove(addPath);
                    }
                    Intent intent = new Intent(activity, ImageLookActivity.class);
                    intent.putExtra("urls", (Serializable) data);
                    intent.putExtra("position", position);
                    intent.putExtra("isDelete", 1);
                    // The viewer's answer comes back under request code 8888 in onActivityResult
                    // and replaces the whole image list.
                    startActivityForResult(intent, 8888);
                }
            }
        });


        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.img_delete://删除数据
                        // With eight images and no tile, deleting one leaves seven, count becomes
                        // one, and the tile returns, so the grid again shows eight entries.
                        datas.remove(position);

                        int picNum = datas.size();
                        count = maxImgCount - picNum;
                        if (!datas.contains(addPath)) {
                            datas.add(addPath);
                        }
                        AddPlotActivity.this.adapter.notifyDataSetChanged();


                        break;
                }
            }
        });

    }


    /**
     * 选择相册
     */
    public final void showImageSourceDialog() {

        // A dialog that is still open is dismissed before a new one replaces it in photoDialog.
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
        }
        photoDialog = new UploadPicDialog(this, "拍照", "从手机相册选择");
        photoDialog.setDismissListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        photoDialog.setAlbumListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoDialog != null && photoDialog.isShowing()) {
                    photoDialog.dismiss();
                }

                // The tile is taken out so count reflects only real images: three images give a
                // limit of five. The tile comes back through addImg when items arrive, or through
                // onStart when this screen returns to the front.
                datas.remove(addPath);
                int picNum = datas.size();
                count = maxImgCount - picNum;

                ImageCropper picker = photoPicker;
                picker.setImagePath((String) null);
                picker.setCrop(false);
                picker.setShowCamera(true);
                picker.setSelectLimit(count);

                picker.setMultiMode(true);
                picker.openAlbum();
            }
        });
        photoDialog.setPhotographListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoDialog != null && photoDialog.isShowing()) {
                    photoDialog.dismiss();
                }
                //拍照
                ImageCropper picker = photoPicker;
                // Camera capture is single-shot and ignores count; its result is handled with the
                // album result under the camera request code.
                picker.setMultiMode(false);
                picker.setCrop(false);
                picker.setShowCamera(true);
                picker.takePhoto();
            }
        });

        photoDialog.show();
    }

    /**
     * Handles every clickable row of the form; a click is dropped when isFastClick returns false.
     */
    @OnClick({R.id.ll_delete, R.id.ll_edit, R.id.ll_to_government, R.id.tv_plot_type, R.id.ll_draw_map, R.id.base_back_img, R.id.btn_confirm})
    public void onViewClicked(View view) {
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.ll_draw_map:

                // The map screen opens only with location permission granted and GPS on; without
                // permission only a toast is shown, and with GPS off a dialog offers the location
                // settings.
                if (PermissionHelper.getInstance(activity).checkPermissions(PermissionHelper.locationPermissions)) {
                    boolean isGpsOpen = PermissionHelper.isGpsEnabled(activity);
                    if (isGpsOpen) {
                        ActivityLauncher.startActivityForResult(activity, AddFarmMapActivity.class, 100);
                    } else {
                        showLocationPermissionTip();
                    }

                } else {
                    ToastUtils.show("请设置位置权限");
                }

                break;
            case R.id.ll_to_government:
                if (isToGovernment) {
                    isToGovernment = false;
                    imgToGovernment.setSelected(false);
                } else {
                    isToGovernment = true;
                    imgToGovernment.setSelected(true);
                }
                break;
            case R.id.ll_edit:

                if (PermissionHelper.getInstance(activity).checkPermissions(PermissionHelper.locationPermissions)) {
                    boolean isOpen2 = PermissionHelper.isGpsEnabled(activity);
                    if (isOpen2) {
                        // Editing hands the current outline to the map screen as JSON under
                        // mapListData, so drawing continues from it; both map paths return under
                        // request code 100.
                        Intent intent = new Intent();
                        intent.setClass(activity, AddFarmMapActivity.class);
                        intent.putExtra("isEdit", 1);
                        intent.putExtra("mapListData", gson.toJson(LatLngList));
                        startActivityForResult(intent, 100);

                    } else {
                        showLocationPermissionTip();
                    }
                } else {
                    ToastUtils.show("请设置位置权限");
                }

                break;
            // Resets the outline: the draw row and hint image come back and the vertex list is
            // emptied, so confirm will again ask for an outline.
            case R.id.ll_delete:
                llDrawMap.setVisibility(View.VISIBLE);
                llHaveData.setVisibility(View.GONE);
                img_plot.setImageResource(R.mipmap.map_plot_hint);
                if (LatLngList != null) {
                    LatLngList.clear();
                }
                break;
            case R.id.tv_plot_type:
                // With no types loaded yet, the load is retried and the user has to tap again once
                // it arrives.
                if (StringUtils.isNullOrEmpty(plots) || plots.size() <= 0) {
                    ToastUtils.show("暂无地块类型");
                    loadTypes();
                    return;
                }
                showPickerDialog("选择地块类型", tvPlotType, 1);
                break;
            // Checks run in a fixed order and stop at the first gap: outline, name, plot type,
            // area, then at least one proof image.
            case R.id.btn_confirm:
                String address = tvPlotName.getText().toString().trim().replace(" ", "");
                String des = tvAreaNum.getText().toString().trim().replace(" ", "");
                if (LatLngList.isEmpty()) {
                    ToastUtils.show("请绘制地块轮廓");
                    return;
                }
                if (StringUtils.isEmpty(address)) {
                    ToastUtils.show("请输入地块名称");
                    return;
                }
                if (StringUtils.isEmpty(dictPlotId)) {
                    ToastUtils.show("请选择地块类型");
                    return;
                }


                if (StringUtils.isEmpty(des)) {
                    ToastUtils.show("请输入地块面积");
                    return;
                }


                // The tile is removed so datas holds only images for the size check and the upload
                // loop; the failure paths restore it through addImg.
                if (datas.contains(addPath)) {
                    datas.remove(addPath);
                }
                if (datas.size() <= 0) {
                    ToastUtils.show("请选择土地承包/流转证明材料");

                    addImg("");
                    return;
                }
                // Every confirm restarts the chain at stage 0, including after a failure has set
                // it to 2.
                imgStatus = 0;
                if (imgStatus == 0) {
                    if (!StringUtils.isEmpty(imgUrl)) {
                        // A plot image that already has a url skips its own upload and goes
                        // straight to the proof images. Example: datas holds one url and one local
                        // path; the url brings fileUrls to one of two, the path is uploaded, and
                        // its response brings fileUrls to two, which saves the plot.
                        if (imgUrl.contains("http")) {

                            imgStatus = 1;
                            fileUrls.clear();
                            for (String url : datas) {
                                if (!StringUtils.isEmpty(url)) {
                                    if (!url.contains("http")) {
                                        uploadImage(url);
                                    } else {
                                        fileUrls.add(url);
                                        // When every entry is already a url, the count reaches
                                        // datas.size on the last one and the save fires here;
                                        // otherwise the upload responses complete it in
                                        // changeImgSource.
                                        if (fileUrls.size() == datas.size()) {
                                            switch (edit_mode) {
                                                case 0:
                                                    createPlot();
                                                    break;
                                                case 1:
                                                    updatePlot();
                                                    break;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // the plot image is still local, upload it first
                            uploadImage(imgUrl);
                        }
                    } else {
                        // With no plot image the user is sent back to the outline step, and the
                        // tile is restored.
                        ToastUtils.show("请绘制地块轮廓");
                        addImg("");
                    }
                }
                break;
        }
    }


    /**
     * 单选对话框
     */
    public final void showPickerDialog(String title, TextView textView, int type) {
        // Labels follow the order of plots, so the position reported by onPicked maps back to the
        // same entry.
        List<String> texts = new ArrayList<>();
        if (type == 1) {
            for (int i = 0; i < plots.size(); i++) {
                texts.add(plots.get(i).getName() + "");
            }
        }
        PickerDialog.PickerBuilder b = new PickerDialog.PickerBuilder(activity);
        b.setItems(texts);
        b.setCurrentItem(0);//设置中间item的默认高亮位置
        b.setTitle("取消");
        b.setOnPickListener(new PickerDialog.OnPickListener() {
            @Override
            public void onPicked(String selectedText, int position) {
                // Picking a type also sets its industry, clears the old classification text and
                // fetches the new one through request 2.
                textView.setText(selectedText);
                if (type == 1) {
                    dictPlotId = (plots.get(position).getId());
                    dictIndustryId = (plots.get(position).getDictIndustryId());
                    tvClassify.setText("");
                    getIndustryDetail();
                }

            }

            @Override
            public void onCancel() {
            }
        });

        b.setTitle(title);
        pickerDialog = b.create();
        pickerDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);


        // Handles three kinds of result: the map outline under 100, the image viewer under 8888,
        // and album or camera items from the image picker.
        switch (requestCode) {
            case 100:

                if (intent != null) {
                    // Only the map screen's own result code is accepted; the snapshot image is
                    // loaded even when no outline came back.
                    if (resultCode == AddFarmMapActivity.RESULT_CODE) {

                        String mapData = intent.getStringExtra("mapDataList");
                        imgUrl = intent.getStringExtra("mapCorpImg");
                        if (!StringUtils.isEmpty(imgUrl)) {
                            ImageLoader.load(activity, imgUrl, img_plot);
                        }
                        if (!StringUtils.isEmpty(mapData)) {
                            llDrawMap.setVisibility(View.GONE);
                            llHaveData.setVisibility(View.VISIBLE);


                            // The outline JSON replaces LatLngList with a new list object, whereas
                            // plot detail refills the existing list.
                            Type type = new TypeToken<List<LatLng>>() {
                            }.getType();
                            List<LatLng> farmLatLns = gson.fromJson(mapData, type);
                            LatLngList = farmLatLns;
                        }
                    }
                }


                break;
            case 8888:
                // The viewer answers with result code 8888 and the remaining images as a JSON list
                // of strings.
                if (resultCode == 8888 && intent != null) {
                    String img_list = intent.getStringExtra("imageList");
                    if (!StringUtils.isEmpty(img_list)) {
                        Type type = new TypeToken<List<String>>() {
                        }.getType();
                        List<String> farmLatLns = gson.fromJson(img_list, type);
                        datas.clear();
                        selectedImages.clear();
                        // Each url goes through addImg, which re-adds the tile after every entry,
                        // so the tile ends up last, or absent once eight images are back.
                        for (String url : farmLatLns) {
                            addImg(url);
                            ImageItem image = new ImageItem();
                            image.path = url;
                            selectedImages.add(image);
                        }
                    } else {
                        // An empty list means every image was deleted, so only the tile is shown.
                        datas.clear();
                        selectedImages.clear();
                        adapter.setList(datas);
                        addImg("");
                    }
                }
                break;
            case ImageCropper.REQUEST_ALBUM:
            case ImageCropper.REQUEST_CAMERA:
                if (resultCode == ImageCropper.RESULT_CODE_ITEMS && intent != null) {
                    // Picked items arrive under the picker's result key, whether from the album or
                    // the camera.
                    ArrayList<ImageItem> resultItems = (ArrayList) intent.getSerializableExtra("extra_result_items");
                    if (!StringUtils.isNullOrEmpty(resultItems) && resultItems.size() >= 1) {
                        Iterator iterator = resultItems.iterator();

                        while (iterator.hasNext()) {
                            ImageItem item = (ImageItem) iterator.next();
                            // selectedImages skips items it already holds, while datas receives
                            // every returned path.
                            if (!this.selectedImages.contains(item)) {
                                this.selectedImages.add(item);
                            }

                            String itemText = item.toString();
                            if (TextUtils.isEmpty(itemText)) {
                                throw new RuntimeException("upload parameter is null!");
                            }


                            // Each path is appended through addImg, which keeps the tile last and
                            // refreshes count.
                            addImg(item.path.toString());
                        }
                    }
                }
                break;
        }


    }

    /**
     * Appends one image path and rebuilds the tail: the tile is removed, the path is added if
     * non-empty, and the tile is re-added while datas has fewer than eight entries; an empty path
     * only refreshes the tile. Example: two images plus the tile become three images plus the
     * tile, and count becomes four because it is taken after the tile is back.
     */
    public final void addImg(String path) {
        if (datas.contains(addPath)) {
            datas.remove(addPath);
        }
        if (!StringUtils.isEmpty(path)) {
            datas.add(path);
        }
        if (datas.size() < maxImgCount) {
            datas.add(addPath);
        }

        int picNum = datas.size();
        count = maxImgCount - picNum;
        adapter.setList(datas);
    }


    /**
     * Runs on every start, including returns from the picker, viewer and map screens, and restores
     * the tile after paths that removed it; since addImg removes the tile first, one call adds no
     * second tile.
     */
    @Override
    public void onStart() {
        super.onStart();

        addImg("");
    }


    /**
     * Uploads one local file as the multipart field file, as request 4; the response passes its
     * url to changeImgSource, where imgStatus decides whether it was the plot image or a proof
     * image. Several uploads can be in flight at once, and each response hides the loading
     * indicator.
     */
    public final void uploadImage(String path) {
        showLoading();
        File file = new File(path);
        HttpRequest.create(4, HttpMethod.Json, "https://api.farmplot.example/prod-api/resource/oss/upload", UpFileModel.class)
                .putFilePatams("file", file, false)
                .execute(this);

    }

    /**
     * Dispatches on the request id carried by the response; a failed request of any id is handled
     * before the switch.
     */
    @Override
    public void onResponse(ResponseResult response) {
        hideLoading();
        int code = (int) response.requestId;
        // On any failed request the upload chain is stopped, so late upload responses are ignored
        // until confirm restarts it, and the "ADD" tile is put back, because the confirm step
        // takes it out of datas before uploading.
        if (!response.success) {
            imgStatus = 2;
            addImg("");
            return;
        }
        switch (code) {
            case 1://地块类型
                // The list is cleared first so a repeated load replaces the types instead of
                // adding to them.
                plots.clear();
                DictPlotTypeModel baseModel = (DictPlotTypeModel) response.data;
                if (!StringUtils.isNullOrEmpty(baseModel)) {
                    List<DictPlotTypeModel.DataBean> data = baseModel.getData();
                    if (!StringUtils.isNullOrEmpty(data)) {
                        plots.addAll(data);
                    }
                }

                break;
            case 2:
                DictIndustryModel baseModel2 = (DictIndustryModel) response.data;
                if (!StringUtils.isNullOrEmpty(baseModel2)) {
                    DictIndustryModel.DataBean data = baseModel2.getData();
                    if (!StringUtils.isNullOrEmpty(data)) {
                        String type_name = data.getName();
                        String name = data.getIndustryPlotName();
                        if (!StringUtils.isEmpty(name)) {
                            tvClassify.setText(name);
                        }
                    }
                }

                break;
            case 3:
            case 6:
                // Create and update share this result: the server message is shown, listeners are
                // told to refresh through the SourceFragment_refresh event, and this screen
                // closes.
                BaseDataModel model2 = (BaseDataModel) response.data;
                if (!StringUtils.isNullOrEmpty(model2)) {

                    ToastUtils.show(model2.getMsg());
                    EventBus.getDefault().post(new CommonEvent("SourceFragment_refresh"));
                    finish();
                }

                break;
            case 4:
                // The uploaded file's url is handed on only when it is non-empty.
                UpFileModel model = (UpFileModel) response.data;
                if (!StringUtils.isNullOrEmpty(model)) {
                    UpFileModel.DataBean data = model.getData();
                    if (!StringUtils.isNullOrEmpty(data)) {
                        String imgUrl = data.getUrl();
                        if (!StringUtils.isEmpty(imgUrl)) {
                            changeImgSource(imgUrl);
                        }
                    }
                }

                break;
            case 5:
                // Fills the form for edit mode: text fields only when a value is present, but both
                // dictionary ids are assigned even when null.
                PlotDetailsModel baseModel3 = (PlotDetailsModel) response.data;
                if (!StringUtils.isNullOrEmpty(baseModel3)) {
                    PlotDataInfo data = baseModel3.getData();
                    if (!StringUtils.isNullOrEmpty(data)) {
                        String area = data.getArea();
                        if (!StringUtils.isEmpty(area)) {
                            tvAreaNum.setText(area);
                        }
                        String name = data.getName();
                        if (!StringUtils.isEmpty(name)) {
                            tvPlotName.setText(name);
                        }
                        dictPlotId = data.getDictPlotId();
                        String dictPlotName = data.getDictPlotName();
                        if (!StringUtils.isEmpty(dictPlotName)) {
                            tvPlotType.setText(dictPlotName);
                        }
                        dictIndustryId = data.getDictIndustryId();
                        String dictIndustryName = data.getDictIndustryName();
                        if (!StringUtils.isEmpty(dictIndustryName)) {
                            tvClassify.setText(dictIndustryName);
                        }
                        imgUrl = data.getPlotImg();
                        if (!StringUtils.isEmpty(imgUrl)) {

                            ImageLoader.load(activity, imgUrl, img_plot);
                        }
                        String proveFileUrl = data.getProveFileUrl();
                        if (!StringUtils.isEmpty(proveFileUrl)) {
                            Type type = new TypeToken<List<String>>() {
                            }.getType();
                            // Stored proof urls go through addImg one by one, so the grid ends
                            // with them followed by the tile while fewer than eight.
                            List<String> imgs = gson.fromJson(proveFileUrl, type);

                            count = maxImgCount - imgs.size();
                            for (String imgUrl2 : imgs) {
                                if (!StringUtils.isEmpty(imgUrl2)) {
                                    addImg(imgUrl2);
                                }
                            }
                        }
                        String lnglat = data.getLnglat();
                        if (!StringUtils.isEmpty(lnglat)) {
                            Type type = new TypeToken<List<LatLng>>() {
                            }.getType();
                            List<LatLng> LatLngList2 = gson.fromJson(lnglat, type);
                            if (!StringUtils.isNullOrEmpty(LatLngList2)) {
                                // An outline needs at least three vertices; shorter lists leave
                                // the draw row showing.
                                if (LatLngList2.size() > 2) {
                                    llDrawMap.setVisibility(View.GONE);
                                    llHaveData.setVisibility(View.VISIBLE);
                                    LatLngList.clear();
                                    LatLngList.addAll(LatLngList2);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }


    /**
     * Shown when location permission is granted but GPS is off; back and outside taps do not close
     * it, and its positive button opens the system location source settings.
     */
    public final void showLocationPermissionTip() {
        new AlertDialog.Builder(activity).setTitle("权限使用说明提示").setMessage("该功能会用到位置权限，用于显示农场地图地块").setPositiveButton("去设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }

        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ToastUtils.show("位置未开");
            }

        }).setCancelable(false).show();
    }


    /**
     * Handles an uploaded file url: with imgStatus 0 it is the plot image and the proof files
     * are uploaded next; with imgStatus 1 it is a proof file, and the plot is saved once all
     * proof files have urls.
     */
    private void changeImgSource(String path) {
        switch (imgStatus) {
            case 0:
                // The uploaded url replaces the local plot image path, so the save body carries
                // the remote one.
                imgUrl = path;
                imgStatus = 1;
                fileUrls.clear();
                // Same loop as the confirm path for an already uploaded plot image: remote entries
                // are counted now, and local ones are uploaded and counted in stage 1.
                for (String url : datas) {
                    if (!StringUtils.isEmpty(url)) {
                        if (!url.contains("http")) {
                            uploadImage(url);
                        } else {
                            fileUrls.add(url);
                            if (fileUrls.size() == datas.size()) {
                                switch (edit_mode) {
                                    case 0:
                                        createPlot();
                                        break;
                                    case 1:
                                        updatePlot();
                                        break;
                                }
                            }
                        }
                    }
                }
                break;
            case 1:
                fileUrls.add(path);
                // Confirm removed the tile beforehand, so datas.size counts only images. Example:
                // three local proofs give three uploads, and the third response brings fileUrls to
                // three and saves the plot.
                if (fileUrls.size() == datas.size()) {
                    switch (edit_mode) {
                        case 0:
                            createPlot();
                            break;
                        case 1:
                            updatePlot();
                            break;
                    }
                }
                break;
        }
    }
}
