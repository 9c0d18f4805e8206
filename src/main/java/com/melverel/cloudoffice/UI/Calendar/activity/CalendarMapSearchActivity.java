package com.melverel.cloudoffice.UI.Calendar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarContactsEvent;
import com.melverel.cloudoffice.UI.MapCommonUI.Activity.MapCommonSearchActivity;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;

/**
 * Map search for a calendar location. The picked place either replaces the entry at selectedIndex
 * or is appended, then the whole list is posted and the screen closes.
 */
public class CalendarMapSearchActivity extends MapCommonSearchActivity {

    private ArrayList<OfficeLocation> locations;
    private int selectedIndex;

    public CalendarMapSearchActivity() {
        MethodBeat.i(42900);
        // Keeps the list non-null until onCreate replaces it with the one from the intent.
        locations = new ArrayList<>();
        MethodBeat.o(42900);
    }

    public static void start(Activity activity, String searchSign, String longitude, String latitude, String currentCity, ArrayList<OfficeLocation> locations, int searchModule, int selectedIndex) {
        MethodBeat.i(42904);
        Intent intent = new Intent(activity, CalendarMapSearchActivity.class);
        intent.putExtra("search_sign", searchSign);
        intent.putExtra("search_longitude", longitude);
        intent.putExtra("search_latitude", latitude);
        intent.putExtra("search_current_city", currentCity);
        intent.putExtra("search_module", searchModule);
        intent.putParcelableArrayListExtra("key_location_list", locations);
        intent.putExtra("key_location_position", selectedIndex);
        activity.startActivity(intent);
        MethodBeat.o(42904);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(42901);
        super.onCreate(savedInstanceState);
        this.locations = getIntent().getParcelableArrayListExtra("key_location_list");
        // -1 when the extra is missing, meaning a new location is appended instead of replacing
        // one.
        selectedIndex = getIntent().getIntExtra("key_location_position", -1);
        MethodBeat.o(42901);
    }

    /**
     * Handles a picked place. A match with an existing entry only shows a toast and leaves the
     * screen open.
     */
    public void onEventMainThread(LocationInfo event) {
        MethodBeat.i(42902);
        boolean same = false;
        for (int i = 0; i < this.locations.size(); i++) {
            final OfficeLocation location = this.locations.get(i);
            if (location.getAddress().equals(event.address) && String.valueOf(location.getLongitude()).equals(event.longitude)) {
                same = true;
                break;
            }
        }

        if (same) {
            ToastUtils.show(this, this.getString(R.string.bk9));
        } else {

            final String longitude = event.longitude;
            final String latitude = event.latitude;
            // Without both coordinates nothing changes and the screen stays open. Double.valueOf
            // below throws on text that is not a number.
            if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
                MethodBeat.o(42902);
                return;
            }

            // Replacement is checked before the size limit, so an entry can still be edited when
            // the list is full. Example: with 3 entries and selectedIndex 1, entry 1 is swapped
            // and the size stays 3.
            if (selectedIndex > -1) {
                locations.remove(selectedIndex);
                locations.add(selectedIndex, new OfficeLocation(Double.valueOf(longitude), Double.valueOf(latitude), event.name, event.city, event.address));
                CalendarContactsEvent.post(locations);
                finish();
            } else if (locations.size() >= 9) {
                ToastUtils.show(this, this.getString(R.string.bk_, 9));
            } else {
                locations.add(new OfficeLocation(Double.valueOf(longitude), Double.valueOf(latitude), event.name, event.city, event.address));
                CalendarContactsEvent.post(locations);
                finish();
            }
        }
        MethodBeat.o(42902);
    }


    @Override
    protected void closeWithDelay() {
        MethodBeat.i(42903);
        finish();
        MethodBeat.o(42903);
    }

    @Override
    protected int getTitleResId() {
        MethodBeat.i(42905);
        int titleResId = super.getTitleResId();
        MethodBeat.o(42905);
        return titleResId;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
