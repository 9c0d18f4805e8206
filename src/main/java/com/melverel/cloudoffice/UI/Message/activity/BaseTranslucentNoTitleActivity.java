package com.melverel.cloudoffice.UI.Message.activity;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;

/**
 * Uses the same an animation for both enter and exit, on create and again on every pause, and
 * hides any action bar.
 */
public abstract class BaseTranslucentNoTitleActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.an, R.anim.an);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override

    protected void onPause() {
        super.onPause();

        overridePendingTransition(R.anim.an, R.anim.an);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
