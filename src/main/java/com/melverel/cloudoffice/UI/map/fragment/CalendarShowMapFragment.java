/*
 * Map page for a list of OfficeLocation points. Each point gets a marker, and the camera centres
 * at zoom 16 on the point at the given position, or on the first point when the position is out of
 * range. With no list it falls back to the base class's single location. Its Builder adds the list
 * and position to the base arguments.
 */
package com.melverel.cloudoffice.UI.map.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;

import java.util.ArrayList;

/**
 * 日程的地点地图页：每个地点一个标记，镜头对准选中的那个
 */
public class CalendarShowMapFragment extends BaseShowMapFragment {

    private ArrayList<OfficeLocation> locations;
    private int position;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Reads its own arguments before the base reads the shared ones; drawing happens later in
        // onCreateView, so both are ready by then.
        Bundle args = getArguments();
        if (args != null) {
            locations = args.getParcelableArrayList("key_location_list");
            position = args.getInt("key_location_position", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void showLocations() {
        if (locations == null || locations.isEmpty()) {
            super.showLocations();
            return;
        }
        for (OfficeLocation location : locations) {
            // These markers are not kept in marker, so on a movable map the first tap adds a
            // separate marker instead of moving one of them.
            addMarker(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        // Example: with 3 locations, position 2 selects the third, while 5 or -1 selects index 0.
        OfficeLocation selected = locations.get(position >= 0 && position < locations.size() ? position : 0);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(selected.getLatitude(), selected.getLongitude()), 16));
    }

    public static class Builder extends BaseShowMapFragment.Builder<Builder> {
        public Builder(FragmentActivity activity) {
            super(activity);
        }

        public Builder setLocations(ArrayList<OfficeLocation> locations) {
            args.putParcelableArrayList("key_location_list", locations);
            return this;
        }

        public Builder setPosition(int position) {
            args.putInt("key_location_position", position);
            return this;
        }
    }
}
