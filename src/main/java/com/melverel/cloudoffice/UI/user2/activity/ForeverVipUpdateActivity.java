package com.melverel.cloudoffice.UI.user2.activity;

import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Same password-setting flow with the step header hidden.
 */
public class ForeverVipUpdateActivity extends NewSettingPassWordActivity {

    @Override
    protected void initViews() {
        MethodBeat.i(41480);
        super.initViews();
        // super.initViews() must run first, since it fills ftvTop before it is hidden here.
        ftvTop.setVisibility(View.GONE);
        MethodBeat.o(41480);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
