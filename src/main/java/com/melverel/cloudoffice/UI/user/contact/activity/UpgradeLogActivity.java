package com.melverel.cloudoffice.UI.user.contact.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.UpgradeLogFragment;

/**
 * Hosts UpgradeLogFragment in R.id.content.
 */
public class UpgradeLogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(62596);
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation; a recreated activity keeps the one the
        // system restores.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, UpgradeLogFragment.newInstance(), "UpgradeLogFragment").commit();
        }
        MethodBeat.o(62596);
    }

    public static void start(Activity context) {
        MethodBeat.i(62597);
        Intent intent = new Intent(context, UpgradeLogActivity.class);
        context.startActivity(intent);
        MethodBeat.o(62597);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bk;
    }

    @Override
    protected int getTitleResId() {
        return R.string.c9u;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
