package com.melverel.cloudoffice.UI.user.account.activity;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.e.AccountBaseEvent;
import com.melverel.cloudoffice.UI.user.account.e.SwitchAccountEvent;
import com.melverel.cloudoffice.UI.user.account.fragment.SmsLoginMobileInputFragment;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * 短信登录界面
 */
public class SmsLoginMobileInputActivity extends AccountBaseActivity {

    /**
     * The fragment is added only on a fresh start. After recreation the fragment manager restores
     * it, and adding it again would stack two copies.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(67668);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, SmsLoginMobileInputFragment.newInstance())
                    .commit();
        }
        MethodBeat.o(67668);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(67669);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(67669);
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
     * Closes the screen when the account is switched.
     */
    public void onEventMainThread(SwitchAccountEvent switchEvent) {
        MethodBeat.i(67670);
        if (switchEvent!=null) {
            finish();
        }
        MethodBeat.o(67670);
    }

    /**
     * Closes the screen when an AccountBaseEvent is posted, letting the later steps of the flow
     * finish it.
     */
    public void onEventMainThread(AccountBaseEvent backEvent) {
        MethodBeat.i(67671);
        if (backEvent!=null) {
            finish();
        }
        MethodBeat.o(67671);
    }
}
