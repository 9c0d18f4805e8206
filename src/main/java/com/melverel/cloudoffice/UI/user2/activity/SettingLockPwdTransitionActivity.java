package com.melverel.cloudoffice.UI.user2.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.base.BaseUserActivity;
import com.melverel.cloudoffice.UI.user2.event.UserSyncEvent;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Intro screen before lock setup; closes itself on a user sync event.
 */
public class SettingLockPwdTransitionActivity extends BaseUserActivity {
    @BindView(R.id.top_layout)
    View mTopLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.g_;
    }

    @Override
    protected int getTitleResId() {
        return R.string.s9;
    }

    @Override
    protected void initViews() {
        MethodBeat.i(41432);
        applyTopGradient();
        MethodBeat.o(41432);
    }

    void applyTopGradient() {
        MethodBeat.i(41433);

        // Both gradient stops use the same color, which gives a flat fill via a drawable.
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{ContextCompat.getColor(this, R.color.cz),
                        ContextCompat.getColor(this, R.color.cz)});
        //noinspection deprecation
        mTopLayout.setBackgroundDrawable(gradientDrawable);

        MethodBeat.o(41433);
    }

    @Override
    protected void applyHomeIcon() {
        MethodBeat.i(41434);
        // A transparent toolbar with white text and a custom up icon lets the colored top layout
        // show through.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        toolbarTitle.setTextColor(Color.WHITE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.sb);
        }
        MethodBeat.o(41434);
    }

    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.btn_open)
    void onClickOpen() {
        MethodBeat.i(41435);
        // Always starts in lock mode 1.
        new SettingLockPwdActivity.LockPwdIntentBuilder(this)
                .setLockMode(1)
                .setTargetClass(SettingLockPwdActivity.class)
                .start();
        MethodBeat.o(41435);

    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(41436);
        // Unregistering matches the registration in initData, so the activity is not kept
        // referenced after it is destroyed.
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(41436);
    }


    public void onEventMainThread(UserSyncEvent event) {
        MethodBeat.i(41437);
        if (!isFinishing()) {
            finish();
        }

        MethodBeat.o(41437);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(41438);
        // Registered here instead of by the base class so that UserSyncEvent reaches
        // onEventMainThread.
        EventBusUtil.register(this);
        MethodBeat.o(41438);
    }

    public static void start(Context context) {
        MethodBeat.i(41439);
        Intent intent = new Intent(context, SettingLockPwdTransitionActivity.class);
        context.startActivity(intent);
        MethodBeat.o(41439);
    }

    @Override
    protected void readIntent(Intent intent, Bundle savedInstanceState) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
