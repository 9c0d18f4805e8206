package com.melverel.cloudoffice.UI.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.BindCircleActivity;
import com.melverel.cloudoffice.UI.circle.event.SwitchEvent;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Entry screen that offers to bind an existing circle or create a new one. Both paths continue
 * only for an admin of the current group.
 */
public class CircleCreateGuideActivity extends BaseActivity {
    /**
     * -1 means no free id. It is passed on unchanged to CircleCreateAcitivity.
     */
    int freeId = -1;

    /**
     * Same as startWithFreeId(context, -1).
     */
    public static void start(Context context) {
        MethodBeat.i(85208);
        startWithFreeId(context, -1);
        MethodBeat.o(85208);
    }

    public static void startWithFreeId(Context context, int freeId) {
        MethodBeat.i(85209);
        Intent intent = new Intent(context, CircleCreateGuideActivity.class);
        intent.putExtra("free_id", freeId);
        context.startActivity(intent);
        MethodBeat.o(85209);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(85210);
        super.onCreate(savedInstanceState);
        // Registered so that a SwitchEvent posted elsewhere finishes this screen.
        EventBusUtil.register(this);
        if (getIntent() != null) {
            // Falls back to -1 when the extra is absent.
            this.freeId = getIntent().getIntExtra("free_id", -1);
        }
        MethodBeat.o(85210);
    }

    @OnClick({R.id.bt_bind_circle})
    public void onBindCircleClick() {
        MethodBeat.i(85211);
        // Only binding checks connectivity. Creating a circle goes ahead without this check.
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(85211);
            return;
        }
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // With no logged-in user the click does nothing and shows no message.
        if (account == null) {
            MethodBeat.o(85211);
        } else if (account.getCurrentGroup().isAdmin()) {
            BindCircleActivity.start(this);
            MethodBeat.o(85211);
        } else {
            ToastUtils.show(this, getString(R.string.aa3));
            MethodBeat.o(85211);
        }
    }

    @OnClick({R.id.bt_create_circle})
    public void onCreateCircleClick() {
        MethodBeat.i(85212);
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (account == null) {
            MethodBeat.o(85212);
        } else if (account.getCurrentGroup().isAdmin()) {
            CircleCreateAcitivity.start(this, this.freeId);
            MethodBeat.o(85212);
        } else {
            ToastUtils.show(this, getString(R.string.aa3));
            MethodBeat.o(85212);
        }
    }

    /**
     * Any SwitchEvent closes the guide, including the one CircleInfoDetailsActivity posts from
     * showUserInfo().
     */
    public void onEventMainThread(SwitchEvent event) {
        MethodBeat.i(85213);
        finish();
        MethodBeat.o(85213);
    }

    @Override
    protected int getTitleResId() {
        return R.string.wt;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aot;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
