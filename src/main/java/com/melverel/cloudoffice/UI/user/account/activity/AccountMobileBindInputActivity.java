package com.melverel.cloudoffice.UI.user.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.UI.user2.login.LoginInfo;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.e.AccountBaseEvent;
import com.melverel.cloudoffice.UI.user.account.e.SwitchAccountEvent;
import com.melverel.cloudoffice.UI.user.account.fragment.AccountMobileBindInputFragment;

import de.greenrobot.event.EventBus;

public class AccountMobileBindInputActivity extends AccountBaseActivity {

    /** Opens the mobile input page for binding, carrying the login info to the fragment. */
    public static void launch(Context context, LoginInfo loginInfo) {
        Intent intent = new Intent(context, AccountMobileBindInputActivity.class);
        intent.putExtra("account_bind_mobile_and_login", loginInfo);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // May be null if the starter passed no LoginInfo; it goes to the fragment unchanged.
        LoginInfo loginInfo = getIntent().getParcelableExtra("account_bind_mobile_and_login");

        // On recreation the fragment manager restores the existing fragment, so adding again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, AccountMobileBindInputFragment.newInstance(loginInfo))
                    .commit();
        }
    }

    @Override
    public int getThemeResId() {
        return R.style.x2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Either event closes the page. Which method handles a given event depends on the event
     * classes, which are defined elsewhere.
     */
    public void onEventMainThread(SwitchAccountEvent event) {
        if (event != null) {
            finish();
        }
    }

    public void onEventMainThread(AccountBaseEvent event) {
        if (event != null) {
            finish();
        }
    }

}
