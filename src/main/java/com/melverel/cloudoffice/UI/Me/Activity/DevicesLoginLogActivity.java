package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.DevicesLoginLogsFragment;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Shows the login log fragment for one user, or a generic title when no user name is given.
 */
public class DevicesLoginLogActivity extends BaseActivity {
    public static String EXTRA_USER_ID = "user_id";
    public static String EXTRA_USER_NAME = "user_name";
    DevicesLoginLogsFragment logsFragment;
    private String userId;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75827);
        super.onCreate(savedInstanceState);

        // First launch reads the user from the intent and adds a fresh fragment.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            userId = extras.getString(EXTRA_USER_ID);
            userName = extras.getString(EXTRA_USER_NAME);

            logsFragment = DevicesLoginLogsFragment.newInstance(userId, userName);
            getSupportFragmentManager().beginTransaction().add(R.id.container, logsFragment).commit();
        } else {
            // On recreation the user comes from saved state and the fragment is the one the
            // FragmentManager restored, so none is added twice.
            userId = savedInstanceState.getString(EXTRA_USER_ID);
            userName = savedInstanceState.getString(EXTRA_USER_NAME);
            logsFragment = (DevicesLoginLogsFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }

        // A null or empty name gives the generic title; otherwise the name is formatted into the
        // title.
        if (!TextUtils.isEmpty(userName)){
            setTitle(getString(R.string.d4p, userName));
        }else{
            setTitle(R.string.cx3);
        }
        MethodBeat.o(75827);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(75828);
        super.onSaveInstanceState(outState);

        // Same keys as the intent extras, read back in onCreate.
        outState.putString(EXTRA_USER_ID, userId);
        outState.putString(EXTRA_USER_NAME, userName);
        MethodBeat.o(75828);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ab_;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    public static void start(Context context, String userId, String userName) {
        MethodBeat.i(75829);
        // Without network, shows a toast and does not open the screen.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showNoNetwork(context);
            MethodBeat.o(75829);
            return;
        }

        Intent it = new Intent(context, DevicesLoginLogActivity.class);
        it.putExtra(EXTRA_USER_ID, userId);
        it.putExtra(EXTRA_USER_NAME, userName);
        context.startActivity(it);
        MethodBeat.o(75829);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
