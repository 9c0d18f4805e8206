/*
 * Lets a calendar entry's place be picked on the map, starting centred on the place already filled
 * in. newInstance stores a location list and an index, and onCreate centres on that entry through
 * setCenter, which ignores null and 0,0 coordinates. A pick from the search screen arrives through
 * onEventMainThread only when its sign matches this fragment's. It replaces the centre, clears the
 * list selection, moves the map and searches the first page again. onPlaceSelected returns
 * getSelectedLocation as the result only inside CalendarChooseLocationActivity; any other host
 * reads getSelectedLocation itself.
 */
package com.melverel.cloudoffice.UI.MapCommonUI.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.maps2d.model.LatLng;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarChooseLocationActivity;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.MapCommonUI.model.MapCommonView;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;

import java.util.ArrayList;

/**
 * 日程的地点选择：地图列表页以已填的地点为中心；在选择页里点选地点即带回 key_location，
 * 在日程地点页（与类型页同在一个 ViewPager）里只记下选中项，由页面的确定按钮取走。
 */
public class MapLocationFragment extends MapListFragment {

    public static MapLocationFragment newInstance(ArrayList<OfficeLocation> locations, int position) {
        MapLocationFragment fragment = new MapLocationFragment();
        // The sign lets this fragment take the place picked on the search screen.
        Bundle args = buildArguments(null, "calendar_location_" + System.currentTimeMillis(), -1);
        // onCreate reads the list and index back; an index outside the list, or a missing one
        // (read as -1), leaves the centre unset.
        args.putParcelableArrayList("key_location_list", locations);
        args.putInt("key_location_position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set after super.onCreate, so code in the base class's own onCreate still sees
        // the earlier value.
        calendarMode = true;
        Bundle args = getArguments();
        if (args != null) {
            ArrayList<OfficeLocation> locations = args.getParcelableArrayList("key_location_list");
            int position = args.getInt("key_location_position", -1);
            if (locations != null && position >= 0 && position < locations.size()) {
                setCenter(locations.get(position));
            }
        }
    }

    /**
     * 以已填的地点为地图中心；0,0 视为未填
     */
    public void setCenter(OfficeLocation location) {
        // Only both coordinates exactly 0.0 count as unfilled; 0.0, 12.5 is still accepted.
        if (location == null || (location.getLatitude() == 0.0 && location.getLongitude() == 0.0)) {
            return;
        }
        // The centre is kept as decimal strings, the same form list items use; parse turns them
        // back into numbers.
        latitude = String.valueOf(location.getLatitude());
        longitude = String.valueOf(location.getLongitude());
        title = location.getLocation();
        address = location.getAddress();
    }

    /**
     * 选中的地点；没选时为当前中心点，都没有时为 null
     */
    public OfficeLocation getSelectedLocation() {
        // A picked list item wins over the centre, and its coordinates go through parse, so a
        // missing coordinate becomes 0.0.
        if (selectedListener != null) {
            return new OfficeLocation(parse(selectedListener.getLatitude()), parse(selectedListener.getLongitude()),
                    selectedListener.getName(), selectedListener.getAddress());
        }
        if (hasCenter()) {
            return new OfficeLocation(parse(latitude), parse(longitude), title, address);
        }
        return null;
    }

    /**
     * Null, empty or non-numeric text gives 0.0, for example "31.2" gives 31.2 and "abc" gives
     * 0.0.
     */
    private static double parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0.0;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * 屏幕纵坐标 y 是否落在地图区域里
     */
    public boolean isTouchInMap(int y) {
        if (mapLayout == null) {
            return false;
        }
        Rect rect = new Rect();
        // The result is false when no part of the map is on screen. Only the vertical bounds are
        // compared, inclusive at both ends.
        if (!mapLayout.getGlobalVisibleRect(rect)) {
            return false;
        }
        return y >= rect.top && y <= rect.bottom;
    }

    /**
     * 搜索页选中的地点：作为新的中心点与选中项
     */
    @Override
    public void onEventMainThread(LocationInfo info) {
        if (info == null || sign == null || !sign.equals(info.sign)) {
            return;
        }
        latitude = info.latitude;
        longitude = info.longitude;
        title = info.name;
        address = info.address;
        // Clearing the pick makes getSelectedLocation return the new centre instead of an item
        // from the old list.
        selectedListener = null;
        if (hasCenter()) {
            moveTo(new LatLng(parse(latitude), parse(longitude)));
            searchFirstPage();
        }
        // With the pick cleared, a CalendarChooseLocationActivity host gets this new centre as
        // key_location and closes.
        onPlaceSelected(null);
    }

    @Override
    protected void onPlaceSelected(MapCommonView.MapCommonListener place) {
        Activity activity = getActivity();
        if (activity instanceof CalendarChooseLocationActivity) {
            Intent data = new Intent();
            // The place argument is not used; the result always comes from getSelectedLocation.
            data.putExtra("key_location", getSelectedLocation());
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
