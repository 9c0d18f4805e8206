package com.melverel.cloudoffice.UI.user2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.login.LoginRequest;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.e.SwitchAccountEvent;
import com.melverel.cloudoffice.UI.user2.base.BaseValidateActivity;
import com.melverel.cloudoffice.UI.user2.fragment.TwoStepVerifyLoginFragment;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * 两步验证登录界面
 */
public class TwoStepVerifyLoginActivity extends BaseValidateActivity {

    private LoginRequest verifyParams;

    @Override
    protected void readIntent(Intent intent, Bundle savedInstanceState) {
        MethodBeat.i(41441);
        super.readIntent(intent, savedInstanceState);
        // The login request comes from VerifyLoginBuilder.putExtras under the same key. It is null
        // when the activity was started some other way.
        verifyParams = intent.getParcelableExtra("two_step_verify_login_parameters");
        MethodBeat.o(41441);
    }

    @Override
    protected void initViews() {
        MethodBeat.i(41442);
        // The mobile, user id and country code fields are set by super.readIntent, which has to
        // run before this.
        new TwoStepVerifyLoginFragment
                .Builder(this)
                .setLoginParams(verifyParams)
                .setAccountMobile(accountMobile)
                .setSafeMobile(safeMobile)
                .setAccountUserId(userId)
                .setCountryCode(countryCode)
                .setSendCodeType(3)
                .setContainerId(R.id.fl_container)
                .showFragment(TwoStepVerifyLoginFragment.class);
        MethodBeat.o(41442);
    }

    /**
     * Switching accounts ends this verification screen. The isFinishing check avoids calling
     * finish a second time.
     */
    public void onEventMainThread(SwitchAccountEvent e) {
        MethodBeat.i(41443);
        if (!isFinishing()) {
            finish();
        }
        MethodBeat.o(41443);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(41444);
        // Registering is required to receive SwitchAccountEvent, and it pairs with the unregister
        // in onDestroy.
        EventBusUtil.register(this);
        MethodBeat.o(41444);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(41445);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(41445);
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

    /**
     * Adds the login request to the extras written by ValidateActivityIntentBuilder.
     * super.putExtras runs first so the base extras are still set.
     */
    public static class VerifyLoginBuilder extends ValidateActivityIntentBuilder {

        private LoginRequest verifyParams;

        public VerifyLoginBuilder setVerifyParams(LoginRequest verifyParams) {
            this.verifyParams = verifyParams;
            return this;
        }

        public VerifyLoginBuilder(Context context) {
            super(context);
        }

        @Override
        public void putExtras(Intent intent) {
            MethodBeat.i(41448);
            super.putExtras(intent);
            intent.putExtra("two_step_verify_login_parameters", verifyParams);
            MethodBeat.o(41448);
        }
    }

}
