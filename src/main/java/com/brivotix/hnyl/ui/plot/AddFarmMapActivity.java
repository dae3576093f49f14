/*
 * Lets the user outline a plot on an AMap satellite map, edit the outline by tapping and dragging,
 * and return it to the caller with a screenshot. Two parallel lists hold the shape: points keeps
 * each MapPoint and markers keeps the Marker at the same index, with big vertex points alternating
 * with small handle points between them, and edits keep both lists in step. Map taps and marker
 * taps add, promote or close points, while dispatchTouchEvent turns drags into vertex moves,
 * choosing a mover by whether the outline is closed and which point is held. After each change,
 * redrawPolyline or redrawPolygon rebuilds the overlay from points, and save returns only the big
 * points as JSON. A keyword box feeds POI search results into a list, and picking an item moves
 * the camera there.
 */
package com.brivotix.hnyl.ui.plot;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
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
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.google.gson.reflect.TypeToken;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.UpFileModel;
import com.brivotix.hnyl.model.plot.LocationInfo;

import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.lunar.NumberUtils;
import app.map.GeoUtils;
import app.map.MapScreenshot;
import app.map.model.MapPoint;
import app.image.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.util.FileUtils;
import app.utils.DensityUtils;
import app.util.LogUtil;
import app.upgrade.ToastUtils;
import app.utils.StringUtils;
import app.ui.adapter.farm.MapSearchAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * @Title: 地图绘制
 */
public class AddFarmMapActivity extends BaseActivity implements ResponseListener,
        AMap.OnMapClickListener, AMap.OnMarkerClickListener , PoiSearchV2.OnPoiSearchListener,LocationSource,
        AMapLocationListener {

    /**
     * Result code given to setResult when save succeeds; the returned Intent carries mapDataList
     * and mapCorpImg.
     */
    public static int RESULT_CODE=0x441;

    public ImageView baseBackImg;
    public View baseDivider;
    public LinearLayout baseTitleBar;
    public ImageView imgDelete;
    public EditText etTeamSearch;
    public RecyclerView rv_address;
    public LinearLayout ll_select_map;
    public MapView mMapView;
    public LinearLayout ll_draw;
    public LinearLayout llDrawMap;
    public LinearLayout llLocation;
    public LinearLayout rl1;
    public TextView tvStartDrawing;
    public TextView tvAnewDrawing;
    public TextView tvSave;
    public LinearLayout llCancel;
    public MapSearchAdapter addressAdapter;
    public boolean searchPending;
    public AMap aMap;
    public AMapLocationClient locationClient;
    public OnLocationChangedListener locationChangedListener;
    /**
     * Only one of these overlays is on the map at a time, because both redraw methods remove the
     * polyline and the polygon before adding the one they build.
     */
    public Polyline polyline;
    public Polygon polygon;
    public AMapLocationClientOption locationOption;
    /**
     * Set by the start button or by edit mode; while false, map taps, marker taps and drag
     * handling are all ignored.
     */
    public Boolean drawing = false;
    /**
     * True from the first move past 10dp until ACTION_UP; onMapClick returns early while it is
     * set, so a pan or a vertex drag is not also read as a tap.
     */
    public Boolean dragging = false;
    /**
     * True once the outline has a closing small point after its last vertex; it decides polygon
     * versus polyline redraws, which drag movers run, and what save and cancel do.
     */
    public Boolean polygonClosed = false;
    /**
     * Shape entries in draw order. In an outline built by taps, even indices are big vertices and
     * odd ones are small handles: three taps give B0 s1 B2 s3 B4, and closing appends s5.
     */
    public List<MapPoint> points = new ArrayList<>();

    /**
     * Must keep the same length and order as points; every method that changes one list changes
     * the other at the same index.
     */
    public ArrayList<Marker> markers = new ArrayList<>();
    /**
     * A single marker placed on the last selected or moved point and rotated toward the outline's
     * centroid; updateCenterMarker replaces it on each call.
     */
    public Marker centerMarker;

    /**
     * Screen pixel positions of ACTION_DOWN and of the latest ACTION_MOVE, used to tell a drag
     * from a tap.
     */
    public int downX = 0, downY = 0, moveX = 0, moveY = 0;

    /**
     * Set to 20dp in pixels by initMap; a tap or drag start closer than this to a point hits that
     * point.
     */
    public int touchThreshold;  // 触摸阈值（像素）

    /**
     * A value of -1 means nothing is held, and handleVertexDrag then returns early. It is not
     * updated as a drag inserts points, so movers read their neighbors relative to it.
     */
    public int selectedIndex = -1;  // 当前拖动的marker索引


    /**
     * Scratch map from point index to its screen distance from the touch, cleared and refilled on
     * each findNearestVertex call.
     */
    public Map<Integer, Integer> distances = new HashMap<>();
    /**
     * Whether the held point was a vertex when the drag began: vertices are moved in place, while
     * handles are turned into new vertices.
     */
    public Boolean selectedIsBigCircle = false;
    /**
     * Set on the first move of a handle drag once the new vertex and its trailing handle exist, so
     * later moves replace those entries instead of inserting again; resetDrawingState clears both.
     */
    public Boolean hasSecondMarker = false;
    public Boolean hasThirdMarker = false;
    /**
     * These keep the edge branch picked on a drag's first move for the rest of that drag, because
     * the inserted points change points.size() and the index test would no longer match.
     */
    public Boolean startEdgeFlag = false;
    public Boolean endEdgeFlag = false;

    /**
     * Backing list of the address adapter; onPoiSearched clears and refills it in place and then
     * notifies the adapter.
     */
    public List<LocationInfo> searchResults=new ArrayList<>();
    /**
     * Read from the isEdit extra; a value of 1 makes initMap rebuild a saved outline from
     * mapListData.
     */
    public int editMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_farm_map;
    }

    @Override
    public void initView() {
        editMode = getIntent().getIntExtra("isEdit", 0);
        drawing = false;
        // Buttons start in the idle state, with only the start button shown until drawing begins.
        tvStartDrawing.setVisibility(View.VISIBLE);
        tvAnewDrawing.setVisibility(View.GONE);
        tvSave.setVisibility(View.GONE);
        llCancel.setVisibility(View.GONE);

        // initMap may switch the buttons to the drawing state when editing, so it must run after
        // these idle defaults are set.
        initMap();

        etTeamSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change that leaves text starts a new POI search; emptying the box only hides
                // the delete icon and leaves the result panel as it is.
                String title = etTeamSearch.getText().toString();
                if (!StringUtils.isEmpty(title)) {
                    imgDelete.setVisibility(View.VISIBLE);
                    searchPoi(title);
                } else {
                    imgDelete.setVisibility(View.GONE);
                }

            }
        });

        // The adapter is built on searchResults itself, so refilling that list and calling
        // notifyDataSetChanged updates the rows.
        addressAdapter = new MapSearchAdapter(activity, searchResults);
        rv_address.setLayoutManager(new LinearLayoutManager(activity));
        rv_address.setAdapter(addressAdapter);
        setAddressClickListener();


    }

    //激活
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Stores the map's listener for onLocationChanged and builds a one-shot, high-accuracy
        // client only when none exists; a repeat call while a client is held only swaps the
        // listener.
        locationChangedListener = listener;
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);
                locationOption = new AMapLocationClientOption();
                // 设置定位监听
                locationClient.setLocationListener(this);
                // 设置为高精度定位模式
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // 设置定位参数
                locationOption.setOnceLocation(true);//设置为单次定位
                // Called on the class rather than on locationOption, so this is a static setting
                // that is not tied to this option object.
                AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
                locationClient.setLocationOption(locationOption);
                // With once-location set, a single fix arrives in onLocationChanged; the
                // ll_location button restarts the client to get another.
                locationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //停止定位
    @Override
    public void deactivate() {
        // Nulls both the listener and the client, so onLocationChanged drops late fixes and the
        // next activate builds a fresh client; until then the ll_location button does nothing.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sees every touch before the map does and, while drawing with more than two points,
        // watches it for a point drag. The event is always passed to super afterward, so the map
        // still gets it; panning stops only because findNearestVertex turns map gestures off.
        if (points.size() > 2 && drawing) {
            try {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = (int) ev.getX();
                    downY = (int) ev.getY();
                    moveX = (int) ev.getX();
                    moveY = (int) ev.getY();
                } else if (MotionEvent.ACTION_MOVE == ev.getAction()) {
                    if (dragging) {
                        handleVertexDrag(ev);
                    } else {
                        moveX = (int) ev.getX();
                        moveY = (int) ev.getY();
                        // Example: a down at (100,100) and a move to (106,108) give sqrt(36+64) =
                        // 10 pixels, which starts a drag only if it exceeds 10dp in pixels.
                        double distance = Math.sqrt(Math.pow((downX - moveX), 2) + Math.pow((downY - moveY), 2));
                        if (distance > DensityUtils.dp2px(this, 10f)) {
                            // dragging is set even when no point is near, so taps stay blocked
                            // until ACTION_UP; selectedIndex then stays -1 and handleVertexDrag
                            // does nothing.
                            dragging = true;
                            findNearestVertex(ev);
                        }
                    }
                } else if (MotionEvent.ACTION_UP == ev.getAction()) {
                    // Release ends the drag and restores map gestures, whether or not a point was
                    // held.
                    resetDrawingState();
                }
            } catch (Exception ignored) {
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void handleVertexDrag(MotionEvent event) {
        // Chooses the closed-outline mover or the open-line mover; each one converts the touch
        // position to a LatLng itself.
        if (selectedIndex == -1) return;
        if (polygonClosed) {
            moveSelectedVertex(event);
        } else {
            moveVertex(event);
        }
    }

    public final void moveSelectedVertex(MotionEvent event) {
        // For a closed outline. A held vertex at 0 moves with handle 1 and the closing handle at
        // the end, the last vertex (at size minus 2) moves with the handle before it and the
        // closing handle, and any other vertex moves with both neighbors. A held handle becomes a
        // new vertex: the closing handle at size minus 1 and the handle at 1 each have their own
        // converter, and the rest use moveLastVertexOnScreen.
        Point screenPoint = new Point((int) event.getX(), (int) event.getY());
        LatLng latLng = aMap.getProjection().fromScreenLocation(screenPoint);
        if (selectedIsBigCircle) {
            if (selectedIndex == 0 || startEdgeFlag) {
                startEdgeFlag = true;
                moveStartVertex(event, latLng);
            } else if (selectedIndex == points.size() - 2 || endEdgeFlag) {
                endEdgeFlag = true;
                moveFirstVertex(event, latLng);
            } else {
                moveVertexWithNeighbors(event, latLng);
            }
        } else {
            if (selectedIndex == points.size() - 1 || endEdgeFlag) {
                endEdgeFlag = true;
                moveLastVertex(event, latLng);
            } else if (selectedIndex == 1 || startEdgeFlag) {
                startEdgeFlag = true;
                moveFirstVertexWithNeighbors(event, latLng);
            } else {
                moveLastVertexOnScreen(event, latLng);
            }
        }
    }

    public final void moveVertexWithNeighbors(MotionEvent event, LatLng latLng) {
        // Rebuilds three entries around a middle vertex k: the handle at k-1 from points[k-2] and
        // the touch, the vertex at k at the touch, then the handle at k+1 from points[k+2]. Each
        // entry is removed and re-added at the same index, so both lists keep their length; in B0
        // s1 B2 s3 B4 s5, holding 2 rebuilds s1, B2 and s3.
        LatLng leftLatLng = midpointOf(points.get(selectedIndex - 2).getLatLng(), latLng);
        markers.get(selectedIndex - 1).remove();
        markers.remove(selectedIndex - 1);
        points.remove(selectedIndex - 1);

        markers.add(selectedIndex - 1, createSmallMarker(leftLatLng, selectedIndex - 1));
        points.add(selectedIndex - 1, new MapPoint(leftLatLng, false));

        markers.get(selectedIndex).remove();
        markers.remove(selectedIndex);
        points.remove(selectedIndex);

        markers.add(selectedIndex, createBigMarker(latLng, selectedIndex));
        points.add(selectedIndex, new MapPoint(latLng, true));

        updateCenterMarker(latLng);

        LatLng rightLatLng = midpointOf(points.get(selectedIndex + 2).getLatLng(), latLng);

        markers.get(selectedIndex + 1).remove();
        markers.remove(selectedIndex + 1);
        points.remove(selectedIndex + 1);

        markers.add(selectedIndex + 1, createSmallMarker(rightLatLng, selectedIndex + 1));
        points.add(selectedIndex + 1, new MapPoint(rightLatLng, false));
        redrawPolygon();
    }

    public final void moveLastVertex(MotionEvent event, LatLng latLng) {
        // Turns the last handle k into a vertex at the touch, with the right handle built toward
        // points[0] so the outline still closes to the start. The first move replaces k and
        // appends the vertex and a new closing handle, growing the list by two; later moves
        // replace k+1 and k+2 instead. Dragging s5 in B0 s1 B2 s3 B4 s5 gives B0 s1 B2 s3 B4 s5'
        // B6 s7.
        LatLng lastLatLng = midpointOf(points.get(selectedIndex - 1).getLatLng(), latLng);
        markers.get(selectedIndex).remove();
        markers.remove(selectedIndex);
        points.remove(selectedIndex);

        markers.add(selectedIndex, createSmallMarker(lastLatLng, selectedIndex));
        points.add(selectedIndex, new MapPoint(lastLatLng, false));

        if (hasSecondMarker) {
            markers.get(selectedIndex + 1).remove();
            markers.remove(selectedIndex + 1);
            points.remove(selectedIndex + 1);

            markers.add(selectedIndex + 1, createBigMarker(latLng, selectedIndex + 1));
            points.add(selectedIndex + 1, new MapPoint(latLng, true));
        } else {
            markers.add(createBigMarker(latLng, markers.size()));
            points.add(new MapPoint(latLng, true));

            hasSecondMarker = true;
        }
        updateCenterMarker(latLng);

        LatLng closeLatLng = midpointOf(points.get(0).getLatLng(), latLng);

        if (hasThirdMarker) {
            markers.get(selectedIndex + 2).remove();
            markers.remove(selectedIndex + 2);
            points.remove(selectedIndex + 2);
            markers.add(selectedIndex + 2, createSmallMarker(closeLatLng, selectedIndex + 2));
            points.add(selectedIndex + 2, new MapPoint(closeLatLng, false));
        } else {
            markers.add(createSmallMarker(closeLatLng, markers.size()));
            points.add(new MapPoint(closeLatLng, false));
            hasThirdMarker = true;
        }

        if (polygonClosed) {
            redrawPolygon();
        } else {
            redrawPolyline();
        }
    }

    public final void moveLastVertexOnScreen(MotionEvent event, LatLng latLng) {
        // Turns an inner handle k into a vertex: k becomes the handle between points[k-1] and the
        // touch, k+1 the vertex, and k+2 the handle toward the next vertex. That vertex is still
        // at k+2 on the first move and has shifted to k+3 afterward, which is why hasThirdMarker
        // picks the index. Dragging s1 in B0 s1 B2 s3 B4 gives B0, a new s1, the vertex, a new
        // handle, then the old B2, s3 and B4.
        Point lastLatLng0 = aMap.getProjection().toScreenLocation(points.get(selectedIndex - 1).getLatLng());
        Point lastLatLng1 = new Point(NumberUtils.averageFloor(lastLatLng0.x, (int) event.getX()), NumberUtils.averageFloor(lastLatLng0.y, (int) event.getY()));
        LatLng lastLatLng = aMap.getProjection().fromScreenLocation(lastLatLng1);
        markers.get(selectedIndex).remove();
        markers.remove(selectedIndex);
        points.remove(selectedIndex);

        markers.add(selectedIndex, createSmallMarker(lastLatLng, selectedIndex));
        points.add(selectedIndex, new MapPoint(lastLatLng, false));

        if (hasSecondMarker) {
            markers.get(selectedIndex + 1).remove();
            markers.remove(selectedIndex + 1);
            points.remove(selectedIndex + 1);

            markers.add(selectedIndex + 1, createBigMarker(latLng, selectedIndex + 1));
            points.add(selectedIndex + 1, new MapPoint(latLng, true));
        } else {
            markers.add(selectedIndex + 1, createBigMarker(latLng, selectedIndex + 1));
            points.add(selectedIndex + 1, new MapPoint(latLng, true));

            hasSecondMarker = true;
        }
        updateCenterMarker(latLng);

        LatLng rightLatLng = hasThirdMarker ? points.get(selectedIndex + 3).getLatLng() : points.get(selectedIndex + 2).getLatLng();

        Point rightScreenPoint = aMap.getProjection().toScreenLocation(rightLatLng);

        Point tempPoint = new Point(NumberUtils.averageFloor(rightScreenPoint.x, (int) event.getX()), NumberUtils.averageFloor(rightScreenPoint.y, (int) event.getY()));

        LatLng closeLatLng = aMap.getProjection().fromScreenLocation(tempPoint);

        if (hasThirdMarker) {
            markers.get(selectedIndex + 2).remove();
            markers.remove(selectedIndex + 2);
            points.remove(selectedIndex + 2);

            markers.add(selectedIndex + 2, createSmallMarker(closeLatLng, selectedIndex + 2));
            points.add(selectedIndex + 2, new MapPoint(closeLatLng, false));
        } else {
            markers.add(selectedIndex + 2, createSmallMarker(closeLatLng, selectedIndex + 2));
            points.add(selectedIndex + 2, new MapPoint(closeLatLng, false));

            hasThirdMarker = true;
        }

        if (polygonClosed) {
            redrawPolygon();
        } else {
            redrawPolyline();
        }
    }

    public final void moveFirstVertex(MotionEvent event, LatLng latLng) {
        LatLng lastLatLng;
        // Moves the last vertex of a closed outline, at k = size minus 2. The handle at k-1 is
        // rebuilt between points[k-2] and the touch, the vertex is set to the touch, and the
        // closing handle at k+1 is rebuilt between points[0] and the touch; the list length does
        // not change.
        Point prevPoint = aMap.getProjection().toScreenLocation(points.get(selectedIndex - 2).getLatLng());
        Point tempLatLngPoint = new Point(NumberUtils.averageFloor(prevPoint.x, (int) event.getX()), NumberUtils.averageFloor(prevPoint.y, (int) event.getY()));
        LatLng tempLatLng = aMap.getProjection().fromScreenLocation(tempLatLngPoint);

        // 前一个marker
        markers.get(selectedIndex - 1).remove();
        markers.remove(selectedIndex - 1);
        points.remove(selectedIndex - 1);
        markers.add(selectedIndex - 1, createSmallMarker(tempLatLng, selectedIndex - 1));
        points.add(selectedIndex - 1, new MapPoint(tempLatLng, false));

        markers.get(selectedIndex).remove();
        markers.remove(selectedIndex);
        points.remove(selectedIndex);
        markers.add(selectedIndex, createBigMarker(latLng, selectedIndex));
        points.add(selectedIndex, new MapPoint(latLng, true));

        //更新信息中心
        updateCenterMarker(latLng);

        Point startLatLngPoint = aMap.getProjection().toScreenLocation(points.get(0).getLatLng());
        Point tempStartLatLngPoint = new Point(NumberUtils.averageFloor(startLatLngPoint.x, (int) event.getX()), NumberUtils.averageFloor(startLatLngPoint.y, (int) event.getY()));
        lastLatLng = aMap.getProjection().fromScreenLocation(tempStartLatLngPoint);

        markers.get(selectedIndex + 1).remove();
        markers.remove(selectedIndex + 1);
        points.remove(selectedIndex + 1);

        markers.add(selectedIndex + 1, createSmallMarker(lastLatLng, selectedIndex + 1));
        points.add(selectedIndex + 1, new MapPoint(lastLatLng, false));

        redrawPolygon();
    }

    public final void moveFirstVertexWithNeighbors(MotionEvent event, LatLng latLng) {
        // Uses the same insertion pattern as moveLastVertexOnScreen, but for the handle at index
        // 1, so its left neighbor is read directly as points[0].
        Point lastLatLng0 = aMap.getProjection().toScreenLocation(points.get(0).getLatLng());
        Point lastLatLng1 = new Point(NumberUtils.averageFloor(lastLatLng0.x, (int) event.getX()), NumberUtils.averageFloor(lastLatLng0.y, (int) event.getY()));
        LatLng lastLatLng = aMap.getProjection().fromScreenLocation(lastLatLng1);

        markers.get(selectedIndex).remove();
        markers.remove(selectedIndex);
        points.remove(selectedIndex);

        markers.add(selectedIndex, createSmallMarker(lastLatLng, selectedIndex));
        points.add(selectedIndex, new MapPoint(lastLatLng, false));

        if (hasSecondMarker) {
            markers.get(selectedIndex + 1).remove();
            markers.remove(selectedIndex + 1);
            points.remove(selectedIndex + 1);

            markers.add(selectedIndex + 1, createBigMarker(latLng, selectedIndex + 1));
            points.add(selectedIndex + 1, new MapPoint(latLng, true));
        } else {
            markers.add(selectedIndex + 1, createBigMarker(latLng, selectedIndex + 1));
            points.add(selectedIndex + 1, new MapPoint(latLng, true));

            hasSecondMarker = true;
        }

        updateCenterMarker(latLng);

        LatLng rightLatLng = hasThirdMarker? points.get(selectedIndex + 3).getLatLng():points.get(selectedIndex + 2).getLatLng();

        Point rightLatLng0 = aMap.getProjection().toScreenLocation(rightLatLng);
        Point rightLatLng1 = new Point(NumberUtils.averageFloor(rightLatLng0.x, (int) event.getX()), NumberUtils.averageFloor(rightLatLng0.y, (int) event.getY()));
        LatLng tempRightLatLng = aMap.getProjection().fromScreenLocation(rightLatLng1);

        if (hasThirdMarker) {
            markers.get(selectedIndex + 2).remove();
            markers.remove(selectedIndex + 2);
            points.remove(selectedIndex + 2);

            markers.add(selectedIndex + 2, createSmallMarker(tempRightLatLng, selectedIndex + 2));
            points.add(selectedIndex + 2, new MapPoint(tempRightLatLng, false));
        } else {
            markers.add(selectedIndex + 2, createSmallMarker(tempRightLatLng, selectedIndex + 2));
            points.add(selectedIndex + 2, new MapPoint(tempRightLatLng, false));

            hasThirdMarker = true;
        }

        if (polygonClosed) {
            redrawPolygon();
        } else {
            redrawPolyline();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwards destroy to the MapView and frees any location client still held; if onPause has
        // run, deactivate has already nulled the client and only the map is destroyed here.
        mMapView.onDestroy();
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes that arrive after deactivate are dropped because the listener is null. On success
        // the fix goes to the map's listener for the location dot and the camera moves to it at
        // zoom 15; a non-zero error code is only logged.
        if (locationChangedListener == null || aMapLocation == null) {
            return;
        }
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            locationChangedListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
            if (aMapLocation.getErrorCode() == 0) {
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));
                LogUtil.log("latitude:" + latitude + "longitude:" + longitude);
            }
        } else {
            String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
            LogUtil.log("AmapErr", errText);
        }
    }


    // 地图点击事件处理
    @Override
    public void onMapClick(LatLng latLng) {
        LogUtil.log("onMapClick----");
        // Taps edit the shape only while drawing and not during a drag; with no points yet, the
        // tap becomes vertex 0.
        if (null == aMap || dragging || !drawing) return;

        if (!polygonClosed) {
            if (points.size() == 0) {
                MapPoint mapPoint = new MapPoint(latLng, true);
                markers.add(createBigMarker(latLng, 0));
                points.add(mapPoint);
            } else {
                // A tap within touchThreshold screen pixels of an existing point hits it: a handle
                // is promoted to a vertex by insertMidpoint, a vertex is left alone, and in either
                // case nothing is appended. Only the first point in index order that is within
                // reach counts.
                boolean flag = false;
                for (int i = 0; i < points.size(); i++) {
                    double distance = GeoUtils.screenDistance(aMap, points.get(i).getLatLng(), latLng);
                    if (distance < touchThreshold) {
                        flag = true;
                        if (points.size() > 1) {
                            MapPoint mapPoint = points.get(i);
                            if (!mapPoint.isBigCircle()) {
                                insertMidpoint(i, mapPoint.getLatLng());
                            }
                        }
                        break;
                    }
                }

                if (!flag) {
                    // A miss extends the line with a handle between the last vertex and the tap,
                    // then the tap itself as a vertex, which keeps the vertex, handle, vertex
                    // pattern; B0 plus a tap gives B0 s1 B2.
                    LatLng middleLatLng = midpointOf(points.get(points.size() - 1).getLatLng(), latLng);

                    markers.add(createSmallMarker(middleLatLng, markers.size()));
                    markers.add(createBigMarker(latLng, markers.size()));

                    points.add(new MapPoint(middleLatLng, false));
                    points.add(new MapPoint(latLng, true));
                    redrawPolyline();
                }
            }
        } else {
            // 检查是否点击的是多边形上的点
            for (int i = 0; i < points.size(); i++) {
                double distance = GeoUtils.screenDistance(aMap, points.get(i).getLatLng(), latLng);
                if (distance < touchThreshold) {
                    MapPoint mapPoint = points.get(i);
                    if (!points.get(i).isBigCircle()) {
                        insertMidpoint(i, mapPoint.getLatLng());
                    } else {
                        updateCenterMarker(points.get(i).getLatLng());
                    }
                    break;
                }
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns false, leaving the tap unconsumed, when not drawing or with two or fewer points;
        // otherwise the tap is consumed.
        if (!drawing) return false;
        if (points.size() <= 2) return false;
        // A tap on a marker exactly at vertex 0 of an open line closes it: a closing handle
        // between the last entry and vertex 0 is appended and the polygon is drawn, so B0 s1 B2 s3
        // B4 becomes B0 s1 B2 s3 B4 s5. Positions are compared with ==, so only a marker at that
        // exact LatLng matches.
        if (!polygonClosed && marker.getPosition().latitude == points.get(0).getLatLng().latitude && marker.getPosition().longitude == points.get(0).getLatLng().longitude) {
            LatLng middleLatLng = midpointOf(points.get(points.size() - 1).getLatLng(), points.get(0).getLatLng());
            markers.add(createSmallMarker(middleLatLng, markers.size()));
            points.add(new MapPoint(middleLatLng, false));
            redrawPolygon();
            polygonClosed = true;
        }

        // The title holds the index the marker was created with, and it is parsed back to place
        // the center marker on that entry of points.
        String title = marker.getTitle();
        if (!StringUtils.isEmpty(title)) {
            int i = Integer.valueOf(title);
            updateCenterMarker(points.get(i).getLatLng());
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // Location stops whenever the screen is left, so a pending one-shot fix is not delivered
        // while paused.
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
        // The MapView keeps its own part of the saved state, which pairs with the onCreate call in
        // initData.
        mMapView.onSaveInstanceState(outState);
    }

    public void onViewClicked(View view) {
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.img_delete:
                // Clearing the text also hides the delete icon through the text watcher; the
                // result panel is hidden here directly.
                etTeamSearch.setText("");
                ll_select_map.setVisibility(View.GONE);
                break;
            case R.id.ll_location:
                // Restarts the one-shot client to get a fresh fix; after onPause the client is
                // null until activate runs again.
                if (null != locationClient) {
                    locationClient.stopLocation();
                    locationClient.startLocation();
                }
                break;
            case R.id.tv_start_drawing:
                // Only turns drawing on and swaps the buttons; no point exists until the first map
                // tap.
                drawing = true;
                tvStartDrawing.setVisibility(View.GONE);
                tvAnewDrawing.setVisibility(View.VISIBLE);
                tvSave.setVisibility(View.VISIBLE);
                llCancel.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_anew_drawing:
                // Removes every point marker and both overlays, clears both lists and the center
                // marker, and reopens the outline; drawing stays on, so the next tap starts a new
                // vertex 0.
                for (int i = 0; i < markers.size(); i++) {
                    markers.get(i).remove();
                }
                markers.clear();
                points.clear();
                if (null != polygon) {
                    polygon.remove();
                }
                if (null != polyline) {
                    polyline.remove();
                }
                if (null != centerMarker) {
                    centerMarker.remove();
                    selectedIndex = -1;  // 取消选中状态
                }
                polygonClosed = false;
                break;
            case R.id.tv_save:
                // Saving needs a closed outline with 3 to 50 vertices; only big points are
                // collected, so handles never reach the caller.
                if(!polygonClosed){
                    ToastUtils.show("请绘制地图");
                    return;
                }

                List<LatLng> pointsList=new ArrayList<>();
                for (MapPoint point : points) {
                    if(point.isBigCircle()){
                        pointsList.add(point.getLatLng());
                    }
                }

                if(pointsList.size()<3){
                    ToastUtils.show("请绘制地块轮廓");
                    return;
                }
                if(pointsList.size()>50){
                    ToastUtils.show("地图绘制点数超过50个，请重新绘制!");
                    return;
                }
                // The result is set inside the screenshot callback, so the activity finishes only
                // after the image has been composed and written.
                showLoading();

                aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                    @Override
                    public void onMapScreenShot(Bitmap bitmap) {
                        //生成带地图截图
                        Bitmap screenBitmap = MapScreenshot.composeScreenshot(bitmap, ll_draw, mMapView);
                        // The file is named with the current time in milliseconds under
                        // FileUtils.getPhotoDir(), and the path returned by ImageUtils.saveBitmap
                        // is the one sent as mapCorpImg.
                        String dir = FileUtils.getPhotoDir() + System.currentTimeMillis() + ".jpg";
                        String imagePath = ImageUtils.saveBitmap(screenBitmap, dir);

                        Intent intent=new Intent();
                        // mapDataList is the JSON of a LatLng list, the same shape that initMap
                        // parses from mapListData in edit mode.
                        String pointsListJson = gson.toJson(pointsList);
                        LogUtil.log("pointsList:----" + pointsListJson);
                        intent.putExtra("mapDataList",pointsListJson);
                        intent.putExtra("mapCorpImg",imagePath);
                        setResult(RESULT_CODE,intent);
                        finish();


                    }

                    @Override
                    public void onMapScreenShot(Bitmap bitmap, int i) {

                    }
                });
                break;
            case R.id.ll_cancel:
                // Undo. On a closed outline it drops the closing handle and reopens the line. On
                // an open line it drops the last entry, then the one before it if more than one
                // remains, so B0 s1 B2 becomes B0 and a lone B0 becomes empty. The line is then
                // redrawn, which also removes any polygon.
                if(polygonClosed){
                    markers.get(markers.size() - 1).remove();
                    markers.remove(markers.size() - 1);
                    points.remove(points.size() - 1);

                    polygonClosed = false;
                }else {
                    if (markers.size() > 0) {
                        markers.get(markers.size() - 1).remove();
                        markers.remove(markers.size() - 1);
                        points.remove(points.size() - 1);

                        if (markers.size() > 1) {
                            markers.get(markers.size() - 1).remove();
                            markers.remove(markers.size() - 1);
                            points.remove(points.size() - 1);
                        }
                    }
                }

                if (null != centerMarker) {
                    centerMarker.remove();
                }
                redrawPolyline();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Forwards creation to the MapView; together with onResume, onPause, onSaveInstanceState
        // and onDestroy here, this gives the map view its lifecycle calls.
        mMapView.onCreate(savedInstanceState);
    }

    /**
     * 上传文件监听结果
     * @param result
     */
    @Override
    public void onResponse(ResponseResult result) {
        hideLoading();
        // requestId is cast to Integer, so any request sent to this listener must carry an Integer
        // id; id 1 is the only one acted on, and its failure shows a toast.
        int type = (Integer) result.requestId;
        if (result.success) {
            if (type == 1) {
                //地块轮廓截图
                UpFileModel body = (UpFileModel)result.data;
                if (!StringUtils.isEmpty(body)) {
                    UpFileModel.DataBean data = body.getData();
                    if (!StringUtils.isEmpty(data) && !StringUtils.isEmpty(data.getUrl())) {
                        List<LatLng> pointsList = new ArrayList<>();
                        for (MapPoint point : points) {
                            if(point.isBigCircle()){
                                pointsList.add(point.getLatLng());
                            }
                        }
                    }
                }
            }
        } else {
            if (type == 1) {
                ToastUtils.show("地块轮廓截图获取失败");
            }
            hideLoading();
        }
    }

    // 绘制绿色marker
    public final Marker createSmallMarker(LatLng latLng, int i) {
        // Adds a handle marker centered on latLng, titled with the index i as text for
        // onMarkerClick to parse; the icon view is inflated anew on each call.
        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .title(String.valueOf(i))
                .icon(BitmapDescriptorFactory.fromView(getLayoutInflater().inflate(R.layout.map_draw_marker_small_54b723, null))));
        return marker;
    }

    // 绘制大marker
    public final Marker createBigMarker(LatLng latLng, int i) {
        // Vertex counterpart of createSmallMarker, using a larger icon and the same title rule.
        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .title(String.valueOf(i))
                .icon(BitmapDescriptorFactory.fromView(getLayoutInflater().inflate(R.layout.map_draw_marker_big_54b723, null))));
        return marker;
    }

    // 重绘多边形
    public final void redrawPolygon() {
        // Rebuilds the polygon from every entry of points, handles included, after removing both
        // overlays; its zIndex of 100 sits below the polyline's 999.
        if (null != polyline) {
            polyline.remove();
        }
        if (null != polygon) {
            polygon.remove();
        }
        PolygonOptions polygonOptions = new PolygonOptions();
        for (int i = 0; i < points.size(); i++) {
            polygonOptions.add(points.get(i).getLatLng());
        }
        if (GeoUtils.isSelfIntersecting(points, aMap)) {
            polygonOptions.strokeWidth(5).strokeColor(getResources().getColor(R.color.color_FFA12E)).fillColor(
                    getResources().getColor(R.color.color_FFA12E_p20)); // 相交状态时的颜色
        } else {
            polygonOptions.strokeWidth(5).strokeColor(getResources().getColor(R.color.color_FFA12E)).fillColor(
                    getResources().getColor(R.color.color_FFA12E_p20)); // 默认颜色
        }
        polygon = aMap.addPolygon(polygonOptions.zIndex(100));
    }

    // 重绘折线
    public void redrawPolyline() {
        // Draws an open line through all entries when there are any; with no points the overlays
        // are only removed, which cancel relies on after undoing the last point.
        if (null != polyline) {
            polyline.remove();
        }
        if (null != polygon) {
            polygon.remove();
        }
        if (null != aMap && points.size() > 0) {
            polyline = aMap.addPolyline((new PolylineOptions())
                    .addAll(GeoUtils.toLatLngList(points)).width(5).color(getResources().getColor(R.color.color_54b723)).zIndex(999));
        }
    }

    public final void findNearestVertex(MotionEvent event) {
        // Measures the touch's screen distance to every entry, handles included, and holds the
        // closest one if it is under touchThreshold; the minEntry result is read as index, then
        // distance. Example: distances {0:40, 1:12, 2:90} give index 1, held if 12 is below the
        // threshold.
        distances.clear();
        for (int i = 0; i < points.size(); i++) {
            Point markerPoint = aMap.getProjection().toScreenLocation(points.get(i).getLatLng());
            int distance = (int) Math.sqrt(Math.pow(event.getX() - markerPoint.x, 2) + Math.pow(event.getY() - markerPoint.y, 2));
            distances.put(i, distance);
        }

        int[] minEntry = GeoUtils.minEntry(distances);
        if (null != minEntry) {
            if (minEntry[1] < touchThreshold) {
                dragging = true;
                // Turning map gestures off keeps the map from panning under the finger while the
                // point follows it; resetDrawingState turns them back on.
                aMap.getUiSettings().setAllGesturesEnabled(false);

                //初始化dragging marker index
                if (null != centerMarker) {
                    // The center marker is removed when a drag starts, and the movers put it back
                    // at the moved point.
                    centerMarker.remove();
                }
                selectedIndex = minEntry[0];
                selectedIsBigCircle = points.get(selectedIndex).isBigCircle();
            }
        }
    }

    public final void resetDrawingState() {
        // Clears all drag state so the next drag starts fresh, then re-enables map gestures while
        // keeping rotate and tilt off, as initMap set them.
        dragging = false;
        selectedIsBigCircle = false;
        selectedIndex = -1;
        hasSecondMarker = false;
        hasThirdMarker = false;
        startEdgeFlag = false;
        endEdgeFlag = false;
        aMap.getUiSettings().setAllGesturesEnabled(true);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
    }

    public final LatLng midpointOf(LatLng start, LatLng end) {
        // Works in screen space: both ends are projected to pixels, each coordinate pair is
        // combined with NumberUtils.averageFloor, and the pixel result is projected back, so the
        // result depends on the current camera and falls on a whole pixel.
        Point pos0 = aMap.getProjection().toScreenLocation(start);
        Point pos1 = aMap.getProjection().toScreenLocation(end);
        Point tempPoint = new Point(NumberUtils.averageFloor(pos0.x, pos1.x), NumberUtils.averageFloor(pos0.y, pos1.y));
        LatLng tempLatLng = aMap.getProjection().fromScreenLocation(tempPoint);
        return tempLatLng;
    }

    public final void insertMidpoint(int position, LatLng clickPoint) {
        // Promotes the handle at position to a vertex at clickPoint, with a new handle on each
        // side, growing the list by two. A handle toward points[position-1] is inserted at
        // position, the old handle (now at position+1) is replaced by the vertex, and a handle
        // toward the next entry follows; for the closing handle that entry is points[0] and the
        // new handle is appended. s3 in B0 s1 B2 s3 B4 s5 gives B0 s1 B2 s3' B4' s5' B6 s7.
        if (position == points.size() - 1) {
            LatLng tempLatLng0 = midpointOf(points.get(position - 1).getLatLng(), points.get(position).getLatLng());

            markers.add(position, createSmallMarker(tempLatLng0, position));
            points.add(position, new MapPoint(tempLatLng0, false));

            markers.get(position + 1).remove();
            markers.remove(position + 1);
            points.remove(position + 1);

            markers.add(position + 1, createBigMarker(clickPoint, position + 1));
            points.add(position + 1, new MapPoint(clickPoint, true));

            updateCenterMarker(clickPoint);

            LatLng tempLatLng1 = midpointOf(points.get(position + 1).getLatLng(), points.get(0).getLatLng());

            markers.add(createSmallMarker(tempLatLng1, markers.size()));
            points.add(new MapPoint(tempLatLng1, false));

        } else {

            LatLng tempLatLng0 = midpointOf(points.get(position - 1).getLatLng(), points.get(position).getLatLng());

            markers.add(position, createSmallMarker(tempLatLng0, position));
            points.add(position, new MapPoint(tempLatLng0, false));

            markers.get(position + 1).remove();
            markers.remove(position + 1);
            points.remove(position + 1);

            markers.add(position + 1, createBigMarker(clickPoint, position + 1));
            points.add(position + 1, new MapPoint(clickPoint, true));

            updateCenterMarker(clickPoint);

            LatLng tempLatLng1 = midpointOf(points.get(position + 1).getLatLng(), points.get(position + 2).getLatLng());

            markers.add(position + 2, createSmallMarker(tempLatLng1, position + 2));
            points.add(position + 2, new MapPoint(tempLatLng1, false));
        }
    }

    /**
     * 中心信息更新
     */
    public final void updateCenterMarker(LatLng latLng) {
        // Places the center marker on latLng and rotates it by the side of the centroid of all
        // points, handles included, that latLng lies on: north-west 45, south-west 135, south-east
        // 225, north-east -45. If latLng shares a latitude or longitude with the centroid, no
        // branch matches and no rotation is set.
        LatLng centerLatLng = GeoUtils.centroid(points);

        View markerView = getLayoutInflater().inflate(R.layout.map_draw_marker, null);
        if (null != centerMarker) {
            centerMarker.remove();
        }
        centerMarker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(markerView)));
        if (latLng.latitude > centerLatLng.latitude && latLng.longitude < centerLatLng.longitude) {
            centerMarker.setRotateAngle(45);
        } else if (latLng.latitude < centerLatLng.latitude && latLng.longitude < centerLatLng.longitude) {
            centerMarker.setRotateAngle(135);
        } else if (latLng.latitude < centerLatLng.latitude && latLng.longitude > centerLatLng.longitude) {
            centerMarker.setRotateAngle(225);
        } else if (latLng.latitude > centerLatLng.latitude && latLng.longitude > centerLatLng.longitude) {
            centerMarker.setRotateAngle(-45);
        }
    }


    public final void moveVertex(MotionEvent event) {
        // For an open line. Vertex 0 moves with handle 1, rebuilt from points[2]; the last vertex
        // moves with the handle before it, rebuilt from points[size-3]; any other vertex moves
        // with both neighbors. Held handles go to the same three converters as in a closed
        // outline, which redraw a polyline because polygonClosed is false.
        Point screenPoint = new Point((int) event.getX(), (int) event.getY());
        LatLng latLng = aMap.getProjection().fromScreenLocation(screenPoint);
        if (selectedIsBigCircle) {
            if (selectedIndex == 0) {
                markers.get(0).remove();
                markers.remove(0);
                points.remove(0);

                markers.add(0, createBigMarker(latLng, 0));
                points.add(0, new MapPoint(latLng, true));

                LatLng firstLatLng = midpointOf(points.get(2).getLatLng(), latLng);

                markers.get(1).remove();
                markers.remove(1);
                points.remove(1);

                markers.add(1, createSmallMarker(firstLatLng, 1));
                points.add(1, new MapPoint(firstLatLng, false));
                updateCenterMarker(latLng);
                redrawPolyline();
            } else if (selectedIndex == points.size() - 1) {
                LatLng leftLatLng = midpointOf(points.get(selectedIndex - 2).getLatLng(), latLng);
                markers.get(selectedIndex - 1).remove();
                markers.remove(selectedIndex - 1);
                points.remove(selectedIndex - 1);

                markers.add(selectedIndex - 1, createSmallMarker(leftLatLng, selectedIndex - 1));
                points.add(selectedIndex - 1, new MapPoint(leftLatLng, false));

                markers.get(selectedIndex).remove();
                markers.remove(selectedIndex);
                points.remove(selectedIndex);

                markers.add(selectedIndex, createBigMarker(latLng, selectedIndex));
                points.add(selectedIndex, new MapPoint(latLng, true));

                updateCenterMarker(latLng);
                redrawPolyline();
            } else {
                LatLng leftLatLng = midpointOf(points.get(selectedIndex - 2).getLatLng(), latLng);
                markers.get(selectedIndex - 1).remove();
                markers.remove(selectedIndex - 1);
                points.remove(selectedIndex - 1);

                markers.add(selectedIndex - 1, createSmallMarker(leftLatLng, selectedIndex - 1));
                points.add(selectedIndex - 1, new MapPoint(leftLatLng, false));

                markers.get(selectedIndex).remove();
                markers.remove(selectedIndex);
                points.remove(selectedIndex);

                markers.add(selectedIndex, createBigMarker(latLng, selectedIndex));
                points.add(selectedIndex, new MapPoint(latLng, true));

                LatLng rightLatLng = midpointOf(points.get(selectedIndex + 2).getLatLng(), latLng);

                markers.get(selectedIndex + 1).remove();
                markers.remove(selectedIndex + 1);
                points.remove(selectedIndex + 1);

                markers.add(selectedIndex + 1, createSmallMarker(rightLatLng, selectedIndex + 1));
                points.add(selectedIndex + 1, new MapPoint(rightLatLng, false));
                updateCenterMarker(latLng);
                redrawPolyline();
            }
        } else {
            if (selectedIndex == points.size() - 1 || endEdgeFlag) {
                moveLastVertex(event, latLng);
                endEdgeFlag = true;
            } else if (selectedIndex == 1 || startEdgeFlag) {
                moveFirstVertexWithNeighbors(event, latLng);
                startEdgeFlag = true;
            } else {
                moveLastVertexOnScreen(event, latLng);
            }
        }
    }

    // 移动vertex
    public final void moveStartVertex(MotionEvent event, LatLng latLng) {
        // Moves vertex 0 of a closed outline with both of its neighbors: the closing handle at the
        // end is rebuilt between points[size-2] and the touch, vertex 0 is replaced, then handle 1
        // is rebuilt from points[2]. In B0 s1 B2 s3 B4 s5 it rebuilds s5, B0 and s1.
        LatLng lastLatLng = midpointOf(points.get(points.size() - 2).getLatLng(), latLng);
        markers.get(markers.size() - 1).remove();
        markers.remove(markers.size() - 1);
        markers.add(createSmallMarker(lastLatLng, markers.size()));
        points.remove(points.size() - 1);
        points.add(new MapPoint(lastLatLng, false));

        markers.get(0).remove();
        markers.remove(0);
        points.remove(0);

        markers.add(0, createBigMarker(latLng, 0));
        points.add(0, new MapPoint(latLng, true));

        //更新信息中心
        updateCenterMarker(latLng);

        LatLng firstLatLng = midpointOf(points.get(2).getLatLng(), latLng);

        markers.get(1).remove();
        markers.remove(1);
        points.remove(1);

        markers.add(1, createSmallMarker(firstLatLng, 1));
        points.add(1, new MapPoint(firstLatLng, false));

        redrawPolygon();
    }

    @Override
    public void onPoiItemSearched(PoiItemV2 poiItemV2, int i) {

    }

    @Override
    public void onPoiSearched(PoiResultV2 poiResultV2, int i) {
        // The list is cleared before the empty check, so a search with no hits leaves no old rows;
        // the panel is hidden and a toast is shown.
        searchResults.clear();
        ArrayList<PoiItemV2> pois = poiResultV2 == null ? null : poiResultV2.getPois();
        if(pois == null || pois.size()<=0){
            ToastUtils.show("暂无搜索地址");
            ll_select_map.setVisibility(View.GONE);
            return;
        }
        LogUtil.log("onPoiSearched----" + gson.toJson(poiResultV2.getPois()) + i);

        for (PoiItemV2 poiInfo: pois) {
            String title = poiInfo.getTitle();
            String province = poiInfo.getProvinceName();
            String city = poiInfo.getCityName();
            String str = poiInfo.getAdName();
            String snippet = poiInfo.getSnippet();

            LocationInfo locationInfo = new LocationInfo();
            locationInfo.setTitle(title);
            // The address is the four text fields joined with no separator.
            locationInfo.setAddress(province+city+str+snippet);
            LatLonPoint latLonPoint = poiInfo.getLatLonPoint();
            locationInfo.setLatitude(latLonPoint.getLatitude());
            locationInfo.setLongitude(latLonPoint.getLongitude());
            searchResults.add(locationInfo);
        }
        ll_select_map.setVisibility(View.VISIBLE);
        addressAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化地图
     */
    public final void initMap() {
        // Map setup runs only on the first call, while aMap is null; the edit-mode rebuild below
        // runs on every call.
        if(null==aMap){
            aMap = mMapView.getMap();
            MapsInitializer.updatePrivacyShow(activity, true, true);
            MapsInitializer.updatePrivacyAgree(activity, true);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.moveCamera(CameraUpdateFactory.zoomBy(6));
            // Registering this activity as the location source is what routes the map's activate
            // and deactivate calls here.
            aMap.setLocationSource(this);
            aMap.setOnMapClickListener(this);
            aMap.setOnMarkerClickListener(this);

            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory. fromResource(R.mipmap.location));// 设置小蓝点的图标
            //定位蓝点 -> 定位精度圈 去掉
            myLocationStyle.strokeColor(Color.argb(0,0,0,0));
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);
            aMap.getUiSettings().setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);
            aMap.getUiSettings().setTiltGesturesEnabled(false);//不允许改变角度
            aMap.getUiSettings().setMyLocationButtonEnabled(false);	//设置默认定位按钮是否显示，非必需设置。
            aMap.getUiSettings().setZoomControlsEnabled(false);//设置放大 缩小按钮
            aMap.getUiSettings().setScaleControlsEnabled(false);// 设置比例尺控件
            //卫星地图
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);//定位一次，且将视角移动到地图中心点。
            aMap.setLoadOfflineData(true);
            // 20dp in pixels, the hit radius used for taps and for drag starts.
            touchThreshold = DensityUtils.dp2px(this, 20f);
        }

        if(editMode==1){
            //编辑
            String mapListData = getIntent().getStringExtra("mapListData");
            if(!StringUtils.isEmpty(mapListData)){
                // Expects the same JSON list of LatLng that save writes under mapDataList.
                List<LatLng> latLngs = gson.fromJson(mapListData, new TypeToken< List<LatLng>>(){}.getType());
                if(!StringUtils.isEmpty(latLngs)&&latLngs.size()>0){
                    // The camera centers on the first saved vertex at zoom 15, and the buttons
                    // switch to the drawing state as the start button would.
                    double latitude = latLngs.get(0).latitude;
                    double longitude = latLngs.get(0).longitude;
                    LatLng latLng=new LatLng(latitude,longitude);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                    drawing=true;
                    tvStartDrawing.setVisibility(View.GONE);
                    tvAnewDrawing.setVisibility(View.VISIBLE);
                    tvSave.setVisibility(View.VISIBLE);
                    llCancel.setVisibility(View.VISIBLE);

                    // Each saved point is appended as a big vertex right after the previous one,
                    // with no handles between vertices, and a single small closing point follows
                    // the last; a three-point save rebuilds as B0 B1 B2 s3, closed.
                    for (int i = 0; i < latLngs.size(); i++) {
                        LatLng mapPoint = latLngs.get(i);

                        // The first vertex goes in through the size check, every later one
                        // through the add in the else branch.
                        if (null == aMap || !drawing) return;

                        if (points.size() == 0) {
                            MapPoint mapPointNew = new MapPoint(mapPoint, true);
                            markers.add(createBigMarker(mapPoint, 0));
                            points.add(mapPointNew);
                        } else {
                            markers.add(createBigMarker(mapPoint, markers.size()));
                            points.add(new MapPoint(mapPoint, true));
                        }
                        redrawPolyline();
                        // After the last vertex the outline is closed, as a tap on vertex 0 would
                        // do, and the center marker is placed on vertex 0.
                        if(i==latLngs.size() - 1){
                            LatLng middleLatLng = midpointOf(points.get(points.size() - 1).getLatLng(), points.get(0).getLatLng());
                            // The closing entry is a small point placed at middleLatLng.
                            markers.add(createSmallMarker(middleLatLng, markers.size()));
                            points.add(new MapPoint(middleLatLng, false));
                            redrawPolygon();
                            polygonClosed = true;
                            updateCenterMarker(points.get(0).getLatLng());
                        }

                    }

                }
            }

        }

    }

    /**
     * 选择地址
     */
    public final void setAddressClickListener(){
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a result moves the camera there at zoom 15, drops a location-icon marker
                // and clears the box, which hides the delete icon through the watcher; the panel
                // is hidden directly.
                LocationInfo locationInfo= (LocationInfo) addressAdapter.getData().get(position);
                if(!StringUtils.isEmpty(locationInfo)&&!StringUtils.isEmpty(locationInfo.getTitle())) {
                    double latitude = locationInfo.getLatitude();
                    double longitude = locationInfo.getLongitude();

                    LatLng latLng=new LatLng(latitude,longitude);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                    //设置中心点
                    createSearchMarker("",latitude,longitude);
                    etTeamSearch.setText("");
                    searchPending=false;
                    ll_select_map.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * POI搜索
     *
     * @param title
     */
    public final void searchPoi(String title) {
        // A keyword-only query with empty category and city strings and 5 results per page;
        // results arrive asynchronously in onPoiSearched. If building PoiSearchV2 throws
        // AMapException, no search runs.
        PoiSearchV2.Query query = new PoiSearchV2.Query(title, "", "");
        query.setPageSize(5);
        PoiSearchV2 mPoiSearch = null;
        try {
            mPoiSearch = new PoiSearchV2(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (mPoiSearch == null) {
            return;
        }
        mPoiSearch.setOnPoiSearchListener(this);
        mPoiSearch.searchPOIAsyn();
    }

    // 绘制搜索Marker
    public final Marker createSearchMarker(String name,double latitude,double longitude) {
        // The marker is not added to markers, so drawing edits and the redraw button leave it on
        // the map.
        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .anchor(0.5f, 0.5f)
                .title(name + "")
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location)));
        return marker;
    }

}
