/*
 * Shows a map with a search box; typing a keyword runs a point-of-interest search whose results
 * fill a list, and tapping a result returns its coordinates to the caller. initData starts the
 * MapView. initView then sets up the map through initMap, attaches a text watcher that calls
 * searchByKeyword, and builds the adapter over locationList. The map drives location through the
 * LocationSource callbacks: activate creates a one-shot location client whose fix arrives in
 * onLocationChanged and recentres the camera, and deactivate, also run from onPause, tears it
 * down. Search results arrive in onPoiSearched, which refills locationList, and the item click
 * listener ends the activity with a result.
 */
package com.brivotix.hnyl.ui.plot;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.plot.LocationInfo;

import app.ui.adapter.farm.MapSearchAdapter;
import app.util.LogUtil;
import app.upgrade.ToastUtils;
import app.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MapSearchActivity extends BaseActivity implements PoiSearchV2.OnPoiSearchListener, LocationSource, AMapLocationListener {
    /**
     * Passed to setResult when an address is picked, so the caller can tell this result apart from
     * others.
     */
    public static int resultCode = 3001;
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public View baseDivider;
    public EditText etTeamSearch;
    public ImageView imgDelete;
    public MapView mMapView;
    public RecyclerView rv_address;
    public LinearLayout ll_select_map;
    public AMap aMap;
    /**
     * Supplied by the map in activate; it draws the my-location marker, and deactivate clears it.
     */
    public OnLocationChangedListener locationChangedListener;
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;
    public MapSearchAdapter addressAdapter;
    public double latitude = 30.394539;
    public double longitude = 120.305146;
    /**
     * Holds the current search results. The same list is handed to MapSearchAdapter in initView,
     * so onPoiSearched changes it in place and then notifies the adapter.
     */
    public List<LocationInfo> locationList = new ArrayList<>();
    /**
     * Tracks whether the results list and its panel are shown, so a click on tv_hint_map can
     * toggle them.
     */
    public boolean addressListVisible = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_search;
    }

    public MapSearchActivity() {
        // 该监听创建后未被注册
        new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                //判断aMapLocation是否为空
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //解析aMapLocation定位成功后返回信息，并处理逻辑
                        String address = aMapLocation.getAddress();
                        latitude = aMapLocation.getLatitude();//纬度
                        longitude = aMapLocation.getLongitude();//经度
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));
                        LogUtil.log("address" + address + "latitude:" + latitude + "longitude:" + longitude);
                    }
                }
            }
        };
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map calls this once initMap has set this activity as the location source and enabled
        // the location layer. The client is built only while it is null, so a repeated activation
        // does not start a second client.
        locationChangedListener = listener;
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);

                locationOption = new AMapLocationClientOption();
                //设置定位监听
                locationClient.setLocationListener(this);
                //设置为高精度定位模式
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //只定位一次
                locationOption.setOnceLocation(true);
                //设置定位参数
                AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); // 设置网络请求方式，使用http
                // The options are applied only after every setting is made, including the global
                // HTTP protocol. One-shot mode means a single fix reaches onLocationChanged.
                locationClient.setLocationOption(locationOption);
                //启动定位
                locationClient.startLocation();
            } catch (Exception e) {

                // If the client constructor throws, locationClient stays null and the next
                // activate tries again; no fix is delivered in the meantime.
                e.printStackTrace();
            }
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing the listener turns any late fix in onLocationChanged into a no-op. Nulling the
        // client lets the next activate build a fresh one.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
        // Usually this is already null, because onPause ran deactivate before onDestroy.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes are ignored once deactivate has cleared the listener.
        if (locationChangedListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                locationChangedListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                if (aMapLocation.getErrorCode() == 0) {
                    double latitudeAutoCompelet = aMapLocation.getLatitude();//纬度
                    double longitudeAutoCompelet = aMapLocation.getLongitude();//经度
                    aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(latitudeAutoCompelet, longitudeAutoCompelet)));
                    // The animation is followed at once by this move, which centres the map on the
                    // fix at zoom level 15.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitudeAutoCompelet, longitudeAutoCompelet), 15));
                    LogUtil.log("latitude:" + latitudeAutoCompelet + "longitude:" + longitudeAutoCompelet);
                }
            } else {
                // Reached only for a non-null location with a nonzero error code. The failure is
                // only logged, and the map keeps its current view.
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                LogUtil.log("AmapErr", errText);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause()，暂停地图的绘制
        mMapView.onPause();
        deactivate();
    }

    @Override
    public void onPoiItemSearched(PoiItemV2 poiItem, int i) {
        // No single-item lookup is requested here, so this callback only logs.
        LogUtil.log("onPoiItemSearched----" + i);

    }

    @Override
    public void onPoiSearched(PoiResultV2 poiResult, int i) {
        // Old results are cleared first, so an empty or failed search leaves the list empty
        // instead of showing stale entries.
        locationList.clear();
        // A null result is treated the same as zero hits.
        ArrayList<PoiItemV2> pois = poiResult != null ? poiResult.getPois() : null;
        if (pois == null || pois.size() <= 0) {
            ToastUtils.show("暂无搜索地址");
            addressListVisible = false;
            rv_address.setVisibility(View.GONE);
            ll_select_map.setVisibility(View.GONE);
        } else {
            LogUtil.log("onPoiSearched----" + gson.toJson(poiResult.getPois()) + i);
            for (PoiItemV2 poiItem : pois) {
                String title = poiItem.getTitle();
                String province = poiItem.getProvinceName();
                String cityname = poiItem.getCityName();
                String city = poiItem.getAdName();
                String address = poiItem.getSnippet();
                LocationInfo locationInfo = new LocationInfo();
                locationInfo.setTitle(title);
                // The address parts are joined with no separator, in this order: province, city,
                // district name, then the snippet.
                locationInfo.setAddress(province + cityname + city + address);
                LatLonPoint point = poiItem.getLatLonPoint();
                locationInfo.setLatitude(point.getLatitude());
                locationInfo.setLongitude(point.getLongitude());
                locationList.add(locationInfo);
            }
            addressListVisible = true;
            rv_address.setVisibility(View.VISIBLE);
            ll_select_map.setVisibility(View.VISIBLE);
            // The adapter is notified after the list is refilled and the views are shown, so it
            // redraws the new entries.
            addressAdapter.notifyDataSetChanged();
            LogUtil.log("onPoiSearched----" + gson.toJson(poiResult.getQuery()) + i);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Receives clicks for the back button, the clear icon and the hint text;
     * MapSearchActivity_ViewBinding wires these clicks.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.img_delete:
                // Emptying the text fires afterTextChanged with an empty keyword, which hides the
                // clear icon and starts no search.
                etTeamSearch.setText("");
                addressListVisible = false;
                ll_select_map.setVisibility(View.GONE);
                break;
            case R.id.tv_hint_map:
                // Toggles the results panel; hiding it also empties the search box.
                if (addressListVisible){
                    addressListVisible = false;
                    etTeamSearch.setText("");
                    rv_address.setVisibility(View.GONE);
                    ll_select_map.setVisibility(View.GONE);
                }else {
                    addressListVisible = true;
                    rv_address.setVisibility(View.VISIBLE);
                    ll_select_map.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    public final void initMap() {
        // The setup runs only on the first call, while aMap is still null.
        if (aMap == null) {
            aMap = mMapView.getMap();
            //设置高德SDK合规使用方案接口
            MapsInitializer.updatePrivacyShow(activity, true, true);
            MapsInitializer.updatePrivacyAgree(activity, true);

            aMap.getUiSettings().setRotateGesturesEnabled(false); // 禁止通过手势操作地图旋转
            // This zoom change is relative: zoomBy(6) adds six levels to the current zoom.
            aMap.moveCamera(CameraUpdateFactory.zoomBy(6));
            // Setting this activity as the location source and then enabling the location layer
            // below makes the map call activate.
            aMap.setLocationSource(this);// 设置定位监听
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            // 自定义系统定位小蓝点
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                    .fromResource(R.mipmap.location));
            // A fully transparent stroke and fill hide the accuracy circle, leaving only the
            // custom icon.
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
            aMap.getUiSettings().setLogoPosition(2);
            //关闭地图倾斜手势
            aMap.getUiSettings().setTiltGesturesEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
            aMap.getUiSettings().setZoomControlsEnabled(false);//设置地图默认的缩放按钮是否显示
            aMap.getUiSettings().setScaleControlsEnabled(false);//设置是否显示比例尺

            aMap.setMapType(2);// 卫星地图模式
            aMap.setMyLocationType(1);
            // 高德地图缓存在本地的离线地图
            aMap.setLoadOfflineData(true);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // MapView must receive onCreate before its map is fetched in initMap, which initView calls
        // afterwards.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        baseTitleTv.setText("定位");
        initMap();
        // The results list and its panel start hidden until a search returns hits.
        addressListVisible = false;
        rv_address.setVisibility(View.GONE);
        ll_select_map.setVisibility(View.GONE);
        etTeamSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit that leaves non-empty text starts a new asynchronous search. Nothing
                // delays or cancels earlier searches, so each completed search replaces the list
                // in onPoiSearched.
                String keyword = etTeamSearch.getText().toString();
                if (!StringUtils.isEmpty(keyword)) {
                    searchByKeyword(keyword);
                    imgDelete.setVisibility(View.VISIBLE);
                } else {
                    imgDelete.setVisibility(View.GONE);
                }
            }
        });
        // initItemClick uses this adapter, so it must run after the adapter is built.
        addressAdapter = new MapSearchAdapter(activity, locationList);
        rv_address.setLayoutManager(new LinearLayoutManager(activity));
        rv_address.setAdapter(addressAdapter);
        initItemClick();
    }

    public final void searchByKeyword(String keyword) {
        // The query passes empty category and city strings and asks for at most five results per
        // page.
        PoiSearchV2.Query query = new PoiSearchV2.Query(keyword, "", "");
        query.setPageSize(5);// 设置每页最多返回多少条poiitem

        PoiSearchV2 poiSearch = null;
        try {
            poiSearch = new PoiSearchV2(MapSearchActivity.this,
                    query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // If the search object cannot be created, the method returns with no result and no
        // message.
        if (poiSearch == null) {
            return;
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    public final void initItemClick() {
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data, which is the list that onPoiSearched fills.
                LocationInfo locationInfo = addressAdapter.getData().get(position);
                // An entry without a title is ignored, and the screen stays open.
                if (!StringUtils.isEmpty(locationInfo)
                        && !StringUtils.isEmpty(locationInfo.getTitle())) {
                    double latitude = locationInfo.getLatitude();
                    double longitude = locationInfo.getLongitude();
                    LatLng latLng = new LatLng(latitude, longitude);
                    aMap.moveCamera(CameraUpdateFactory
                            .newLatLngZoom(latLng, 18));
                    aMap.animateCamera(CameraUpdateFactory
                            .newLatLngZoom(latLng, 18));

                    Intent intent = new Intent();
                    // The coordinates are sent as strings built by concatenation; for example,
                    // 30.394539 + "" gives "30.394539".
                    intent.putExtra("latitude", latitude + "");
                    intent.putExtra("longitude", longitude + "");
                    setResult(resultCode, intent);
                    // The activity closes right after the camera moves, returning the chosen point
                    // to the caller.
                    finish();
                }
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
