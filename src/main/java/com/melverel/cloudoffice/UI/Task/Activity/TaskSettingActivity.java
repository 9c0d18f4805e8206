package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgSettingView;
import com.melverel.cloudoffice.UI.Message.view.MsgSwitchSettingView;
import com.melverel.cloudoffice.View.CommonEmptyView;

import java.util.concurrent.TimeUnit;

/**
 * Task settings screen; only the entry for the members denied permission is in use, and the two
 * visibility switches are hidden.
 */
public class TaskSettingActivity extends BaseActivity {

    @BindView(R.id.layout_add_disable_permission_member)
    MsgSettingView layout_add_disable_permission_member;

    @BindView(R.id.empty_view)
    CommonEmptyView empty_view;

    @BindView(R.id.layout_only_see)
    MsgSwitchSettingView layout_only_see;

    @BindView(R.id.layout_see_and_manage)
    MsgSwitchSettingView layout_see_and_manage;

    @BindView(R.id.tv_only_see_tip)
    TextView tv_only_see_tip;

    @BindView(R.id.tv_see_and_manage_tip)
    TextView tv_see_and_manage_tip;

    public static void start(Activity activity) {
        MethodBeat.i(79644);
        activity.startActivity(new Intent(activity, TaskSettingActivity.class));
        MethodBeat.o(79644);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(79645);
        super.onCreate(savedInstanceState);
        // Hiding happens once in onCreate, so any code that shows these views later has to run
        // after it.
        hideSeeViews();
        bindPermissionClick();
        MethodBeat.o(79645);
    }

    private void hideSeeViews() {
        MethodBeat.i(79646);
        layout_only_see.setVisibility(View.GONE);
        tv_only_see_tip.setVisibility(View.GONE);
        layout_see_and_manage.setVisibility(View.GONE);
        tv_see_and_manage_tip.setVisibility(View.GONE);
        MethodBeat.o(79646);
    }

    private void onPermissionClick(Void aVoid) {
        MethodBeat.i(79648);
        TaskProhibitAuthorityMemberActivity.launch(this);
        MethodBeat.o(79648);
    }

    private void bindPermissionClick() {
        MethodBeat.i(79647);
        // Taps within 800 ms of the previous accepted one are dropped, so a double tap cannot open
        // the member screen twice.
        com.jakewharton.rxbinding.view.RxView.clicks(layout_add_disable_permission_member)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onPermissionClick(aVoid));
        MethodBeat.o(79647);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.h1;
    }

    @Override
    protected int getTitleResId() {
        return R.string.cya;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
