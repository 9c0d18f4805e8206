/*
 * Puts the device's last known position at the top of the place list, ahead of the search results.
 * onSearchSuccess does this only for page 1 or lower, and only when lastLocation has an address.
 * The position is wrapped as one more list item, then the base class handles the new result as
 * usual. The item's name falls back to the address when there is no POI name.
 */
package com.melverel.cloudoffice.UI.MapCommonUI.Fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.MapCommonUI.model.MapCommonView;

import java.util.ArrayList;
import java.util.List;

/**
 * 地点（POI）选择页：与地图列表页相同，第一页的最前面加上定位到的当前位置
 */
public class MapPoiFragment extends MapListFragment {

    public static MapPoiFragment newInstance(Bundle resetBundle, String sign) {
        MapPoiFragment fragment = new MapPoiFragment();
        fragment.setArguments(buildArguments(resetBundle, sign, 1));
        return fragment;
    }

    @Override
    public void onSearchSuccess(MapCommonView mapCommonView) {
        // Limiting this to the first page keeps later pages from repeating the current position.
        if (mapCommonView.getPage() <= 1 && lastLocation != null && !TextUtils.isEmpty(lastLocation.getAddress())) {
            final String name = TextUtils.isEmpty(lastLocation.getPoiName()) ? lastLocation.getAddress() : lastLocation.getPoiName();
            final String place = lastLocation.getAddress();
            // The coordinates become strings to fit MapCommonListener, which carries them as
            // decimal text.
            final String lat = String.valueOf(lastLocation.getLatitude());
            final String lng = String.valueOf(lastLocation.getLongitude());
            List<MapCommonView.MapCommonListener> items = new ArrayList<>();
            // The item holds copies taken now, so later changes to lastLocation do not alter it.
            items.add(new MapCommonView.MapCommonListener() {
                @Override
                public String getName() {
                    return name;
                }

                @Override
                public String getAddress() {
                    return place;
                }

                @Override
                public String getLatitude() {
                    return lat;
                }

                @Override
                public String getLongitude() {
                    return lng;
                }
            });
            items.addAll(mapCommonView.getItems());
            // The result is rebuilt with the same page and hasMore, so paging goes on as if the
            // extra item were not there.
            mapCommonView = new MapCommonView(items, mapCommonView.getPage(), mapCommonView.hasMore());
        }
        super.onSearchSuccess(mapCommonView);
    }
}
