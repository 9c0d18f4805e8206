package com.melverel.cloudoffice.UI.user2.activity;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.e.SwitchAccountEvent;
import com.melverel.cloudoffice.UI.user2.base.BaseDisposeValidateCodeFragment;
import com.melverel.cloudoffice.UI.user2.base.BaseValidateActivity;
import com.melverel.cloudoffice.UI.user2.fragment.SmsLoginValidateFragment;

/**
 * Standalone SMS validation with no tips bar; data comes from the base class's readIntent.
 */
public class SmsLoginValidateActivity extends BaseValidateActivity {
    @Override
    protected int getTitleResId() {
        return R.string.db6;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    protected void initViews() {
        MethodBeat.i(41574);
        // Send type 1 is the same value used by both of the other SMS validation screens.
        new BaseDisposeValidateCodeFragment.DisposeArgsBuilder(this).
                setAccountMobile(accountMobile).setCountryCode(countryCode)
                .setShowSafeMobile(isShowSafeMobile)
                .setSendCodeType(1)
                .setContainerId(R.id.fl_container)
                .showFragment(SmsLoginValidateFragment.class);
        MethodBeat.o(41574);
    }

    /**
     * Switching account ends this screen; the finishing check avoids a second finish call.
     */
    public void onEventMainThread(SwitchAccountEvent event) {
        MethodBeat.i(41575);
        if (!isFinishing()) {
            finish();
        }
        MethodBeat.o(41575);
    }
}
