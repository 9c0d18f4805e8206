package com.melverel.cloudoffice.UI.Attend.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;

/**
 * Base for attendance screens: resolves the gid, then runs initData and onSetup in that order.
 */
public class AttendBaseActivity extends BaseActivity {
    protected String gid;
    @Nullable
    @BindView(R.id.loading_layout)
    protected View mLoading;

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dj;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(69585);
        super.onCreate(savedInstanceState);
        // The gid must be loaded before initData and onSetup, which subclasses may use it in.
        loadGid(getIntent(), savedInstanceState);
        initData(savedInstanceState);
        onSetup(savedInstanceState);
        MethodBeat.o(69585);
    }

    protected void onSetup(Bundle savedInstanceState) {
    }

    /**
     * A missing or empty gid falls back to the current user's code, so getGid is non-empty
     * whenever that code is.
     */
    protected void loadGid(Intent intent, Bundle savedInstanceState) {
        MethodBeat.i(69586);
        this.gid = intent.getStringExtra("attend_gid");
        if (TextUtils.isEmpty(this.gid)) {
            this.gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        MethodBeat.o(69586);
    }

    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(69587);
        hideLoading3();
        MethodBeat.o(69587);
    }

    protected String getGid() {
        return this.gid;
    }

    @Override
    protected void showLoadDialog() {
        MethodBeat.i(69588);
        if (this.mLoading != null) {
            // Zero is View.VISIBLE and eight is View.GONE.
            this.mLoading.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(69588);
    }

    protected void hideLoading3() {
        MethodBeat.i(69589);
        if (this.mLoading != null) {
            this.mLoading.setVisibility(View.GONE);
        }
        MethodBeat.o(69589);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
