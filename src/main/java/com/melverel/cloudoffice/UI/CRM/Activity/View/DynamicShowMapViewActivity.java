package com.melverel.cloudoffice.UI.CRM.Activity.View;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseShowMapViewActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.MapCommonUI.adapter.AppListAdapter;
import com.melverel.cloudoffice.UI.MapCommonUI.f.MapNavigator;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.items.IconItem;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Shows one location on an AMap map, with its name, address, distance from the user, and a choice
 * of installed map apps for navigation.
 */
public class DynamicShowMapViewActivity extends BaseShowMapViewActivity implements
        AMap.OnMapLoadedListener {
    @BindView(R.id.location_name_show)
    TextView locationName;
    @BindView(R.id.location_address)
    TextView locationAddress;
    @BindView(R.id.navigation_tip)
    ImageView navigationIcon;
    @BindView(R.id.distance_divider)
    View divider;

    @BindView(R.id.location_distance)
    TextView locationDistance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(51321);
        super.onCreate(savedInstanceState);
        locationName.setText(title);
        locationAddress.setText(address);
        locationDistance.setVisibility(View.GONE);
        // The distance and divider stay hidden until the first location fix arrives.
        divider.setVisibility(View.INVISIBLE);
        navigationIcon.setImageDrawable(ThemeDrawableUtils.tintWithThemeColor(this, navigationIcon.getDrawable()));
        MethodBeat.o(51321);
    }

    @Override
    protected void initMap() {
        MethodBeat.i(51322);
        super.initMap();
        // The map may be null after base setup, so the listener is set only when it exists.
        if (map != null) {
            map.setOnMapLoadedListener(this);
        }
        MethodBeat.o(51322);
    }

    @Override
    public void onMapLoaded() {
        MethodBeat.i(51323);
        if (map != null) {
            // Zoom level 16 is used here and when recentring.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(targetLocation, 16));
        }
        MethodBeat.o(51323);
    }

    @OnClick(R.id.layerNavigation)
    public void navigation() {
        MethodBeat.i(51324);
        // Package names of the map apps offered, in this order; only installed ones are listed.
        openMapApps(new String[]{"com.baidu.BaiduMap", "com.autonavi.minimap", "com.tencent.map", "com.google.android.apps.maps"});
        MethodBeat.o(51324);
    }

    @OnClick(R.id.layerReposition)
    public void reMark() {
        MethodBeat.i(51325);
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(targetLocation, 16));
        }
        MethodBeat.o(51325);
    }

    protected void openMapApps(String[] apps) {
        MethodBeat.i(51326);

        ArrayList<IconItem> items = new ArrayList<>();
        for (int i = 0; i < apps.length; i++) {
            if (DisplayUtil.isAppInstalled(this, apps[i])) {
                items.add(DisplayUtil.getAppItem(this, apps[i]));
            }
        }

        // When none are installed, a dialog with one button that does nothing is shown.
        if (items.size() == 0) {
            new AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.by9))
                    .setPositiveButton(getResources().getString(R.string.bn2), DynamicShowMapViewActivity::ignoreChoice)
                    .create().show();
        } else {
            final AppListAdapter adapter = new AppListAdapter(this, items);
            new AlertDialog.Builder(this)
                    .setAdapter(adapter,
                            (dialog, which) -> onMapAppSelected(adapter, dialog, which))
                    .create().show();
        }

        MethodBeat.o(51326);
    }

    private void onMapAppSelected(AppListAdapter adapter, DialogInterface dialog, int which) {
        MethodBeat.i(51332);
        // description holds the package name, as built by getAppItem.
        final IconItem item = (IconItem) adapter.getItem(which);

        if (item.description.equals("com.baidu.BaiduMap")) {
            // Baidu gets coordinates converted to its own system; the other apps get latitude and
            // longitude unchanged.
            double[] result = DisplayUtil.toBaiduCoordinates(latitude, longitude);
            MapNavigator.openBaiduMarker(this, title, result[0], result[1]);
        } else if (item.description.equals("com.autonavi.minimap")) {
            MapNavigator.openAmapMarker(this, title, latitude, longitude);
        } else if (item.description.equals("com.tencent.map")) {
            MapNavigator.openQqMarker(this, title, latitude, longitude);
        } else if (item.description.equals("com.google.android.apps.maps")) {
            MapNavigator.openGoogleNavigation(this, title, latitude, longitude);
        }
        MethodBeat.o(51332);
    }

    private static void ignoreChoice(DialogInterface dialog, int which) {

    }

    @Override
    protected void onPause() {
        MethodBeat.i(51327);
        super.onPause();
        MethodBeat.o(51327);
    }

    /**
     * Without a valid location no activity starts and a toast is shown instead. NEW_TASK allows a
     * non-activity context.
     */
    public static void start(Context context, String title, String location, double latitude, double longitude) {
        MethodBeat.i(51328);
        Intent intent = new Intent(context, DynamicShowMapViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("location", location);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (BaseShowMapViewActivity.isLocationValid(latitude, longitude)) {
            context.startActivity(intent);
        } else {
            ToastUtils.show(context, context.getResources().getString(R.string.bn5));
        }
        MethodBeat.o(51328);
    }

    /**
     * Same as start, but also passes the address shown under the name.
     */
    public static void startWithAddress(Context context, String title, String location, double latitude, double longitude, String address) {
        MethodBeat.i(51329);
        Intent intent = new Intent(context, DynamicShowMapViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("location", location);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address", address);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (BaseShowMapViewActivity.isLocationValid(latitude, longitude)) {
            context.startActivity(intent);
        } else {
            ToastUtils.show(context, context.getResources().getString(R.string.bn5));
        }
        MethodBeat.o(51329);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onMyLocationChange(Location location) {
        MethodBeat.i(51330);
        if (location != null) {
            currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
            // The straight-line distance in metres from the current fix to the target.
            float distance = AMapUtils.calculateLineDistance(currentLocation, targetLocation);
            final String distanceStr = formatDistance(distance);
            locationDistance.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            locationDistance.setText(distanceStr);
        }
        MethodBeat.o(51330);
    }

    public String formatDistance(float distance) {
        MethodBeat.i(51331);
        final String result;
        // Above 1000 m, kilometres with two decimals: 1534 m gives "1.53". Otherwise whole metres:
        // 999.7 gives "999". Values under 1 km would show with no leading zero, as in ".53".
        if (distance > 1000) {
            final DecimalFormat decimalFormat = new DecimalFormat(".00");
            result = getString(R.string.bn7, decimalFormat.format(distance / 1000));
        } else {
            result = getString(R.string.bn8, String.valueOf((int) distance));
        }
        MethodBeat.o(51331);
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.d3;
    }

    @Override
    protected int getTitleId() {
        return R.string.bnc;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
