package com.melverel.cloudoffice.UI.user2.activity;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.base.BaseDisposeValidateCodeFragment;
import com.melverel.cloudoffice.UI.user2.base.BaseValidateActivity;
import com.melverel.cloudoffice.UI.user2.fragment.UnbindMobileFragment;

/**
 * Hosts UnbindMobileFragment in fl_container, using the validation data that BaseValidateActivity
 * read.
 */
public class UnbindMobileActivity extends BaseValidateActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        MethodBeat.i(41410);
        BaseDisposeValidateCodeFragment.DisposeArgsBuilder builder = new BaseDisposeValidateCodeFragment.DisposeArgsBuilder(this);
        // Uses send-code type 1 together with the account mobile and country code.
        builder.setAccountMobile(accountMobile)
                .setSendCodeType(1)
                .setCountryCode(countryCode);
        // Whether the safe mobile is shown is passed through as-is from the base activity.
        builder.setShowSafeMobile(isShowSafeMobile)
                .setContainerId(R.id.fl_container)
                .showFragment(UnbindMobileFragment.class);
        MethodBeat.o(41410);
    }

    @Override
    protected int getTitleResId() {
        return R.string.db6;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
