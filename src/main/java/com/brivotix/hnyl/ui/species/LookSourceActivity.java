/*
 * Shows the traceability record for one harvest on a satellite map screen. initView reads plotId,
 * harvestId and checkStatusTrace from the "mBundle" extra, sets up the map and fence client, and
 * requests the trace under request id 1; onResponse then fills the product, certificate, plot,
 * planting, company and environment sections. A plot boundary of three or more points becomes a
 * polygon geo fence: the creation callback posts to a main-looper handler, which draws each new
 * fence and fits the camera to everything drawn so far. Each section pairs a content view with a
 * prompt that opens an editing screen, and a "LookSourceActivity_refresh" event reloads the whole
 * record.
 */
package com.brivotix.hnyl.ui.species;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.model.plot.PlotDataInfo;
import com.brivotix.hnyl.model.species.LookSourceModel;
import com.brivotix.hnyl.ui.ImageLookActivity;
import com.brivotix.hnyl.ui.farm.FarmEnvironmentActivity;
import com.brivotix.hnyl.ui.farm.FarmPerfectActivity;
import com.brivotix.hnyl.ui.plot.AddPlotActivity;
import com.brivotix.hnyl.ui.source.DetectionPerfectActivity;
import com.brivotix.hnyl.ui.source.FirmPerfectActivity;
import com.brivotix.hnyl.utils.views.RoundImageView;

import app.lunar.ActivityUtil;
import app.lunar.PrefsUtils;
import app.http.HttpRequest;
import app.http.RequestBuilder;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.image.ImageLoader;
import app.util.LogUtil;
import app.core.common.util.PhoneUtils;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;
import app.navigation.ActivityLauncher;
import app.adapter.plot.PickerImageAdapter;
import app.adapter.plot.PlantRecordAdapter;
import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LookSourceActivity extends BaseActivity implements ResponseListener, GeoFenceListener, LocationSource, AMapLocationListener {
    @BindView(R.id.base_back_img)
    public ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    public TextView baseTitleTv;
    @BindView(R.id.rv_detection)
    public RecyclerView rvDetection;
    @BindView(R.id.tv_product_name)
    public TextView tv_productName;
    @BindView(R.id.img_product)
    public RoundImageView imgProduct;
    @BindView(R.id.tv_breed_name)
    public TextView tvBreedName;
    @BindView(R.id.tv_seed_time)
    public TextView tvSeedTime;
    /**
     * Each section has a content layout and a matching go-perfect prompt, and onResponse shows one
     * and hides the other; this pair, ll_place/ll_place_go_perfect, ll_plant/ll_plant_go_perfect
     * and ll_firm/ll_firm_go_perfect follow that pattern.
     */
    @BindView(R.id.ll_crop_detection)
    public LinearLayout ll_detection;
    @BindView(R.id.tv_plot_name)
    public TextView tv_plot_name;
    @BindView(R.id.tv_site)
    public TextView tvSite;
    @BindView(R.id.ll_crop_place)
    public LinearLayout ll_place;
    @BindView(R.id.ll_detection_go_perfect)
    public LinearLayout llDetectionGoPerfect;
    @BindView(R.id.ll_plant)
    public LinearLayout ll_plant;
    @BindView(R.id.rv_environment)
    public RecyclerView rv_environment;
    @BindView(R.id.ll_no_company)
    public LinearLayout ll_no_company;
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;
    @BindView(R.id.tv_introduce)
    public TextView tvIntroduce;
    @BindView(R.id.ll_firm)
    public LinearLayout ll_firm;
    @BindView(R.id.ll_place_go_perfect)
    public LinearLayout ll_place_go_perfect;
    @BindView(R.id.rl_site)
    public RelativeLayout rlSite;
    @BindView(R.id.ll_plant_go_perfect)
    public LinearLayout ll_plant_go_perfect;
    @BindView(R.id.rv_plant_record)
    public RecyclerView rvPlantRecord;
    @BindView(R.id.ll_sharePrint)
    public LinearLayout llSharePrint;
    @BindView(R.id.tv_sharePrint)
    public TextView tvSharePrint;
    @BindView(R.id.ll_firm_go_perfect)
    public LinearLayout ll_firm_go_perfect;
    @BindView(R.id.tv_edit_source_tip)
    public TextView tvEditSource;
    @BindView(R.id.tv_completionNum)
    public TextView tvCompletionNum;
    @BindView(R.id.ll_mating_completion_num)
    public LinearLayout llCompletionNum;
    @BindView(R.id.tv_to_up)
    public TextView tv_to_up;
    @BindView(R.id.tv_base_manager)
    public TextView tvBaseManager;
    @BindView(R.id.ll_service_tel)
    public LinearLayout ll_service_tel;
    @BindView(R.id.img_base_manager)
    public RoundImageView img_base_manager;
    @BindView(R.id.img_to_photo)
    public ImageView imgToPhoto;
    @BindView(R.id.img_approve_status)
    public ImageView imgApproveStatus;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.map_view)
    public MapView mMapView;
    @BindView(R.id.img_no_certificate)
    public ImageView imgNoCertificate;
    /**
     * Filled by initMap; onResponse and the draw methods call it without a null check, so initMap
     * must run before the trace request returns.
     */
    public AMap aMap;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged only logs while it is non-null.
     */
    public LocationSource.OnLocationChangedListener onLocationChangedListener;
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;
    /**
     * plotId and harvestId come from the launching bundle and are sent back to the server and to
     * every editing screen.
     */
    public String plotId;
    public String harvestId;
    /**
     * Only the value "2" has an effect: it forces every content section visible and disables the
     * upload button.
     */
    public String checkStatusTrace;
    /**
     * Reused for every response: cleared, then refilled with the four certificate and report image
     * lists in a fixed order.
     */
    public List<String> certificates = new ArrayList<>();
    public PickerImageAdapter detectionAdapter;
    public PickerImageAdapter environmentAdapter;
    public PlantRecordAdapter plantAdapter;
    public String serviceTel;
    /**
     * The record id from the last successful response; it stays null until then, so editing
     * screens opened earlier receive a null sourceId.
     */
    public String sourceId;
    public GeoFenceClient geoFenceClient = null;
    /**
     * Every fence reported by a successful creation callback, appended without de-duplication;
     * fenceMap, keyed by fence id, records which of them are already drawn.
     */
    public List<GeoFence> fences = new ArrayList<>();
    public HashMap<String, GeoFence> fenceMap = new HashMap<>();
    /**
     * Collects every fence point or circle center ever drawn and is never reset, so each camera
     * fit covers all fences drawn during this activity's life.
     */
    public LatLngBounds.Builder boudsBuilder = new LatLngBounds.Builder();
    public List<LatLng> latLngs = new ArrayList<>();
    public List<Marker> markers = new ArrayList<>();

    //开始定位
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The map calls activate because initMap registers this activity as its location source
        // and enables the location layer.
        onLocationChangedListener = listener;
        // A client survives until deactivate, so repeated activate calls reuse it instead of
        // starting a second one.
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);
                locationOption = new AMapLocationClientOption();
                locationClient.setLocationListener(this);
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // One-shot mode: the client reports a single fix and then stops, so the location
                // is not tracked continuously.
                locationOption.setOnceLocation(true);
                AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
                //设置定位参数
                locationClient.setLocationOption(locationOption);
                locationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void deactivate() {
        // Called from onPause as well as by the map, so leaving the screen always stops and
        // releases the location client.
        onLocationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // MapView needs every lifecycle event forwarded; destroying it here pairs with onCreate in
        // initData.
        mMapView.onDestroy();
        if (geoFenceClient != null) {
            // Removes the fences this client created so they do not outlive the screen.
            geoFenceClient.removeGeoFence();
        }
        // Usually already null after onPause ran deactivate; the check covers a client created
        // after the last pause.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void initView() {
        ActivityUtil.register(this);
        ActivityUtil.init(this);
        baseTitleTv.setText("查看溯源");
        // The launcher must supply the "mBundle" extra; without it the next line throws a
        // NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("mBundle");
        plotId = bundle.getString("plotId");
        harvestId = bundle.getString("harvestId");
        checkStatusTrace = bundle.getString("checkStatusTrace");
        // Both image galleries scroll horizontally, while the planting record list scrolls
        // vertically.
        rvDetection.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        detectionAdapter = new PickerImageAdapter(null);
        rvDetection.setAdapter(detectionAdapter);
        rvPlantRecord.setLayoutManager(new LinearLayoutManager(activity));
        plantAdapter = new PlantRecordAdapter(activity, null);
        rvPlantRecord.setAdapter(plantAdapter);
        rv_environment.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        environmentAdapter = new PickerImageAdapter(null);
        rv_environment.setAdapter(environmentAdapter);
        // initMap must come before loadHarvestTrace because the response handler uses aMap and
        // geoFenceClient.
        initMap();
        loadHarvestTrace();
        // Listeners are attached after the adapters exist; they read the adapter data at click
        // time, so later refreshes are picked up.
        setAdapterListeners();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_source;
    }

    @Override
    public boolean needsEventBus() {
        // The base class is asked for event bus handling, which the @Subscribe method below needs
        // in order to receive CommonEvent posts.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        deactivate();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Subscribe
    public void onEventMainThread(CommonEvent event) {
        if (event == null) return;
        String msg = event.getMsg();
        // Any other message is ignored; this one refetches the whole record, for example after an
        // editing screen has saved.
        if ("LookSourceActivity_refresh".equals(msg)) {
            loadHarvestTrace();
        }
    }

    @Override
    public void onResponse(ResponseResult result) {
        // Pairs with showLoading in loadHarvestTrace and runs on both success and failure, so the
        // spinner always closes.
        hideLoading();
        // The tag is the request id passed to HttpRequest.create; only tag 1, the harvest trace
        // request, is handled here. It is read before the success check, so a null tag throws even
        // on failure.
        int tag = (Integer) result.requestId;
        if (!result.success) {
            return;
        }
        if (tag == 1) {
            LookSourceModel model = (LookSourceModel) result.data;
            // A null model or data bean leaves every view showing its previous contents.
            if (!StringUtils.isEmpty(model)) {
                LookSourceModel.DataBean dataBean = model.getData();
                if (!StringUtils.isEmpty(dataBean)) {
                    sourceId = dataBean.getId();
                    //设置基本信息
                    String productName = dataBean.getProductName();
                    if (!StringUtils.isEmpty(productName)) {
                        tv_productName.setText(productName);
                    }
                    String dictProductItemName = dataBean.getDictProductItemName();
                    String dictProductItemIcon = dataBean.getDictProductItemIcon();
                    if (!StringUtils.isEmpty(dictProductItemIcon)) {
                        ImageLoader.load(activity, dictProductItemIcon, imgProduct);
                    }
                    if (!StringUtils.isEmpty(dictProductItemName)) {
                        tvBreedName.setText(dictProductItemName);
                    }
                    String harvestTime = dataBean.getHarvestTime();
                    if (!StringUtils.isEmpty(harvestTime)) {
                        tvSeedTime.setText(harvestTime);
                    }
                    List<String> greenFoodCertification = dataBean.getGreenFoodCertification();
                    List<String> geographicalIndicationProductCertificate = dataBean.getGeographicalIndicationProductCertificate();
                    List<String> originEnvironmentTestReport = dataBean.getOriginEnvironmentTestReport();
                    List<String> agriculturalResidueDrugResidueReport = dataBean.getAgriculturalResidueDrugResidueReport();
                    // Example: two green-food images, no geographical-indication images, one
                    // environment report and one residue report give four thumbnails in that
                    // order; if all four lists are empty, the adapter is not updated and keeps
                    // whatever it showed before.
                    certificates.clear();
                    if (!StringUtils.isEmpty(greenFoodCertification) && greenFoodCertification.size() > 0) {
                        certificates.addAll(greenFoodCertification);
                    }
                    if (!StringUtils.isEmpty(geographicalIndicationProductCertificate) && geographicalIndicationProductCertificate.size() > 0) {
                        certificates.addAll(geographicalIndicationProductCertificate);
                    }
                    if (!StringUtils.isEmpty(originEnvironmentTestReport) && originEnvironmentTestReport.size() > 0) {
                        certificates.addAll(originEnvironmentTestReport);
                    }
                    if (!StringUtils.isEmpty(agriculturalResidueDrugResidueReport) && agriculturalResidueDrugResidueReport.size() > 0) {
                        certificates.addAll(agriculturalResidueDrugResidueReport);
                    }
                    // The detection prompt is shown by default; only checkStatusTrace "2" below
                    // swaps in the detection content.
                    llDetectionGoPerfect.setVisibility(View.VISIBLE);
                    ll_detection.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(certificates) && certificates.size() > 0) {
                        detectionAdapter.setNewInstance(certificates);
                    }
                    //设置地块信息
                    PlotDataInfo plotDataInfo = dataBean.getPlot();
                    if (!StringUtils.isEmpty(plotDataInfo)) {
                        String name = plotDataInfo.getName();
                        if (!StringUtils.isEmpty(name)) {
                            tv_plot_name.setText(name);
                        }
                        String lnglat = plotDataInfo.getLnglat();
                        if (!StringUtils.isEmpty(lnglat)) {
                            ll_place_go_perfect.setVisibility(View.GONE);
                            ll_place.setVisibility(View.VISIBLE);
                            // lnglat must be a JSON array of LatLng objects; parsing uses the
                            // inherited gson instance.
                            List<LatLng> list = gson.fromJson(lnglat, new TypeToken<List<LatLng>>() {
                            }.getType());
                            // A polygon needs at least three points, so a boundary of one or two
                            // points switches to the place section but draws nothing and leaves
                            // the camera where it was.
                            if (!StringUtils.isEmpty(list) && list.size() > 2) {
                                if (!StringUtils.isEmpty(list) && list.size() > 2) {
                                    double latitude = list.get(0).latitude;
                                    double longitude = list.get(0).longitude;
                                    LatLng latLng = new LatLng(latitude, longitude);
                                    // Centres on the first vertex at zoom level 6 straight away;
                                    // drawFence later refits the camera once the fence exists.
                                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 6));
                                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 6));
                                }
                                //电子围栏
                                addFenceFromPoints(list);
                            }
                        } else {
                            ll_place_go_perfect.setVisibility(View.VISIBLE);
                            ll_place.setVisibility(View.GONE);
                        }
                        String address = plotDataInfo.getAddress();
                        if (!StringUtils.isEmpty(address)) {
                            tvSite.setText(address);
                        }
                    }
                    List<LookSourceModel.DataBean.WorksBean> worksBean = dataBean.getWorks();
                    // The plant prompt is shown even when records exist; only checkStatusTrace "2"
                    // reveals the record list.
                    ll_plant.setVisibility(View.GONE);
                    ll_plant_go_perfect.setVisibility(View.VISIBLE);
                    // Clearing first means a record with no works leaves the list empty instead of
                    // showing the previous response's records.
                    plantAdapter.setNewInstance(null);
                    if (!StringUtils.isEmpty(worksBean)) {
                        plantAdapter.setNewInstance(worksBean);
                    } else {
                        ll_plant.setVisibility(View.GONE);
                        ll_plant_go_perfect.setVisibility(View.VISIBLE);
                    }
                    String userName = PrefsUtils.getString(activity, "user_name");
                    if (!StringUtils.isEmpty(userName)) {
                        tvBaseManager.setText(userName);
                    }
                    // Read from preferences, not from the response, with "0" as the default when
                    // the key is absent.
                    String checkStatus = PrefsUtils.getString(activity, "cropCheckStatus", "0");
                    if (!StringUtils.isEmpty(checkStatus)) {
                        int cropCheckStatus = -1;
                        // Remaps the stored value: "2" becomes 3 and "3" becomes 2, while "0" and
                        // "1" stay the same. An unknown string leaves -1, which matches no case
                        // below and leaves the badge unchanged.
                        switch (checkStatus) {
                            case "0":
                                cropCheckStatus = 0;
                                break;
                            case "1":
                                cropCheckStatus = 1;
                                break;
                            case "2":
                                cropCheckStatus = 3;
                                break;
                            case "3":
                                cropCheckStatus = 2;
                                break;
                        }
                        // Only 3, which comes from the stored "2", shows the appove_ps badge; 0, 1
                        // and 2 all show appove_no. Example: stored "3" becomes 2 and gives
                        // appove_no.
                        switch (cropCheckStatus) {
                            case 2:
                            case 0:
                            case 1:
                                imgApproveStatus.setImageResource(R.mipmap.appove_no);
                                break;
                            case 3:
                                imgApproveStatus.setImageResource(R.mipmap.appove_ps);
                                break;
                        }
                    }
                    String productionCorp = dataBean.getProductionCorpName();
                    String productProductionPermit = dataBean.getCorpQualification();
                    // Kept in a field for the service-phone click handler, so a null value there
                    // shows a toast instead of dialing.
                    serviceTel = dataBean.getServiceTel();
                    ll_firm_go_perfect.setVisibility(View.VISIBLE);
                    ll_firm.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(productionCorp)) {
                        tvCompanyName.setText(productionCorp);
                    }
                    StringUtils.isEmpty(productProductionPermit);
                    String farmProfile = dataBean.getFarmProfile();
                    if (!StringUtils.isEmpty(farmProfile)) {
                        tvIntroduce.setText("" + farmProfile);
                    }
                    // The environment gallery and the "no company" placeholder are mutually
                    // exclusive, and this choice is made from the data itself, not from
                    // checkStatusTrace.
                    List<String> environmentImage = dataBean.getEnvironmentImage();
                    if (!StringUtils.isEmpty(environmentImage)) {
                        ll_no_company.setVisibility(View.GONE);
                        rv_environment.setVisibility(View.VISIBLE);
                        environmentAdapter.setNewInstance(environmentImage);
                    } else {
                        ll_no_company.setVisibility(View.VISIBLE);
                        rv_environment.setVisibility(View.GONE);
                    }
                    String finishRate = dataBean.getFinishRate();
                    if (!StringUtils.isEmpty(finishRate)) {
                        tvCompletionNum.setText(finishRate);
                    }
                    if (!StringUtils.isEmpty(checkStatusTrace)) {
                        // For "2", every section is forced to show its content, even when its data
                        // was empty above; other values keep the defaults already set.
                        switch (checkStatusTrace) {
                            case "2":
                                llDetectionGoPerfect.setVisibility(View.GONE);
                                ll_detection.setVisibility(View.VISIBLE);
                                ll_place_go_perfect.setVisibility(View.GONE);
                                ll_place.setVisibility(View.VISIBLE);
                                ll_plant_go_perfect.setVisibility(View.GONE);
                                ll_plant.setVisibility(View.VISIBLE);
                                ll_firm_go_perfect.setVisibility(View.GONE);
                                ll_firm.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }
            }
        }
    }

    @OnClick({R.id.base_back_img, R.id.ll_detection_go_perfect, R.id.ll_place_go_perfect, R.id.ll_plant_go_perfect,
            R.id.ll_firm_go_perfect, R.id.ll_service_tel, R.id.tv_to_up})
    public void onViewClicked(View view) {
        // Clicks in quick succession are dropped by the inherited isFastClick check.
        if (!isFastClick()) return;
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.ll_service_tel:
                if (StringUtils.isEmpty(serviceTel)) {
                    ToastUtils.show("暂无客服电话");
                    return;
                }
                PhoneUtils.call(activity, serviceTel);
                break;
            case R.id.ll_detection_go_perfect:
                // Each editing screen receives plotId, harvestId and sourceId under the same
                // "mBundle" key that initView reads.
                Bundle bundle1 = new Bundle();
                bundle1.putString("plotId", plotId);
                bundle1.putString("harvestId", harvestId);
                bundle1.putString("sourceId", sourceId);
                ActivityLauncher.startActivityWithBundle(activity, DetectionPerfectActivity.class, "mBundle", bundle1);
                break;
            case R.id.ll_place_go_perfect:
                // Opens plot creation with no extras, unlike the other editing screens.
                ActivityLauncher.startActivity(activity, AddPlotActivity.class);
                break;
            case R.id.ll_plant_go_perfect:
                Bundle bundle3 = new Bundle();
                bundle3.putString("plotId", plotId);
                bundle3.putString("harvestId", harvestId);
                bundle3.putString("sourceId", sourceId);
                ActivityLauncher.startActivityWithBundle(activity, FarmPerfectActivity.class, "mBundle", bundle3);
                break;
            case R.id.ll_firm_go_perfect:
                Bundle bundle2 = new Bundle();
                bundle2.putString("plotId", plotId);
                bundle2.putString("harvestId", harvestId);
                bundle2.putString("sourceId", sourceId);
                ActivityLauncher.startActivityWithBundle(activity, FirmPerfectActivity.class, "mBundle", bundle2);
                break;
            case R.id.tv_to_up:
                // A record whose checkStatusTrace is "2" cannot be sent to the environment upload
                // screen.
                if (!StringUtils.isEmpty(checkStatusTrace) && checkStatusTrace.equals("2")) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("plotId", plotId);
                bundle.putString("harvestId", harvestId);
                bundle.putString("sourceId", sourceId);
                ActivityLauncher.startActivityWithBundle(activity, FarmEnvironmentActivity.class, "mBundle", bundle);
                break;
        }
    }

    //定位监听
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are only logged: nothing here passes a location to onLocationChangedListener, and
        // nothing arrives once deactivate has cleared the listener.
        if (onLocationChangedListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功，输出经纬度
                    LogUtil.log("" + "latitude:" + amapLocation.getLatitude() + "longitude:" + amapLocation.getLongitude());
                }
            } else {
                LogUtil.log("AmapErr", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }
    }

    //电子围栏回调
    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> list, int i, String s) {
        // This callback may arrive off the main thread, so the result goes through the main-looper
        // handler before any drawing.
        Message msg = new Message();
        // i is the creation status: 0 appends the new fences and asks for a redraw with message 0;
        // any other value posts it as arg1 under message 1 for logging.
        if (i == 0) {
            fences.addAll(list);
            msg.obj = s;
            msg.what = 0;
        } else {
            msg.arg1 = i;
            msg.what = 1;
        }
        handler.sendMessage(msg);
    }

    /**
     * Bound to the main looper, so drawFences, and with it every map update, runs on the UI
     * thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Closes any loading indicator still showing once fence creation succeeds.
                    hideLoading();
                    String customId = (String) msg.obj;
                    try {
                        drawFences();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    LogUtil.log("" + msg.arg1);
                    break;
            }
        }
    };

    /**
     * Guards the walk over fences and fenceMap in drawFences.
     */
    public Object fenceLock = new Object();

    /**
     * Walks the accumulated fences on the calling thread and draws each one not yet drawn.
     * fenceMap, keyed by fence id, stops a fence from being drawn twice when creation succeeds
     * more than once. Every Throwable is swallowed, so a failure while drawing ends the loop
     * without any report.
     */
    public void drawFences() {
        new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (fenceLock) {
                        if (fences != null && !fences.isEmpty()) {
                            for (GeoFence fence : fences) {
                                // 地图上添加围栏前，先判断该围栏是否已经存在地图上
                                if (fenceMap.containsKey(fence.getFenceId())) {
                                    continue;
                                }
                                drawFence(fence);
                                fenceMap.put(fence.getFenceId(), fence);
                            }
                        }
                    }
                } catch (Throwable e) {
                }
            }

        }.run();
    }

    public final void loadHarvestTrace() {
        // The matching hideLoading is the first step of onResponse.
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        // Appending "" turns a null id into the literal text "null" rather than leaving the
        // parameter out.
        params.put("plotId", plotId + "");
        params.put("harvestId", harvestId + "");
        // Request id 1 is the tag onResponse checks; the response body is parsed into
        // LookSourceModel.
        RequestBuilder harvestTrace = HttpRequest.create(1, HttpMethod.Get, "https://trace.example/prod-api/mobile/plotHarvestTrace/getTraceByHarvest", LookSourceModel.class)
                .isBindToLifecycle(false)
                .putParams(params);
        harvestTrace.execute(this);
    }

    public final void initMap() {
        // The map setup runs once per aMap instance, but a new GeoFenceClient is created and
        // registered on every call.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.getUiSettings().setRotateGesturesEnabled(false);//禁止地图旋转
            // zoomBy is relative: it zooms in six levels from the map's current level.
            aMap.moveCamera(CameraUpdateFactory.zoomBy(6));
            aMap.setLocationSource(this);
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location));
            // Zero alpha hides the accuracy circle's stroke and fill, leaving only the location
            // icon.
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);//显示定位图层
            aMap.getUiSettings().setLogoPosition(2);
            aMap.getUiSettings().setTiltGesturesEnabled(false);//不支持倾斜手势
            aMap.getUiSettings().setMyLocationButtonEnabled(false);//隐藏默认的定位按钮
            aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏地图上的缩放控件
            aMap.getUiSettings().setScaleControlsEnabled(false);//控制比例尺控件是否显示
            aMap.setMapType(2);//卫星地图模式
            aMap.setMyLocationType(1);
            aMap.setLoadOfflineData(true);
        }
        // addFenceFromPoints calls this client, so it must exist before any trace response
        // arrives.
        geoFenceClient = new GeoFenceClient(activity);
        geoFenceClient.setGeoFenceListener(this);
    }

    // 清除marker
    public final void clearMarkers() {
        // Removes each marker from the map, then empties the list so the same marker is not
        // removed twice.
        if (markers != null && markers.size() > 0) {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }
    }

    public final void setAdapterListeners() {
        detectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole list and the tapped index are passed, so the viewer can open at this
                // image and page through the rest.
                List<String> imgList = detectionAdapter.getData();
                String url = detectionAdapter.getData().get(position);
                if (!StringUtils.isEmpty(url)) {
                    Intent intent = new Intent(activity, ImageLookActivity.class);
                    // The cast needs the adapter's list to be Serializable at run time; any other
                    // List type throws a ClassCastException here.
                    intent.putExtra("urls", (Serializable) imgList);
                    intent.putExtra("position", position);
                    // isDelete is 0 here, and these detection images are only viewed from this
                    // screen.
                    intent.putExtra("isDelete",0);
                    startActivity(intent);
                }
            }
        });
        // Same behaviour for the environment gallery, reading that adapter's own data.
        environmentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> imgList = environmentAdapter.getData();
                String url = environmentAdapter.getData().get(position);
                if (!StringUtils.isEmpty(url)) {
                    Intent intent = new Intent(activity, ImageLookActivity.class);
                    intent.putExtra("urls", (Serializable) imgList);
                    intent.putExtra("position", position);
                    intent.putExtra("isDelete",0);
                    startActivity(intent);
                }
            }
        });
    }

    public final void addFenceFromPoints(List<LatLng> list) {
        // Shows a toast and returns when there are fewer than three points, since no polygon can
        // be formed.
        if (list == null || list.size() < 3) {
            ToastUtils.show("参数不全");
            return;
        }
        // 创建多边形围栏
        List<DPoint> dPointList = new ArrayList<>();
        for (LatLng latLng : list) {
            // DPoint takes latitude first, the same order as LatLng.
            DPoint dPoint = new DPoint(latLng.latitude, latLng.longitude);
            dPointList.add(dPoint);
        }
        // Every fence created here uses the custom id "1"; the handler receives it but does not
        // use it.
        geoFenceClient.addGeoFence(dPointList, "1");
    }

    // 画多边形围栏
    public final void drawPolygonFence(GeoFence fence) {
        // A fence can hold several rings of points; each ring is drawn below as its own polygon.
        List<List<DPoint>> pointList = fence.getPointList();
        if (null == pointList || pointList.isEmpty()) {
            return;
        }
        for (List<DPoint> subList : pointList) {
            List<LatLng> lst = new ArrayList<LatLng>();
            PolygonOptions polygonOption = new PolygonOptions();
            for (DPoint point : subList) {
                lst.add(new LatLng(point.getLatitude(), point.getLongitude()));
                // Each vertex also extends boudsBuilder, so drawFence can fit the camera around
                // it.
                boudsBuilder.include(new LatLng(point.getLatitude(), point.getLongitude()));
            }
            polygonOption.addAll(lst);
            // Orange outline five pixels wide with the translucent variant of that colour as fill.
            polygonOption.strokeColor(getResources().getColor(R.color.color_FFA12E)).fillColor(getResources().getColor(R.color.color_FFA12E_p20)).strokeWidth(5);
            aMap.addPolygon(polygonOption);
        }
    }


    public final void drawFence(GeoFence fence) {
        int type = fence.getType();
        // Types 0 and 2 are drawn as circles and 1 and 3 as polygons; any other type draws
        // nothing, but the camera still refits to the earlier bounds.
        switch (type) {
            case 0:// 画圆形围栏
                drawCircleFence(fence);
                break;
            case 1:// 画多边形围栏
                drawPolygonFence(fence);
                break;
            case 2:
                drawCircleFence(fence);
                break;
            case 3:
                drawPolygonFence(fence);
                break;
            default:
                break;
        }
        // Bounds built from all points gathered so far, with 150 pixels of padding around them.
        LatLngBounds bounds = boudsBuilder.build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
        // Clears the cached points and any markers after each fence is drawn.
        latLngs.clear();
        clearMarkers();
    }

    // 画圆形围栏
    public final void drawCircleFence(GeoFence fence) {
        // Uses the fence's own centre and radius in metres, with the same colours as the polygons.
        LatLng center = new LatLng(fence.getCenter().getLatitude(), fence.getCenter().getLongitude());
        aMap.addCircle(new CircleOptions().center(center).
                radius(fence.getRadius()).strokeColor(getResources().getColor(R.color.color_FFA12E)).
                fillColor(getResources().getColor(R.color.color_FFA12E_p20)).strokeWidth(5));
        // Only the centre goes into the bounds, so the camera fit keeps the centre in view but may
        // cut off part of a large circle.
        boudsBuilder.include(center);
    }
}
