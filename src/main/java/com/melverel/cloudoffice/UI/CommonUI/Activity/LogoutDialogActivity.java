package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.tcp.support.TcpConnectionManager;

import de.greenrobot.event.EventBus;

/**
 * A transparent dialog screen shown on logout; back is swallowed so it cannot be dismissed that
 * way.
 */
public class LogoutDialogActivity extends TransparentBaseThemeActivity {
    private String logoutMessage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        MethodBeat.i(73558);

        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The logout message is taken from the intent on a fresh start and from the saved bundle
        // after recreation.
        if (null == savedInstanceState) {
            logoutMessage = getIntent().getStringExtra("logout_message");
        } else {
            logoutMessage = savedInstanceState.getString("logout_message");
        }
        // Removing this screen from the TCP connection manager keeps connection callbacks from
        // reaching it while it is shown.
        TcpConnectionManager.getInstance().unregister(this);
        MethodBeat.o(73558);

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {

        MethodBeat.i(73559);

        super.onSaveInstanceState(outState);
        // The message is saved only when present, so a recreation without it restores null.
        if (logoutMessage != null) {
            outState.putString("logout_message", logoutMessage);
        }

        MethodBeat.o(73559);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(73560);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(73560);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
