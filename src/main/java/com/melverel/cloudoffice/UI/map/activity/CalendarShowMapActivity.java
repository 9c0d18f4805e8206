package com.melverel.cloudoffice.UI.map.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.cloudoffice.UI.map.base.BaseShowMapActivity;
import com.melverel.cloudoffice.UI.map.fragment.CalendarShowMapFragment;

import java.util.ArrayList;

/**
 * Map screen for a list of locations with one selected index. Both are read from extras written by
 * CalendarMapIntentBuilder.
 */
public class CalendarShowMapActivity extends BaseShowMapActivity {

    private ArrayList<OfficeLocation> locations;
    private int position;

    @Override
    protected void readIntent(Intent intent, Bundle savedInstanceState) {
        MethodBeat.i(70643);
        // The base extras are read first because initViews passes markerMovable, moduleSign and
        // signExtra on to the fragment builder.
        super.readIntent(intent, savedInstanceState);
        locations = intent.getParcelableArrayListExtra("key_location_list");
        // A missing position defaults to 0, the first entry. The list is null when its extra is
        // absent.
        position = intent.getIntExtra("key_location_position", 0);
        MethodBeat.o(70643);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        MethodBeat.i(70644);
        // Configures the fragment for fl_container using only the values read in readIntent.
        new CalendarShowMapFragment.Builder(this)
                .setLocations(locations)
                .setPosition(position)
                .setMarkerMovable(markerMovable)
                .setModuleSign(moduleSign)
                .setSignExtra(signExtra)
                .setContainerId(R.id.fl_container)
                .setTargetClass(CalendarShowMapFragment.class);
        MethodBeat.o(70644);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getTitleResId() {
        return R.string.show_map_title;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Extends the cycle-post builder, so the intent also carries key_location_model, which is null
     * unless setLocationModel is called.
     */
    public static class CalendarMapIntentBuilder extends CyclePostShowMapActivity.CyclePostMapIntentBuilder {
        private ArrayList<OfficeLocation> locations;
        private int position;

        public CalendarMapIntentBuilder(Context context) {
            super(context);
        }

        public CalendarMapIntentBuilder setLocations(ArrayList<OfficeLocation> locations) {
            this.locations = locations;
            return this;
        }

        public CalendarMapIntentBuilder setPosition(int position) {
            this.position = position;
            return this;
        }

        @Override
        protected void putExtras(Intent intent) {
            MethodBeat.i(70645);
            // The parent writes the base and location-model extras first. The keys written here
            // must match those read in readIntent.
            super.putExtras(intent);
            intent.putExtra("key_location_list", locations);
            intent.putExtra("key_location_position", position);
            MethodBeat.o(70645);
        }
    }
}
