package com.melverel.cloudoffice.UI.user.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.e.SwitchAccountEvent;
import com.melverel.cloudoffice.UI.user.account.fragment.FindPasswordInputFragment;
import com.melverel.cloudoffice.UI.user2.base.ActivityLauncher;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Hosts the password-recovery input and closes itself when the account switches.
 */
public class FindPasswordActivity extends AccountBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(68169);
        super.onCreate(savedInstanceState);
        // Rotation follows the base class flag, which is turned off for this screen.
        autoRotate = false;
        // Registration must stay paired with the unregister in onDestroy so SwitchAccountEvent
        // reaches this activity.
        EventBusUtil.register(this);
        // The input fragment is shown only on first creation; a restored activity keeps its
        // fragment. Extras may be absent, which gives a null code and mobile.
        if (savedInstanceState == null) {
            CountryCode code = getIntent().getParcelableExtra("account_country_code");
            String mobile = getIntent().getStringExtra("account_mobile");
            new FindPasswordInputFragment.SubmitBuilder(this).withCountryCode(code).withAccount(mobile).setContainerId(R.id.fragment_container).showFragment(FindPasswordInputFragment.class);
        }
        MethodBeat.o(68169);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(68170);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(68170);
    }

    public void onEventMainThread(SwitchAccountEvent event) {
        MethodBeat.i(68171);
        if (event != null) {
            finish();
        }
        MethodBeat.o(68171);
    }

    /**
     * Sends no extras, so the fragment starts with null country code and mobile; use Launcher to
     * prefill them.
     */
    public static void start(Context context) {
        MethodBeat.i(68172);
        context.startActivity(new Intent(context, FindPasswordActivity.class));
        MethodBeat.o(68172);
    }

    @Override
    protected int getTitleResId() {
        return R.string.b79;
    }

    @Override
    public int getThemeResId() {
        return R.style.x2;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Builds the start intent with the same extra keys that onCreate reads.
     */
    public static class Launcher extends ActivityLauncher {
        private CountryCode countryCode;
        private String mobile;

        public Launcher(Context context) {
            super(context);
        }

        public Launcher setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public Launcher setCountryCode(CountryCode countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        @Override
        protected void putExtras(Intent i) {
            MethodBeat.i(67552);
            // Both extras are always put, even when null.
            i.putExtra("account_mobile", this.mobile);
            i.putExtra("account_country_code", this.countryCode);
            MethodBeat.o(67552);
        }
    }
}
