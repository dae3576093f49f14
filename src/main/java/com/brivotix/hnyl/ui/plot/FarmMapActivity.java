/*
 * Shows a farm's plots on a satellite AMap and lists the farm's plots or products in a two-column
 * grid under two tabs. initView reads the farm name and id from preferences, sets up the map and
 * the geofence client, and requests the plot list, and onResponse then routes each result by
 * request id, 2 for plots and 3 for products. Each plot outline with at least three points is
 * registered as a polygon geofence. The creation callback appends the new fences to fences and
 * posts message 0 to a main-looper handler, which calls addNewFences to draw fences not yet in
 * fenceMap and fit the camera to boundsBuilder. The map also centers on one device location result
 * while the activity is not paused.
 */
package com.brivotix.hnyl.ui.plot;

import android.graphics.Color;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.amap.api.maps.AMapOptions;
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
import com.google.gson.reflect.TypeToken;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.farm.FarmDetailsModel;
import com.brivotix.hnyl.model.home.HomePlotListModel;
import com.brivotix.hnyl.model.home.HomePlotProductModel;
import com.brivotix.hnyl.model.plot.PlotDataInfo;
import com.brivotix.hnyl.model.product.ProductDataModel;

import app.http.HttpRequest;
import app.http.RequestBuilder;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.lunar.PrefsUtils;
import app.util.LogUtil;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;
import app.ui.adapter.farm.PlotStatusAdapter;
import app.ui.adapter.farm.VarietyImageAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own HTTP response listener, geofence listener, map location source and location
 * listener, so every callback lands on this instance and shares its fields.
 */
public class FarmMapActivity extends BaseActivity implements ResponseListener
       ,GeoFenceListener,LocationSource,AMapLocationListener {
    public MapView mMapView;
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public TextView tvFarmHint;
    public TextView tvPlot;
    public View linePlot;
    public LinearLayout llPlot;
    public TextView tvVariety;
    public View lineVariety;
    public LinearLayout llVariety;
    public RecyclerView rvPlotData;
    public LinearLayout ll_no_plot_hint;
    public LinearLayout llNoPlot;
    public LinearLayout llNoProduct;
    public ImageView img_close;


    public PlotStatusAdapter plotAdapter;
    public VarietyImageAdapter varietyAdapter;
    public String farmId;


    public AMap aMap;
    public OnLocationChangedListener mListener;
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;
    public GeoFenceClient geoFenceClient = null;
    /**
     * Every fence created successfully so far, in creation order; it only grows, and addNewFences
     * walks all of it, relying on fenceMap to skip fences already drawn.
     */
    public List<GeoFence> fences = new ArrayList<GeoFence>();
    /**
     * Fence id to fence for fences already drawn; an id present here is not drawn again.
     */
    public HashMap<String, GeoFence> fenceMap = new HashMap<>();
    /**
     * Collects every polygon vertex and circle center drawn during the activity's life and is
     * never reset, so each fit in drawFenceByType covers all fences drawn so far, not just the
     * newest.
     */
    public LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    public List<LatLng> fencePoints = new ArrayList<>();
    public List<Marker> markers = new ArrayList<Marker>();

    /**
     * Bound to the main looper so fence drawing, which touches aMap, runs on the UI thread
     * whatever thread onGeoFenceCreateFinished is called on; what 0 means fences were created,
     * what 1 carries a failed error code in arg1.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    hideLoading();
                    String customId = (String) msg.obj;
                    try {
                        addNewFences();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    // Creation failed: only the error code is logged, so that plot shows no
                    // outline on the map.
                    int errorCode = msg.arg1;
                    LogUtil.d("" + errorCode);
                default:
                    break;
            }
        }

    };


    /**
     * Runs the drawing on the calling thread and holds fenceLock so two runs never walk
     * fences at once. Any Throwable is swallowed, so a fence that fails to draw leaves no trace
     * and later fences in that pass are not processed.
     */
    public void addNewFences() {
        new Thread() {
            public void run() {
                try {
                    synchronized (fenceLock) {
                        if (fences == null || fences.isEmpty()) {
                            return;
                        }
                        // For example, if fences holds A and B and A was drawn by an earlier
                        // message, only B is drawn and recorded; recording happens after drawing,
                        // so a fence whose drawing throws stays out of fenceMap and is attempted
                        // again on the next pass.
                        for (GeoFence fence : fences) {
                            if (getFenceMap(FarmMapActivity.this).containsKey(fence.getFenceId())) {
                                continue;
                            } else {
                                processFence(FarmMapActivity.this, fence);
                                getFenceMap(FarmMapActivity.this).put(fence.getFenceId(), fence);
                            }
                        }
                    }
                } catch (Throwable e) {
                }
            }

        }.run();
    }

    /**
     * Monitor held by addNewFences while it walks fences and updates fenceMap.
     */
    public Object fenceLock = new Object();

    /**
     * Returns the activity's own fenceMap field itself, so puts made through it change fenceMap
     * directly.
     */
    public static HashMap getFenceMap(FarmMapActivity activity) {
        return activity.fenceMap;
    }

    /**
     * Delegates to drawFenceByType on the given activity.
     */
    public static void processFence(FarmMapActivity activity, GeoFence fence) {
        activity.drawFenceByType(fence);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_farm_map;
    }

    /**
     * The MapView must receive onCreate with the saved state as part of its lifecycle; onResume,
     * onPause, onSaveInstanceState and onDestroy below forward the other lifecycle steps the same
     * way.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The title shows the stored farm name only when it is non-empty; otherwise the layout's
        // own title text stays.
        String farmName = PrefsUtils.getString(activity, "farmName");
        if (!StringUtils.isEmpty(farmName)) {
            baseTitleTv.setText(farmName);
        }

        // farmId may be null or empty here; both request methods send it as text either way.
        farmId = PrefsUtils.getString(activity, "farmId");
        //地块信息adapter
        plotAdapter = new PlotStatusAdapter(activity, null);
        //农产品adapter
        varietyAdapter = new VarietyImageAdapter(activity, null);
        //地块rv布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        rvPlotData.setLayoutManager(gridLayoutManager);
        img_close.setVisibility(View.GONE);
        //RecyclerView适配器点击事件
        setAdapterListeners();
        //初始化地图
        setupMapView();
        //请求地块信息
        requestPlotList();
    }

    /**
     * 设置适配器的点击事件
     */
    public final void setAdapterListeners() {
        // Both item click handlers are empty, so tapping a plot or product item does nothing.
        plotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        varietyAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }


    /**
     * 初始化AMap对象
     */
    public final void initMap() {
        // With this activity as the location source and setMyLocationEnabled(true) below, the map
        // calls activate, which builds and starts the location client.
        aMap.setLocationSource(this);// 设置定位监听
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location));// 设置小蓝点的图标
        // Alpha 0 in both the stroke and the fill color hides the accuracy circle, so only the
        // location icon shows.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.getUiSettings().setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        // 卫星地图
        aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);// 设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
        aMap.setLoadOfflineData(true);

    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is kept so onLocationChanged can hand results to the map; the client is
        // built only when none exists, so repeated activation reuses the existing one.
        mListener = listener;
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);
                locationOption = new AMapLocationClientOption();
                // 设置定位监听
                locationClient.setLocationListener(this);
                // 设置为高精度定位模式
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置为单次定位
                locationOption.setOnceLocation(true);
                // setLocationProtocol is a static call, so the protocol is set on the option class
                // rather than on this client's option object.
                AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
                // 设置定位参数
                locationClient.setLocationOption(locationOption);
                // 启动定位
                locationClient.startLocation();
            } catch (Exception e) {
                // On failure the client may stay null, or be assigned without having started; a
                // later activate does not rebuild a client that was already assigned.
                e.printStackTrace();
            }
        }
    }


    /**
     * Registers a polygon geofence from a plot outline; the result arrives later in
     * onGeoFenceCreateFinished, which triggers the drawing. Fewer than three points cannot form a
     * polygon, so a toast is shown instead, and every fence gets the custom id "1".
     */
    public final void addFenceFromPoints(List<LatLng> lineArray) {
        if (lineArray == null || lineArray.size() < 3) {
            ToastUtils.showShort("参数不全");
            return;
        }
        List<DPoint> pointList = new ArrayList<>();
        for (LatLng point : lineArray) {
            // LatLng and DPoint both take latitude first, so the coordinate order carries over
            // unchanged.
            pointList.add(new DPoint(point.latitude, point.longitude));
        }

        geoFenceClient.addGeoFence(pointList, "1");
    }

    /**
     * Draws one map polygon per point sub-list of the fence and adds every vertex to boundsBuilder
     * for the later camera fit; a fence with no point lists draws nothing and leaves the bounds
     * unchanged.
     */
    public final void addPolygonFence(GeoFence fence) {
        List<List<DPoint>> points = fence.getPointList();
        if (points == null || points.isEmpty()) {
            return;
        }
        for (List<DPoint> subList : points) {
            List<LatLng> latLngList = new ArrayList<LatLng>();
            PolygonOptions polygonOption = new PolygonOptions();
            LatLng latLng;
            for (DPoint dPoint : subList) {
                latLng = new LatLng(dPoint.getLatitude(), dPoint.getLongitude());
                latLngList.add(latLng);
                boundsBuilder.include(new LatLng(dPoint.getLatitude(), dPoint.getLongitude()));
            }
            polygonOption.addAll(latLngList);

            // Stroke width 5 and the two color resources are the same as in drawCircleFence, so
            // circles and polygons look alike.
            polygonOption.strokeColor(getResources().getColor(R.color.color_FFA12E)).fillColor(getResources().getColor(R.color.color_FFA12E_p20)).strokeWidth(5);
            aMap.addPolygon(polygonOption);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // removeGeoFence with no argument clears every fence registered on this client; the
        // location client is destroyed too if onPause has not already cleared it.
        if (null != geoFenceClient) {
            geoFenceClient.removeGeoFence();
        }
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> list, int errorCode, String customId) {
        Message msg = new Message();
        // On success the new fences are appended before the message is posted, so the handler's
        // addNewFences pass sees them; each successful callback posts its own message 0, and each
        // resulting pass draws only fences not yet in fenceMap.
        if (errorCode == GeoFence.ADDGEOFENCE_SUCCESS) {
            fences.addAll(list);
            msg.obj = customId;
            msg.what = 0;

        } else {
            msg.arg1 = errorCode;
            msg.what = 1;
        }
        handler.sendMessage(msg);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Results are dropped once deactivate has cleared mListener; error code 0 is success,
        // sending the result to the map's location layer and centering the camera at zoom 15,
        // while any other code is only logged.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                double dLatitude = 0.00;
                double dLongitude = 0.00;


                if (aMapLocation.getErrorCode() == 0) {
                    dLatitude = aMapLocation.getLatitude();
                    dLongitude = aMapLocation.getLongitude();

                    // animateCamera starts a pan to the result, then moveCamera applies the same
                    // center together with zoom 15.
                    aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(dLatitude, dLongitude)));  //设置中心点
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(dLatitude, dLongitude), 15));   //   15 ： 缩放级别   （值越大，据地面越近，可视区域越小，街道越具体）

                    LogUtil.d("latitude:" + dLatitude + "longitude:" + dLongitude);
                }

            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                LogUtil.d("AmapErr", errText);
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        mMapView.onPause();
        // Location is torn down on every pause: deactivate destroys the client and clears the
        // field, so the ll_location button does nothing until activate builds a new one.
        deactivate();
    }

    @Override
    public void onResume() {
        super.onResume();

        mMapView.onResume();
    }

    // 停止定位
    @Override
    public void deactivate() {
        // Clearing mListener first makes onLocationChanged ignore any result that still arrives.
        mListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Called from the view binding for the back button, both tabs and the location button, and
     * returns early when isFastClick() is false; each tab switch swaps the adapter, highlights its
     * own label and underline, hides the other tab's empty view and requests its list again.
     */
    public void onViewClicked(View view) {
        if (!isFastClick()) return;
        switch (view.getId()) {
            case R.id.base_back_img:
                //返回按钮
                finish();
                break;
            case R.id.ll_plot:
                //展示所有地块信息页面
                rvPlotData.setAdapter(plotAdapter);
                tvPlot.setTextColor(activity.getResources().getColor(R.color.color_1ECD99));
                linePlot.setVisibility(View.VISIBLE);
                tvVariety.setTextColor(activity.getResources().getColor(R.color.white));
                lineVariety.setVisibility(View.INVISIBLE);
                llNoProduct.setVisibility(View.GONE);
                //请求地块信息
                requestPlotList();
                break;
            case R.id.ll_variety:
                //展示所有农产品信息
                rvPlotData.setAdapter(varietyAdapter);
                tvPlot.setTextColor(activity.getResources().getColor(R.color.white));
                linePlot.setVisibility(View.INVISIBLE);
                tvVariety.setTextColor(activity.getResources().getColor(R.color.color_1ECD99));
                lineVariety.setVisibility(View.VISIBLE);
                llNoPlot.setVisibility(View.GONE);
                //请求农产品信息
                requestProductList();
                break;
            case R.id.ll_location:
                // locationClient is null after a pause, so this works only while a client exists;
                // because of the once-location option, startLocation takes exactly one more
                // result.
                if (null != locationClient) {
                    locationClient.startLocation();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onResponse(ResponseResult responseResult) {
        // hideLoading runs for every response, success or not, and a failed response changes no
        // other views.
        hideLoading();
        if (!responseResult.success) {
            //网络数据加载失败
            return;
        }
        // requestId is cast to int and matched against the ids 2 and 3 passed to
        // HttpRequest.create in the request methods.
        int requestType = (int) responseResult.requestId;
        switch (requestType) {
            case 1:
                FarmDetailsModel farmDetailsModel = (FarmDetailsModel) responseResult.data;
                if (StringUtils.isEmpty(farmDetailsModel)) {
                    break;
                }
                FarmDetailsModel.DataBean data = farmDetailsModel.getData();
                if (!StringUtils.isEmpty(data)) {
                    String lat = data.getLat();
                    String lon = data.getLon();
                    if (!StringUtils.isEmpty(lat) && !StringUtils.isEmpty(lon)) {
                        double latDouble = Double.valueOf(lat);
                        double lonDouble = Double.valueOf(lon);
                        LatLng farmLatLng = new LatLng(latDouble, lonDouble);
                    }
                }
                break;
            case 2:
                /*
                地块信息 数据接口回调 赋值等业务处理
                 */
                HomePlotListModel listModel = (HomePlotListModel) responseResult.data;
                // A missing model shows the no-plot hints and returns from onResponse instead of
                // breaking; the effect is the same, since nothing follows the switch.
                if (StringUtils.isEmpty(listModel)) {
                    rvPlotData.setVisibility(View.GONE);
                    ll_no_plot_hint.setVisibility(View.VISIBLE);
                    llNoPlot.setVisibility(View.VISIBLE);
                    llNoProduct.setVisibility(View.GONE);
                    return;
                }
                List<PlotDataInfo> plotList = listModel.getData();
                if (!StringUtils.isEmpty(plotList) && plotList.size() > 0) {
                    rvPlotData.setVisibility(View.VISIBLE);
                    plotAdapter.setData(plotList);
                    ll_no_plot_hint.setVisibility(View.GONE);
                    llNoPlot.setVisibility(View.GONE);
                    llNoProduct.setVisibility(View.GONE);
                    rvPlotData.setAdapter(plotAdapter);
                    // Only position 0 does any work here: the camera centers at zoom 15 on the
                    // first vertex of the first plot's outline, and only if that outline parses to
                    // at least three points. For example, if the first plot has no lnglat, the
                    // camera is not moved here even when later plots have outlines.
                    for(int position = 0; position < plotList.size();position++){
                        if(position == 0){
                            PlotDataInfo plotDataInfo = plotList.get(0);
                            String lnglat = plotDataInfo.getLnglat();
                            if(StringUtils.isEmpty(lnglat)){
                                continue;
                            }
                            double centerLat;
                            double centerLng;
                            // lnglat is parsed by Gson as a JSON array of objects with latitude
                            // and longitude fields mapped onto LatLng; text that is not valid JSON
                            // makes Gson throw out of onResponse.
                            List<LatLng> lineArray = gson.fromJson(lnglat, new TypeToken<List<LatLng>>() {
                            }.getType());
                            if(StringUtils.isEmpty(lineArray)){
                                continue;
                            }
                            if(lineArray.size() < 3){
                                continue;
                            }
                            centerLat = lineArray.get(0).latitude;
                            centerLng = lineArray.get(0).longitude;
                            LatLng farmLatLng = new LatLng(centerLat, centerLng);
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(farmLatLng,15));  //   15 ： 缩放级别   （值越大，据地面越近，可视区域越小，街道越具体）
                            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(farmLatLng,15)); //设置中心点
                        }
                    }
                    // Every plot outline with at least three points becomes a polygon geofence;
                    // plots without lnglat, with an empty list or with fewer than three points are
                    // skipped silently, so addFenceFromPoints never shows its toast from here.
                    for (PlotDataInfo plotDataInfo : plotList) {
                        String lnglat = plotDataInfo.getLnglat();
                        if(StringUtils.isEmpty(lnglat)){
                            continue;
                        }
                        List<LatLng> lineArray = gson.fromJson(lnglat, new TypeToken<List<LatLng>>() {
                        }.getType());
                        if(StringUtils.isEmpty(lineArray)){
                            continue;
                        }
                        if(lineArray.size() < 3){
                            continue;
                        }
                        addFenceFromPoints(lineArray);
                    }
                } else {
                    rvPlotData.setVisibility(View.GONE);
                    ll_no_plot_hint.setVisibility(View.VISIBLE);
                    llNoPlot.setVisibility(View.VISIBLE);
                    llNoProduct.setVisibility(View.GONE);
                }
                break;
            case 3:

                /*
                农产品 数据接口回调 赋值等业务处理
                 */
                HomePlotProductModel listProductModel = (HomePlotProductModel) responseResult.data;
                // The product branch shows llNoProduct and hides llNoPlot, mirroring the plot
                // branch, and leaves ll_no_plot_hint as it was.
                if (StringUtils.isEmpty(listProductModel)) {
                    rvPlotData.setVisibility(View.GONE);
                    llNoPlot.setVisibility(View.GONE);
                    llNoProduct.setVisibility(View.VISIBLE);
                    return;
                }
                List<ProductDataModel> productList = listProductModel.getData();
                if (!StringUtils.isEmpty(productList) && productList.size() > 0) {
                    varietyAdapter.setData(productList);
                    rvPlotData.setAdapter(varietyAdapter);
                    rvPlotData.setVisibility(View.VISIBLE);
                    llNoPlot.setVisibility(View.GONE);
                    llNoProduct.setVisibility(View.GONE);
                } else {
                    rvPlotData.setVisibility(View.GONE);
                    llNoPlot.setVisibility(View.GONE);
                    llNoProduct.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 根据围栏类型绘制围栏
     *
     * @param fence 围栏
     */
    public final void drawFenceByType(GeoFence fence) {
        // Type codes 0 and 2 are drawn as circles and 1 and 3 as polygons; any other type draws
        // nothing but still refits the camera.
        switch (fence.getType()) {
            case 0:
                drawCircleFence(fence);
                break;
            case 1:
                addPolygonFence(fence);
                break;
            case 2:
                drawCircleFence(fence);
                break;
            case 3:
                addPolygonFence(fence);
                break;
            default:
                break;
        }

        // The fit covers every point ever added to boundsBuilder with 150 px padding, so each new
        // fence reframes the camera around all fences drawn so far. It runs after the zoom-15
        // centering from the plot response, so once fences are drawn the bounds fit is the view
        // that stays.
        LatLngBounds bounds = boundsBuilder.build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
        fencePoints.clear();
        clearMarkers();

    }


    /**
     * 绘制圆形围栏
     *
     * @param fence 围栏
     */
    public final void drawCircleFence(GeoFence fence) {
        // Only the center goes into boundsBuilder, not the radius, so a fit around a lone circle
        // frames its center point rather than the whole circle.
        LatLng center = new LatLng(fence.getCenter().getLatitude(),
                fence.getCenter().getLongitude());
        aMap.addCircle(new CircleOptions().center(center)
                .radius(fence.getRadius()).strokeColor(getResources().getColor(R.color.color_FFA12E)).fillColor(getResources().getColor(R.color.color_FFA12E_p20)).strokeWidth(5));
        boundsBuilder.include(center);

    }


    /**
     * 清除Marker
     */
    public final void clearMarkers() {
        // Each marker is removed from the map before the list is emptied; a null or empty list is
        // left alone.
        if (markers != null && markers.size() > 0) {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }

    }

    /**
     * 初始化地图与地理围栏
     */
    public final void setupMapView() {
        // 获取 AMap地图对象
        if (aMap == null) {
            // The map and its settings are set up only once; zoomBy(6) raises the zoom six levels
            // from the current camera until the location or plot responses move it.
            aMap = mMapView.getMap();
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.moveCamera(CameraUpdateFactory.zoomBy(6));
            initMap();
        }


        // 初始化地理围栏
        geoFenceClient = new GeoFenceClient(activity);
        geoFenceClient.setGeoFenceListener(this);
    }

    /**
     * Sends a GET with farmId as the only parameter under request id 2, which onResponse handles
     * as the plot list; appending "" turns a null farmId into the text "null".
     */
    public final void requestPlotList() {
        Map<String, String> param = new HashMap<>();
        param.put("farmId", farmId + "");
        RequestBuilder requestBuilder = (RequestBuilder) HttpRequest.create(2, HttpMethod.Get, "https://api.agri.example/prod-api/mobile/plot/listAll", HomePlotListModel.class).putParams(param);
        requestBuilder.execute(this);
    }

    /**
     * Works like requestPlotList, but with request id 3 and the product model class, so onResponse
     * handles the result as the product list.
     */
    public final void requestProductList() {
        Map<String, String> param = new HashMap<>();
        param.put("farmId", farmId + "");
        RequestBuilder requestBuilder = (RequestBuilder) HttpRequest.create(3, HttpMethod.Get, "https://api.agri.example/prod-api/mobile/plotProduct/listAll", HomePlotProductModel.class).putParams(param);
        requestBuilder.execute(this);
    }
}
