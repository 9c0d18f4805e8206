package com.melverel.cloudoffice.UI.map.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.base.BaseUserActivity;

/**
 * Shared base for the show-map screens. Subclasses call super.readIntent before reading their own
 * extras.
 */
public abstract class BaseShowMapActivity extends BaseUserActivity {
    protected int moduleSign;

    protected boolean markerMovable;

    protected String signExtra;

    @Override
    protected void readIntent(Intent intent, Bundle savedInstanceState) {
        moduleSign = intent.getIntExtra("module_sign", 0);
        // The default of true matches the builder default, so a missing extra still leaves the
        // marker movable.
        markerMovable = intent.getBooleanExtra("is_marker_move", true);
        // This is null when the extra is absent. The builder always writes it, defaulting to an
        // empty string.
        signExtra = intent.getStringExtra("sign_extra");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_map;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    public static class BaseMapIntentBuilder extends LocationPermissionBase {

        private int moduleSign;
        private boolean markerMovable = true;
        /**
         * Never null unless setSignExtra(null) is called.
         */
        private String signExtra = "";

        public BaseMapIntentBuilder(Context context) {
            super(context);
        }

        public BaseMapIntentBuilder setSignExtra(String signExtra) {
            this.signExtra = signExtra;
            return this;
        }

        public BaseMapIntentBuilder setMarkerMovable(boolean markerMovable) {
            this.markerMovable = markerMovable;
            return this;
        }

        public BaseMapIntentBuilder setModuleSign(int moduleSign) {
            this.moduleSign = moduleSign;
            return this;
        }

        @Override
        protected void putExtras(Intent intent) {
            MethodBeat.i(70671);
            // These keys must match those read in readIntent. Subclass builders call this before
            // adding their own extras.
            intent.putExtra("module_sign", moduleSign);
            intent.putExtra("is_marker_move", markerMovable);
            intent.putExtra("sign_extra", signExtra);
            MethodBeat.o(70671);
        }
    }
}
