/*
 * Hosts an AMap 2D MapView built in code and shows the point from the location bundle, whose
 * latitude and longitude are strings, with a marker at zoom 16. When moving is enabled, a map tap
 * creates or moves the marker and posts a LocationInfo on the default EventBus. The LocationInfo
 * carries the tapped coordinates, the bundle's name, address and mid, and sign_extra as sign. The
 * nested Builder writes the argument keys that onCreate reads back, and subclasses override
 * showLocations to draw other sets of points. The MapView is driven through resume, pause, state
 * saving and destroy from the fragment's own callbacks.
 */
package com.melverel.cloudoffice.UI.map.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;

import de.greenrobot.event.EventBus;

/**
 * 显示一个位置的地图页：在位置上放标记；标记可移动时点击地图把标记移到该处，
 * 并以 sign_extra 为标识发出 LocationInfo，打开地图的页面据此更新位置。
 */
public abstract class BaseShowMapFragment extends Fragment {

    protected MapView mapView;
    protected AMap map;
    protected Marker marker;
    /**
     * Holds latitude, longitude, name, address and mid strings; null when the arguments carry no
     * bundle.
     */
    protected Bundle locationModel;
    /**
     * True both by default and when the argument is absent.
     */
    protected boolean markerMovable = true;
    protected int moduleSign;
    /**
     * Copied into the sign of each posted LocationInfo.
     */
    protected String signExtra;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults remain: no location, a movable marker, sign 0 and no sign
        // extra.
        Bundle args = getArguments();
        if (args != null) {
            locationModel = args.getBundle("key_location_model");
            markerMovable = args.getBoolean("is_marker_move", true);
            moduleSign = args.getInt("module_sign", 0);
            signExtra = args.getString("sign_extra");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mapView = new MapView(getActivity());
        // The saved state reaches the MapView before getMap is called on it.
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        // The tap listener is set only here, so a map built with moving disabled never reacts to
        // taps.
        if (markerMovable) {
            map.setOnMapClickListener(this::onMapClick);
        }
        // Called from onCreateView after map exists, so overrides can use map and addMarker.
        showLocations();
        return mapView;
    }

    /**
     * 把标记和镜头放到要显示的位置上
     */
    protected void showLocations() {
        if (locationModel == null) {
            return;
        }
        String latitude = locationModel.getString("latitude");
        String longitude = locationModel.getString("longitude");
        // Missing coordinates leave the map without a marker and the camera where the SDK puts it.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return;
        }
        // Example: latitude "30.5" and longitude "114.3" give LatLng(30.5, 114.3), one marker
        // there and the camera centred on it at zoom 16.
        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        marker = addMarker(latLng);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }

    /**
     * Each marker made here uses the mipmap mk icon; the marker is returned so callers can keep
     * it.
     */
    protected Marker addMarker(LatLng latLng) {
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.mk)).position(latLng);
        return map.addMarker(options);
    }

    protected void onMapClick(LatLng latLng) {
        // The first tap creates a marker when none was stored; later taps move that same marker.
        if (marker == null) {
            marker = addMarker(latLng);
        } else {
            marker.setPosition(latLng);
        }
        LocationInfo info = new LocationInfo();
        // Coordinates go out as strings through String.valueOf; for example, 30.5 becomes "30.5".
        info.latitude = String.valueOf(latLng.latitude);
        info.longitude = String.valueOf(latLng.longitude);
        // Without a location bundle, name, address and mid are not set on the event.
        if (locationModel != null) {
            info.name = locationModel.getString("name");
            info.address = locationModel.getString("address");
            info.mid = locationModel.getString("mid");
        }
        info.sign = signExtra;
        // Posted on every tap, even when the tapped point equals the marker's current position.
        EventBus.getDefault().post(info);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guarded because state can be saved when no view was created.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView is destroyed with the view; a later onCreateView builds a new one.
        mapView.onDestroy();
    }

    /**
     * 设置参数后，setTargetClass 建好地图页并放进页面的容器
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<B>> {
        protected final FragmentActivity activity;
        /**
         * Collected arguments; each setter writes one key that the fragment's onCreate reads.
         */
        protected final Bundle args = new Bundle();
        /**
         * Stays 0 unless setContainerId is called.
         */
        private int containerId;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        /**
         * B is the concrete builder type, so base setters return the subclass builder and its own
         * setters stay chainable after them; the cast is unchecked.
         */
        public B setLocationModel(Bundle locationModel) {
            args.putBundle("key_location_model", locationModel);
            return (B) this;
        }

        public B setMarkerMovable(boolean markerMovable) {
            args.putBoolean("is_marker_move", markerMovable);
            return (B) this;
        }

        public B setModuleSign(int moduleSign) {
            args.putInt("module_sign", moduleSign);
            return (B) this;
        }

        public B setSignExtra(String signExtra) {
            args.putString("sign_extra", signExtra);
            return (B) this;
        }

        public B setContainerId(int containerId) {
            this.containerId = containerId;
            return (B) this;
        }

        public Fragment setTargetClass(Class<? extends Fragment> targetClass) {
            Fragment fragment;
            try {
                // Needs a public no-argument constructor; any reflection failure is rethrown as
                // IllegalArgumentException naming the class.
                fragment = targetClass.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot create " + targetClass, e);
            }
            fragment.setArguments(args);
            // replace removes any fragment already in containerId. commitAllowingStateLoss lets
            // the commit run even after the activity has saved its state.
            activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
            return fragment;
        }
    }
}
