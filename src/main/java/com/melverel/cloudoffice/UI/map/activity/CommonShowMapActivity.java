package com.melverel.cloudoffice.UI.map.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.map.base.BaseShowMapActivity;
import com.melverel.cloudoffice.UI.map.fragment.CommonShowMapFragment;

/**
 * Map screen driven by one location bundle passed under key_location_model.
 */
public class CommonShowMapActivity extends BaseShowMapActivity {
    private Bundle locationModel;

    @Override
    protected void readIntent(Intent intent, Bundle savedInstanceState) {
        MethodBeat.i(70640);
        // Base extras first, since initViews forwards them to the fragment builder.
        super.readIntent(intent, savedInstanceState);
        // This is null when the caller never set a location model.
        locationModel = intent.getBundleExtra("key_location_model");
        MethodBeat.o(70640);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        MethodBeat.i(70641);
        new CommonShowMapFragment.Builder(this)
                .setLocationModel(locationModel)
                .setMarkerMovable(markerMovable)
                .setModuleSign(moduleSign)
                .setSignExtra(signExtra)
                .setContainerId(R.id.fl_container)
                .setTargetClass(CommonShowMapFragment.class);
        MethodBeat.o(70641);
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

    public static class CommonMapIntentBuilder extends BaseMapIntentBuilder {
        private Bundle locationModel;

        public CommonMapIntentBuilder(Context context) {
            super(context);
        }

        /**
         * Returns the base builder type, so calls chained after this one only reach the base
         * setters.
         */
        public BaseShowMapActivity.BaseMapIntentBuilder setLocationModel(Bundle locationModel) {
            this.locationModel = locationModel;
            return this;
        }

        @Override
        protected void putExtras(Intent intent) {
            MethodBeat.i(70642);
            // The base extras go in before the location bundle. The key must match readIntent.
            super.putExtras(intent);
            intent.putExtra("key_location_model", locationModel);
            MethodBeat.o(70642);
        }
    }
}
