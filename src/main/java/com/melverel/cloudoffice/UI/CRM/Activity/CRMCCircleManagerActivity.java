package com.melverel.cloudoffice.UI.CRM.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.New.CountResponse;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.feed.CRMViewCallback;
import com.melverel.cloudoffice.UI.CRM.feed.FeedApi;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ManagersActivity;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.material.SwitchButton;

import de.greenrobot.event.EventBus;

/**
 * Settings screen with one switch kept in step with the server through FeedApi.
 */
public class CRMCCircleManagerActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.customer_group_manage)
    FrameLayout mCustomerGroupManage;

    @BindView(R.id.force_del_customer)
    RelativeLayout mForceDelCustomer;

    @BindView(R.id.circle_contact_del_switch)
    SwitchButton circle_contact_del_switch;

    @BindView(R.id.manage_crm_tv)
    TextView manage_crm_tv;

    private boolean canToggle = true;
    private boolean isSyncing = false;
    /**
     * Stays true until the first counts update with syncStatus != 0. Until then, switch changes
     * send no request.
     */
    private boolean ignoreCheck = true;
    /**
     * The switch state last requested or last loaded from the server.
     */
    private boolean delSwitchChecked;
    /**
     * 1 means the last request was for the delete switch.
     */
    private int pendingOp = 0;
    private String groupId = null;
    private FeedApi presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(51424);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The listener is attached before the config loads. ignoreCheck keeps early state changes
        // from sending requests.
        circle_contact_del_switch.setOnCheckedChangeListener(this);
        int color = ThemeDrawableUtils.themePrimaryColor(this);
        Drawable background = ThemeDrawableUtils.createStateListDrawable(this, 0, 0, 0, 0, 5, 1, color, color);
        ThemeDrawableUtils.setViewBackground(manage_crm_tv, background);
        manage_crm_tv.setTextColor(color);
        groupId = getIntent().getStringExtra("key_common_gid");
        // A missing or empty extra falls back to the current user code.
        if (TextUtils.isEmpty(groupId)) {
            groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        presenter = new FeedApi(this, new CircleSyncCallback());
        presenter.loadSettings(groupId);
        com.tencent.matrix.trace.core.MethodBeat.o(51424);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(51425);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        com.tencent.matrix.trace.core.MethodBeat.o(51425);
    }

    @OnClick(R.id.customer_group_manage)
    public void groupManageClick() {
        MethodBeat.i(51426);
        CustomerCompanyListActivity.launch(this, groupId);
        com.tencent.matrix.trace.core.MethodBeat.o(51426);
    }

    @OnClick(R.id.manage_crm_tv)
    public void managerCrmClick() {
        MethodBeat.i(51427);
        ManagersActivity.start(this, groupId, getString(R.string.at_), 8);
        com.tencent.matrix.trace.core.MethodBeat.o(51427);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MethodBeat.i(51428);
        // Offline, the switch keeps its new position and no request is sent. This check runs
        // before ignoreCheck, so offline changes made by code also show the toast.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            com.tencent.matrix.trace.core.MethodBeat.o(51428);
            return;
        }
        if (!ignoreCheck) {
            switch (buttonView.getId()) {
                case R.id.circle_contact_del_switch:
                    if (canToggle && !isSyncing) {
                        delSwitchChecked = isChecked;
                        // isChecked is sent as 1 or 0 in the fourth argument, with -1 in the
                        // others.
                        presenter.saveSettings(groupId, 1, -1, isChecked ? 1 : 0, -1, -1);
                        pendingOp = 1;
                    } else {
                        // While a sync is running or toggling is locked, the switch is put back
                        // and the config reloaded.
                        circle_contact_del_switch.setChecked(delSwitchChecked);
                        presenter.loadSettings(groupId);
                    }
                    break;
            }
        }
        com.tencent.matrix.trace.core.MethodBeat.o(51428);
    }

    private class CircleSyncCallback extends CRMViewCallback {

        @Override
        public void onStateChanged(CountResponse countResponse) {
            com.tencent.matrix.trace.core.MethodBeat.i(51434);
            super.onStateChanged(countResponse);
            // Either way, the server message is shown as a toast.
            if (countResponse.isSuccess()) {
                switch (pendingOp) {
                    case 1:
                        circle_contact_del_switch.setChecked(delSwitchChecked);
                        break;
                }
            } else {
                // A failed request locks the switch until a counts update arrives with a
                // syncStatus other than 1.
                if (pendingOp == 1) {
                    delSwitchChecked = !delSwitchChecked;
                    pendingOp = 0;
                }
                isSyncing = true;
                canToggle = false;
                circle_contact_del_switch.setChecked(delSwitchChecked);
            }
            ToastUtils.show(CRMCCircleManagerActivity.this, countResponse.getMessage());
            com.tencent.matrix.trace.core.MethodBeat.o(51434);
        }

        @Override
        public void onCountsUpdated(int mailCount, int delFlags, int markFlags, int readFlags, String keyword, int syncStatus) {
            com.tencent.matrix.trace.core.MethodBeat.i(51435);
            super.onCountsUpdated(mailCount, delFlags, markFlags, readFlags, keyword, syncStatus);
            // The switch is set before ignoreCheck is cleared, so on the first load this change
            // does not come back as a request. A delFlags of -1 leaves the switch alone.
            if (!isFinishing() && syncStatus != 0) {
                if ((delFlags != -1)) {
                    circle_contact_del_switch.setChecked(delFlags == 1);
                    delSwitchChecked = delFlags == 1;
                }
                ignoreCheck = false;
            }
            // Any status other than 1 unlocks toggling. Status 1 keeps it locked.
            if (syncStatus != 1) {
                isSyncing = false;
                canToggle = true;
            }
            com.tencent.matrix.trace.core.MethodBeat.o(51435);
        }

    }

    /**
     * A null or empty gid makes the screen use the current user code.
     */
    public static void start(Context context, String gid) {
        MethodBeat.i(51429);
        Intent intent = new Intent(context, CRMCCircleManagerActivity.class);
        intent.putExtra("key_common_gid", gid);
        context.startActivity(intent);
        MethodBeat.o(51429);
    }

    @Override
    protected int getTitleResId() {
        return R.string.az8;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.b3;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        com.tencent.matrix.trace.core.MethodBeat.at(this, hasFocus);
    }
}
