/*
 * Shows one plot: initView reads the plot id and check status from the intent, sets up a satellite
 * map with a single-fix location client, requests the plot detail as request 1, and builds three
 * tabbed fragments that receive the id and status. onResponse fills in the name, area and product
 * grid. It also parses the lnglat JSON into points and, given at least three, registers them as a
 * polygon geofence. The geofence callback posts to a main-looper handler, which draws each fence
 * not yet in fenceMap and widens the shared boundsBuilder so the camera fits all drawn shapes. Map
 * view lifecycle calls are forwarded, and onPause stops location.
 */
package com.brivotix.hnyl.ui.plot;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.reflect.TypeToken;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.plot.PlotDataInfo;
import com.brivotix.hnyl.model.plot.PlotDetailsModel;
import com.brivotix.hnyl.model.product.ProductDataModel;
import com.brivotix.hnyl.ui.fragment.plot.FarmRecordFragment;
import com.brivotix.hnyl.ui.fragment.plot.HarvestRecordFragment;
import com.brivotix.hnyl.ui.fragment.plot.VarietyListFragment;
import com.brivotix.hnyl.utils.views.FullyGridLayoutManager;

import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.util.LogUtil;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;
import app.adapter.TabPagerAdapter;
import app.adapter.plot.PlotProductAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlotDetailsActivity extends BaseActivity implements ResponseListener, GeoFenceListener
        , LocationSource, AMapLocationListener {

    @BindView(R.id.base_back_img)
    public ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    public TextView baseTitleTv;

    @BindView(R.id.mapView)
    public MapView mMapView;
    @BindView(R.id.tv_floor_area)
    public TextView tvFloorArea;
    @BindView(R.id.ll_floor_area)
    public LinearLayout llFloorArea;
    @BindView(R.id.rv_breed_img)
    public RecyclerView rvBreedImg;
    @BindView(R.id.tv_kind_num)
    public TextView tvKindNum;
    @BindView(R.id.ll_kind_num)
    public LinearLayout llKindNum;
    @BindView(R.id.tv_plot_name)
    public TextView tvPlotName;
    @BindView(R.id.tl_type)
    public com.androidkun.xtablayout.XTabLayout mXLayout;
    @BindView(R.id.vp_details)
    public ViewPager vpDetails;
    /**
     * Read from the intent's "mBundle" extra; used in the detail URL and copied into every tab
     * fragment's arguments.
     */
    public String plotId;
    /**
     * Starts as the intent value and is overwritten by the detail response.
     */
    public String checkStatus;
    /**
     * Filled in setupTabs in the same order as tabTitles, so index i of both lists describes the
     * same page.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();


    /**
     * Null until initMap fetches it from mMapView; onResponse and the drawing methods rely on it
     * being set.
     */
    public AMap aMap;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while it is
     * non-null.
     */
    public OnLocationChangedListener locationChangedListener;
    /**
     * Created lazily in activate; deactivate destroys it and sets it to null, so the next activate
     * builds a fresh one.
     */
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;

    /**
     * Registers this activity as the map's location source, so enabling my-location makes the map
     * call activate and later deactivate here.
     */
    public final void setupLocationStyle() {
        aMap.setLocationSource(this);

        MyLocationStyle myLocationStyle;

        myLocationStyle = new MyLocationStyle();        //初始化定位蓝点样式类

        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location));

        // Alpha 0 makes both the accuracy circle's border and fill fully transparent, leaving only
        // the custom icon visible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));  //设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0)); //设置圆形的填充颜色


        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style

        aMap.setMyLocationEnabled(true);

        aMap.getUiSettings().setLogoPosition(2);

        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(false);

        aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        //如果没有网络可以加入离线数据
        aMap.setLoadOfflineData(true);

    }

    /**
     * Builds the client only when none exists, so a repeat activate keeps the running one. If the
     * constructor throws, the field stays null and a later activate tries again.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;

        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);
                locationOption = new AMapLocationClientOption();

                locationClient.setLocationListener(this);
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // One-shot mode: the client reports a single fix per startLocation call instead of
                // a stream.
                locationOption.setOnceLocation(true);
                // Static setter, so it applies to the option class as a whole rather than only to
                // locationOption.
                AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
                locationClient.setLocationOption(locationOption);
                locationClient.startLocation();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Created in initMap and used by createGeoFence; onDestroy removes its fences.
     */
    public GeoFenceClient geoFenceClient = null;

    /**
     * Also called from onPause. Because the field is nulled, stop and destroy run once per client,
     * and onDestroy's own check skips a client already cleared here.
     */
    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Only fixes with error code 0 reach the map's listener, which draws the location icon;
        // failed fixes are logged with their code and message.
        if (locationChangedListener != null && location != null) {
            if (location != null && location.getErrorCode() == 0) {
                if (location.getErrorCode() == 0) {
                    locationChangedListener.onLocationChanged(location);
                    LogUtil.log("latitude:" + location.getLatitude() + "longitude:" + location.getLongitude());
                }
            } else {
                LogUtil.log("AmapErr", "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo());
            }
        }
    }

    /**
     * Accumulates every successfully created fence and is not cleared, so each drawFences pass
     * sees earlier fences again and relies on fenceMap to skip them.
     */
    public List<GeoFence> fenceList = new ArrayList<>();
    /**
     * Maps fence id to fence and records which fences are already on the map.
     */
    public HashMap<String, GeoFence> fenceMap = new HashMap<String, GeoFence>();

    /**
     * Guards fenceList and fenceMap while drawFences walks them.
     */
    public Object fenceLock = new Object();


    /**
     * Shared by all fences and never reset, so each camera fit covers every point included so far,
     * not just the latest fence.
     */
    public LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

    /**
     * Turns the creation result into a message: what 0 carries customId after the fences are
     * appended, and what 1 carries the error code in arg1.
     */
    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode,
                                         String customId) {
        Message msg = new Message();
        if (errorCode == 0) {
            fenceList.addAll(geoFenceList);
            msg.obj = customId;
            msg.what = 0;
        } else {
            msg.arg1 = errorCode;
            msg.what = 1;
        }
        // Handing off to the main-looper handler puts the drawing on the main thread, whichever
        // thread delivers this callback.
        handler.sendMessage(msg);
    }

    /**
     * 该方法运行在主线程
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Case 0 hides the loading indicator and draws the fences; case 1 only logs the error
            // code. Other codes are ignored.
            switch (msg.what) {
                case 0:
                    hideLoading();
                    String customId = (String) msg.obj;
                    try {
                        // Caught so that a drawing failure is printed instead of crashing the
                        // activity.
                        drawFences();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    LogUtil.log(msg.arg1 + "");
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Draws each fence whose id is not yet in fenceMap and records it, so each fence is drawn once
     * across repeated callbacks. Example: the first callback draws A; a later list of A and B
     * skips A and draws B. An empty list returns before touching the map.
     */
    public void drawFences() {
        new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (fenceLock) {
                        if (fenceList == null || fenceList.isEmpty()) {
                            return;
                        }
                        // Map drawing calls here run on the calling (UI) thread. Any Throwable in
                        // the catch below is swallowed silently.
                        for (GeoFence fence : fenceList) {
                            if (fenceMap.containsKey(fence.getFenceId())) {
                                continue;
                            }
                            drawFenceByType(fence);
                            fenceMap.put(fence.getFenceId(), fence);
                        }

                    }
                } catch (Throwable e) {

                }
            }
        }.run();

    }

    public List<LatLng> latLngs = new ArrayList<LatLng>();
    public List<Marker> markers = new ArrayList<Marker>();

    /**
     * 根据不同的围栏类型绘制不同的图形
     */
    public final void drawFenceByType(GeoFence fence) {
        // Types 0 and 2 become circles, and types 1 and 3 become polygons; any other type draws
        // nothing but still refits the camera. The fit leaves 150 pixels of padding around the
        // accumulated bounds.
        switch (fence.getType()) {
            case 0:
            case 2:
                drawCircle(fence);
                break;
            case 1:
            case 3:
                drawPolygon(fence);
                break;
        }
        LatLngBounds bounds = boundsBuilder.build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
        latLngs.clear();
        clearMarkers();
    }

    /**
     * 绘制多边形围栏
     */
    public final void drawPolygon(GeoFence fence) {
        // A fence with a null or empty point list adds no shape and no bounds.
        List<List<DPoint>> pointList = fence.getPointList();

        if (pointList == null || pointList.isEmpty()) {
            return;
        }
        // Each inner list becomes its own polygon, and each of its points also widens the shared
        // bounds.
        for (List<DPoint> subList : pointList) {
            List<LatLng> lst = new ArrayList<LatLng>();
            PolygonOptions polygonOption = new PolygonOptions();
            for (DPoint point : subList) {
                lst.add(new LatLng(point.getLatitude(), point.getLongitude()));
                boundsBuilder.include(new LatLng(point.getLatitude(), point.getLongitude()));
            }
            polygonOption.addAll(lst);
            polygonOption.strokeColor(getResources().getColor(R.color.color_FFA12E)).fillColor(getResources().getColor(R.color.color_FFA12E_p20)).strokeWidth(5);
            aMap.addPolygon(polygonOption);
        }
    }

    /**
     * 绘制中心点围栏
     */
    public final void drawCircle(GeoFence fence) {
        // Only the center goes into the bounds, so the camera fit for a circle is based on its
        // center, not its edge.
        LatLng center = new LatLng(fence.getCenter().getLatitude(),
                fence.getCenter().getLongitude());
        CircleOptions circleOption = new CircleOptions();
        circleOption.center(center).radius(fence.getRadius())
        .strokeColor(getResources().getColor(R.color.color_FFA12E)).fillColor(getResources().getColor(R.color.color_FFA12E_p20)).strokeWidth(5);
        aMap.addCircle(circleOption);
        boundsBuilder.include(center);
    }


    public PlotProductAdapter breedAdapter;

    /**
     * 添加围栏
     */
    public final void createGeoFence(List<LatLng> lstData) {
        // Needs at least three points; each LatLng is converted to a DPoint and the fence is
        // registered with custom id "1". For example, two points show the toast and register
        // nothing.
        if (lstData != null && lstData.size() >= 3) {
            List<DPoint> DPoints = new ArrayList<>();
            for (LatLng latLng : lstData) {
                DPoints.add(new DPoint(latLng.latitude, latLng.longitude));
            }
            geoFenceClient.addGeoFence(DPoints, "1");
            return;
        }
        ToastUtils.show("参数不全");
    }


    /**
     * The order matters: the intent bundle is read before setupTabs so that fragments get plotId,
     * and initMap runs before requestPlotDetail so that aMap and geoFenceClient exist when the
     * response arrives.
     */
    @Override
    public void initView() {
        baseTitleTv.setText("地块详情");

        // getBundleExtra returns null when the extra is absent, and the next line would then throw
        // NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("mBundle");
        plotId = bundle.getString("plotId");
        checkStatus = bundle.getString("checkStatus");

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3,
                GridLayoutManager.VERTICAL, false);
        rvBreedImg.setLayoutManager(manager);

        // Starts with no data; onResponse supplies the product list.
        breedAdapter = new PlotProductAdapter(activity, null);
        rvBreedImg.setAdapter(breedAdapter);

        initMap();

        requestPlotDetail();

        tabTitles.add("种养品种");
        tabTitles.add("农事记录");
        tabTitles.add("收获记录");

        mXLayout.setxTabDisplayNum(tabTitles.size());

        setupTabs();


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plot_details;
    }

    /**
     * MapView must get onCreate with the saved state before it renders, as the map SDK requires.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
    }

    /**
     * Releases the map view, removes all registered fences, and destroys the location client if
     * onPause has not already cleared it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (geoFenceClient != null) {
            geoFenceClient.removeGeoFence();
        }
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();// 此方法必须重写
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();// 此方法必须重写
        }
        // Stops location while the activity is not in the foreground; the map calls activate again
        // if my-location is re-enabled.
        deactivate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);// 此方法必须重写
        }
    }

    /**
     * Request id 1 is what onResponse checks to recognise this call. plotId is joined into the
     * path, so a null id becomes the text "null".
     */
    public final void requestPlotDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + plotId);


        final String url = "https://api.plotservice.example/prod-api/mobile/plot/" + plotId;
        HttpRequest.create(1, HttpMethod.Get, url, PlotDetailsModel.class)
                .execute(this);
    }

    @OnClick({R.id.base_back_img})
    public void onViewClicked(View view) {
        if (!isFastClick())
            return;

        switch (view.getId()) {

            case R.id.base_back_img:
                finish();
                break;
        }
    }

    /**
     * Hides the loading indicator for every result, ignores failures, and handles only request 1.
     */
    @Override
    public void onResponse(ResponseResult result) {
        hideLoading();
        if (!result.success) {
            return;
        }
        if ((int) result.requestId == 1) {
            PlotDetailsModel model = (PlotDetailsModel) result.data;
            if (!StringUtils.isEmpty(model)) {

                PlotDataInfo data = model.getData();

                if (!StringUtils.isEmpty(data)) {
                    checkStatus = data.getCheckStatus();


                    String area = data.getArea();
                    if (!StringUtils.isEmpty(area)) {
                        tvFloorArea.setText(area);
                    }
                    String name = data.getName();
                    if (!StringUtils.isEmpty(name)) {
                        tvPlotName.setText(name);
                    }

                    List<ProductDataModel> productList = data.getProductList();
                    // A missing or empty list shows "0" and leaves the adapter unchanged; four
                    // products show "4" and fill the grid.
                    if (StringUtils.isEmpty(productList) || productList.size() <= 0) {
                        tvKindNum.setText("0");
                    } else {
                        tvKindNum.setText(String.valueOf(productList.size()));
                        breedAdapter.setNewInstance(productList);
                    }


                    String lnglat = data.getLnglat();
                    if (!StringUtils.isEmpty(lnglat)) {
                        // lnglat is expected to be a JSON array of LatLng objects.
                        List<LatLng> lst = gson.fromJson(lnglat, new TypeToken<List<LatLng>>() {
                        }.getType());


                        // More than two points means at least three, the same minimum
                        // createGeoFence enforces.
                        if (!StringUtils.isEmpty(lst) && lst.size() > 2) {

                            double latitude = lst.get(0).latitude;
                            double longitude = lst.get(0).longitude;
                            LatLng leftLatLng = new LatLng(latitude, longitude);

                            // Jumps to the first point at zoom 15, then animates to the same
                            // target; the fence itself appears later through the geofence
                            // callback.
                            aMap.moveCamera(CameraUpdateFactory
                                    .newLatLngZoom(leftLatLng, 15));
                            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(leftLatLng, 15));

                            createGeoFence(lst);
                        }
                    }
                }
            }
        }
    }

    /**
     * The map is fetched and styled only once. The geofence client is recreated on each call, and
     * its listener is set again.
     */
    public final void initMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            // zoomBy is relative, so this raises the zoom by 15 levels from the current level.
            aMap.moveCamera(CameraUpdateFactory.zoomBy(15));
            //此行代码是 设置定位图标
            setupLocationStyle();

        }
        geoFenceClient = new GeoFenceClient(activity);
        geoFenceClient.setGeoFenceListener(this);


    }

    /**
     * Removes each marker from the map, then empties the list, so the list stays in step with what
     * is drawn.
     */
    public final void clearMarkers() {
        if (markers != null && markers.size() > 0) {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }
    }

    /**
     * Each title gets its own tab and a fresh Bundle holding plotId and checkStatus. The switch
     * matches the literal titles, so a title matching no case gets a tab but no fragment.
     */
    public void setupTabs() {
        for (String title : tabTitles) {
            XTabLayout.Tab tab = mXLayout.newTab();
            tab.setText("" + title);
            mXLayout.addTab(tab);
            //把需要传的值放到Bundle中
            Bundle bundle = new Bundle();
            bundle.putString("plotId", plotId);
            // checkStatus comes from the intent here, because tabs are built before the detail
            // response arrives. A later update in onResponse does not reach the fragments.
            bundle.putString("checkStatus", checkStatus);

            switch (title) {
                case "种养品种":

                    Fragment fragment0 = new VarietyListFragment();
                    fragments.add(fragment0);
                    fragment0.setArguments(bundle);//为Fragment设置附加数据
                    break;

                case "农事记录":
                    Fragment fragment1 = new FarmRecordFragment();
                    fragments.add(fragment1);
                    fragment1.setArguments(bundle);//为Fragment设置附加数据

                    break;
                case "收获记录":
                    Fragment fragment2 = new HarvestRecordFragment();
                    fragments.add(fragment2);
                    fragment2.setArguments(bundle);//为Fragment设置附加数据

                    break;
            }
        }
        // The adapter receives fragments and tabTitles in matching order, so page i shows the
        // fragment built for title i.
        FragmentManager fragmentManager = getSupportFragmentManager();
        TabPagerAdapter adapter = new TabPagerAdapter(fragmentManager
                , fragments, tabTitles);
        vpDetails.setAdapter(adapter);
        //实现ViewPager与TabLayout的联动
        mXLayout.setupWithViewPager(vpDetails);
        // Opens on the first page, the variety list.
        vpDetails.setCurrentItem(0, true);


    }

}
