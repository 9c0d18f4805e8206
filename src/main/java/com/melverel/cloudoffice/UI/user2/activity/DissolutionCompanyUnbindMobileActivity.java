package com.melverel.cloudoffice.UI.user2.activity;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.base.BaseDisposeValidateCodeFragment;
import com.melverel.cloudoffice.UI.user2.base.BaseValidateActivity;
import com.melverel.cloudoffice.UI.user2.fragment.DissolutionCompanyUnbindMobileFragment;

/**
 * The unbind-mobile step for dissolving a company: send-code type 4, carrying transfer days,
 * receiving group and group id to the fragment.
 */
public class DissolutionCompanyUnbindMobileActivity extends BaseValidateActivity {

    @Override
    protected int getTitleResId() {
        return R.string.db6;
    }

    @Override
    protected void initViews() {
        MethodBeat.i(41411);
        BaseDisposeValidateCodeFragment.DisposeArgsBuilder builder = new BaseDisposeValidateCodeFragment.DisposeArgsBuilder(this);
        builder.setAccountMobile(accountMobile)
                .setSendCodeType(4)
                .setTransferDays(transferDays)
                .setReceiveGid(receiveGid).setGid(gid)
                .setCountryCode(countryCode);
        builder.setShowSafeMobile(isShowSafeMobile)
                .setContainerId(R.id.fl_container)
                .showFragment(DissolutionCompanyUnbindMobileFragment.class);
        MethodBeat.o(41411);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
