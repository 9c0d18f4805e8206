/*
 * Wraps the page's own content under a map. onCreate reads the place from the intent, moves the
 * content already in android.R.id.content into a vertical column below a MapView that takes the
 * remaining height, then sets up the map. It marks the place only when the coordinates pass
 * isLocationValid. showLocation keeps latitude, longitude and targetLocation in step with the
 * single marker, and the lifecycle overrides pass each event on to the MapView.
 */
package com.melverel.cloudoffice.Base;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

/**
 * 显示一个地点的地图页基类：上方地图（带目标位置标记和我的位置），下方为子页面的布局。
 * 位置取自启动参数 title / location / address / latitude / longitude，也可由 showLocation 设置。
 */
public abstract class BaseShowMapViewActivity extends BaseRequestActivity<Object> implements AMap.OnMyLocationChangeListener {

    protected MapView mapView;
    protected AMap map;
    protected String title;
    protected String location;
    protected String address;
    protected double latitude;
    protected double longitude;
    protected LatLng targetLocation;
    protected LatLng currentLocation;
    /**
     * 目标位置标记的标题
     */
    protected String markerTitle;

    /**
     * 经纬度都为 0 或超出范围时视为没有位置
     */
    public static boolean isLocationValid(double latitude, double longitude) {
        // (0, 0) counts as missing because it is what the intent yields when no coordinates were
        // passed. For example, (30, 120) passes and (91, 10) fails on latitude.
        return !(latitude == 0 && longitude == 0) && Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        location = getIntent().getStringExtra("location");
        address = getIntent().getStringExtra("address");
        if (TextUtils.isEmpty(address)) {
            address = location;
        }
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        // targetLocation is built even from the default (0, 0), so it is never null after
        // onCreate, though only valid coordinates get a marker.
        targetLocation = new LatLng(latitude, longitude);
        markerTitle = title;

        mapView = new MapView(this);
        mapView.onCreate(savedInstanceState);
        ViewGroup content = findViewById(android.R.id.content);
        // The page's layout, if super.onCreate placed one, is the first child of content. It is
        // removed before being added to the column because a view can have only one parent.
        View page = content.getChildAt(0);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        // A height of 0 with weight 1 gives the map whatever height the page below leaves over.
        column.addView(mapView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (page != null) {
            content.removeView(page);
            column.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        content.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // initMap must run before showLocation, which uses map without a null check.
        initMap();
        if (isLocationValid(latitude, longitude)) {
            showLocation(latitude, longitude);
        }
    }

    protected void initMap() {
        // The null check makes repeat calls harmless, so the listener is registered only once.
        if (map == null) {
            map = mapView.getMap();
            map.setMyLocationEnabled(true);
            map.setOnMyLocationChangeListener(this);
        }
    }

    /**
     * 在地图上标出目标位置并移到那里
     */
    protected void showLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        targetLocation = new LatLng(latitude, longitude);
        // clear removes the previous marker and anything else on the map, so one target shows at a
        // time.
        map.clear();
        map.addMarker(new MarkerOptions().position(targetLocation).title(markerTitle));
        map.moveCamera(CameraUpdateFactory.newLatLng(targetLocation));
    }

    protected void setMapZoom(float zoom) {
        map.moveCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {
            // currentLocation keeps the last non-null fix; nothing here moves the camera to it.
            currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * 请求有结果时为 true；否则关闭加载框、提示错误并返回 false
     */
    protected boolean sendRequest(int code, ResultHolder<?> holder, Object result) {
        dismissLoadDialog2();
        if (holder != null && holder.getException() == null && result != null) {
            return true;
        }
        String message = holder == null ? null : holder.getErrorMessage();
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public int getLayoutId() {
        return 0;
    }

    protected int getTitleId() {
        return 0;
    }

    /**
     * Subclasses override getLayoutId and getTitleId; these two overrides only forward to them,
     * and both default to 0.
     */
    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    protected int getTitleResId() {
        return getTitleId();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is not tied to the activity's lifecycle by itself, so each of these
        // overrides passes the matching event on after the super call.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
