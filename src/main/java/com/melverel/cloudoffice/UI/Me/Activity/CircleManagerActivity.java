package com.melverel.cloudoffice.UI.Me.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.request3.ActionCallback;
import com.melverel.cloudoffice.UI.Me.request3.SettingsRequester;
import com.melverel.cloudoffice.UI.Me.entity.crm.CrmPermission;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.View.material.SwitchButton;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 圈子开放状态与开放成员设置
 */
public class CircleManagerActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private LoadDialog loadDialog;
    protected ContactSelection selection;

    protected List<CloudGroup> selectedGroups;
    protected List<CloudContact> selectedContacts;
    private boolean suppressListener = false;
    private SettingsRequester presenter;
    private boolean stateChanged = false;

    @BindView(R.id.circle_state_switch)
    SwitchButton switchButton;

    @BindView(R.id.tv_open_people)
    TextView tv_open_people;

    @BindView(R.id.rl_open_state)
    View rl_open_state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75898);
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy; onEventMainThread only receives
        // ContactSelection events while this activity is alive.
        EventBus.getDefault().register(this);
        // The listener holds the activity weakly, so a slow request cannot keep a destroyed
        // activity in memory.
        presenter = new SettingsRequester(this, new StateListener(this));
        // The listener is attached before the fetched state arrives, so every programmatic
        // setChecked below must raise suppressListener first or it would send an update back to
        // the server.
        switchButton.setOnCheckedChangeListener(this);
        presenter.fetchSettings();
        loadDialog = new LoadDialog(this);
        loadDialog.show();
        MethodBeat.o(75898);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MethodBeat.i(75899);
        // Only user toggles pass this check; server-driven changes set suppressListener around
        // setChecked.
        if (!suppressListener) {
            rl_open_state.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            presenter.updateState(isChecked);
            // stateChanged is set on each user toggle.
            stateChanged = true;
        }

        MethodBeat.o(75899);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.jn;
    }

    @Override
    protected int getTitleResId() {
        return R.string.aau;
    }

    public void onEventMainThread(ContactSelection selection) {
        MethodBeat.i(75900);
        // Selection results are broadcast to all subscribers; the sign matches only selections
        // started from this screen in onManagerStatePeopleClick.
        if (selection.sign.equals(CircleManagerActivity.class.getSimpleName())) {
            selection.deselectFiltered();
            this.selection = selection;
            selectedGroups = selection.getGroups();
            selectedContacts = selection.getContacts();
            StringBuffer sb = new StringBuffer();
            // Summary text, e.g. 3 contacts and 2 groups gives "已选3人，2组"; groups alone give
            // "已选2组".
            if (selectedContacts.size() > 0) {
                sb.append("已选");
                sb.append(selectedContacts.size() + "人");
            }
            if (selectedGroups.size() > 0) {
                if (sb.length() > 0) {
                    sb.append("，");
                    sb.append(selectedGroups.size() + "组");
                } else {
                    sb.append("已选");
                    sb.append(selectedGroups.size() + "组");
                }
            }

            // An empty selection means everyone is open and nothing is submitted; any non-empty
            // selection is sent to the server immediately.
            if (TextUtils.isEmpty(sb.toString().trim())) {
                sb.append("所有成员");
            } else {
                submitSelection();
            }
            tv_open_people.setText(sb.toString());
        }

        MethodBeat.o(75900);

    }

    /**
     * Builds comma-separated id lists, e.g. two contacts give "a,b"; the last character is cut to
     * drop the trailing comma. Empty or null lists send an empty string.
     */
    public void submitSelection() {
        MethodBeat.i(75901);
        String uids = "";
        if (selectedContacts != null && selectedContacts.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < selectedContacts.size(); i++) {
                sb.append(selectedContacts.get(i).getUserId() + ",");

            }
            uids = sb.substring(0, sb.length() - 1);
        }

        String cates = "";
        if (selectedGroups != null && selectedGroups.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < selectedGroups.size(); i++) {
                sb.append(selectedGroups.get(i).getCateId() + ",");
            }
            cates = sb.substring(0, sb.length() - 1);
        }
        presenter.updateJurisdiction(cates, uids);
        MethodBeat.o(75901);
    }

    public void setOpenState(boolean isOpen) {
        MethodBeat.i(75902);
        // Suppress the change callback so restoring the switch does not trigger another
        // updateState request.
        suppressListener = true;
        switchButton.setChecked(isOpen);
        suppressListener = false;
        rl_open_state.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        MethodBeat.o(75902);
    }

    /**
     * Rolls the switch and the member row back to the state before the failed update and shows the
     * server message.
     */
    public void onStateError(boolean oldStateOpen, String message) {
        MethodBeat.i(75903);
        suppressListener = true;
        switchButton.setChecked(oldStateOpen);
        suppressListener = false;
        rl_open_state.setVisibility(oldStateOpen ? View.VISIBLE : View.GONE);
        ToastUtils.show(this, message);
        MethodBeat.o(75903);
    }

    public void onStateResult(CrmPermission crmPermission, int code, String message) {
        MethodBeat.i(75904);
        // The callback may arrive off the main thread, so all view updates are posted to the UI
        // thread.
        runOnUiThread(() -> applyStateResult(code, crmPermission, message));
        MethodBeat.o(75904);
    }

    private void applyStateResult(int code, CrmPermission crmPermission, String message) {
        MethodBeat.i(75907);
        StringBuffer sb = new StringBuffer();
        // The first fetch shows the dialog in onCreate; every result dismisses it, success or not.
        loadDialog.dismiss();
        // Code 1 is treated as success; anything else flips the switch back and shows the message.
        if (code == 1) {
            rl_open_state.setVisibility(crmPermission.getOpen() ? View.VISIBLE : View.GONE);
            suppressListener = true;
            switchButton.setChecked(crmPermission.getOpen());
            suppressListener = false;
            if (crmPermission.getUids().size() > 0) {
                sb.append("已选");
                sb.append(crmPermission.getUids().size() + "人");
            }
            if (crmPermission.getCates().size() > 0) {
                if (sb.length() > 0) {
                    sb.append("，");
                    sb.append(crmPermission.getCates().size() + "组");
                } else {
                    sb.append("已选");
                    sb.append(crmPermission.getCates().size() + "组");
                }
            }
        } else {
            suppressListener = true;
            // Reverts the switch to the opposite of its current state, assuming the failure
            // followed a single toggle.
            switchButton.setChecked(!switchButton.isChecked());
            suppressListener = false;
            ToastUtils.show(this, message);
        }
        // On failure sb stays empty, so the label falls back to "所有成员".
        if (TextUtils.isEmpty(sb.toString().trim())) {
            sb.append("所有成员");
        }
        tv_open_people.setText(sb.toString());
        MethodBeat.o(75907);
    }

    @OnClick(R.id.rl_open_state)
    public void onManagerStatePeopleClick() {
        MethodBeat.i(75905);
        // The class simple name is passed as the sign that onEventMainThread later matches; the
        // current selection is passed so the picker opens with it preselected.
        CloudContactHelper.startContactChoice(this, CircleManagerActivity.class.getSimpleName(), YYWCloudOfficeApplication.getInstance().getCurrentUserCode()
                , this.selection, true, new ArrayList<String>());
        MethodBeat.o(75905);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(75906);
        // Dismissed before super.onDestroy so the dialog is not left attached to a finishing
        // window.
        loadDialog.dismiss();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(75906);
    }

    /**
     * Static with a weak reference so the pending request does not hold the activity; each
     * callback is dropped once the activity has been collected.
     */
    public static class StateListener extends ActionCallback {

        private WeakReference<CircleManagerActivity> activityRef;

        public StateListener(CircleManagerActivity activity) {
            MethodBeat.i(76468);
            activityRef = new WeakReference<>(activity);
            MethodBeat.o(76468);
        }

        @Override
        public void onResult(CrmPermission crmPermission, int code, String message) {
            MethodBeat.i(76469);
            super.onResult(crmPermission, code, message);
            // get() is called twice; the activity could be collected between the check and the
            // call.
            if (activityRef.get() != null) {
                activityRef.get().onStateResult(crmPermission, code, message);
            }
            MethodBeat.o(76469);
        }

        @Override
        public void onStateChanged(boolean isOpen) {
            MethodBeat.i(76470);
            super.onStateChanged(isOpen);
            if (activityRef.get() != null) {
                activityRef.get().setOpenState(isOpen);
            }
            MethodBeat.o(76470);
        }

        @Override
        public void onStateChangedWithMessage(boolean oldSate, String message) {
            MethodBeat.i(76471);
            super.onStateChangedWithMessage(oldSate, message);
            if (activityRef.get() != null) {
                activityRef.get().onStateError(oldSate, message);
            }
            MethodBeat.o(76471);
        }
    }
}
