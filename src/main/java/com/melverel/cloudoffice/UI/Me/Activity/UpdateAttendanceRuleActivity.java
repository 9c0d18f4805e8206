package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.EmptyEvent;
import com.melverel.cloudoffice.UI.Me.entity.location.SetResultEvent;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceSetting;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * Edit screen for an existing attendance rule, reusing the add screen's form. Every field change
 * resends the whole rule at once, so there is no separate save step.
 */
public class UpdateAttendanceRuleActivity extends AddAttendanceRuleActivity {
    @BindView(R.id.btn_delete_attendance_rule)
    View btn_delete_attendance_rule;
    private int setId;

    /**
     * Changes have already been sent by the refresh callbacks, so the post button only closes the
     * screen.
     */
    @Override
    @OnClick(R.id.btn_post_attendance_rule)
    public void onRulePostClick() {
        MethodBeat.i(76376);
        finish();
        MethodBeat.o(76376);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(76377);
        super.onCreate(savedInstanceState);
        // After recreation the rule id comes from saved state, otherwise from the launch extras. A
        // missing "set_id_extra" key reads as 0.
        if (savedInstanceState != null) {
            this.setId = savedInstanceState.getInt("set_id_extra");
        } else {
            this.setId = getIntent().getExtras().getInt("set_id_extra");
        }
        if (NetworkUtils.isNetworkAvailable(this)) {
            showLoadingDialog();
        } else {
            ToastUtils.show(this, getResources().getString(R.string.aqv));
            finish();
        }
        this.memberManager.fetchById(this.setId);
        // The delete button is made visible for every titleNumber except 1.
        if (this.titleNumber != 1) {
            this.btn_delete_attendance_rule.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(76377);
    }

    /**
     * Handles both update and delete results. The loading dialog is hidden and an EmptyEvent is
     * posted on every path.
     */
    public void onEventMainThread(SetResultEvent event) {
        MethodBeat.i(76378);
        hideLoadDialog();
        if (event.getState() == 1) {
            if (event.isDelete()) {
                ToastUtils.show(this, event.getMessage());
                onRuleDeleted();
            } else {
                // A successful update may carry a different set id. Later posts and deletes use
                // it.
                this.setId = event.getSetId();
            }
        } else if (event.getErrorCode() == 30013) {
            // Error 30013 asks for confirmation; accepting resends the rule with isDo set to 1.
            new AlertDialog.Builder(this).setMessage(R.string.apk).setPositiveButton(R.string.apj, (dialog, which) -> onPostConfirmed(dialog, which)).setNegativeButton(R.string.a6l, null).show();
        } else {
            ToastUtils.showError(this, event.getErrorCode(), event.getMessage());
        }
        EventBus.getDefault().post(new EmptyEvent());
        MethodBeat.o(76378);
    }

    private void onPostConfirmed(DialogInterface dialog, int action) {
        MethodBeat.i(76389);
        postRule(1);
        MethodBeat.o(76389);
    }

    @Override
    public void onRuleLoaded(AttendanceSetting rule) {
        MethodBeat.i(76379);
        // Base fields are filled first. The fields set here are the ones buildRule reads for every
        // later postRule.
        super.onRuleLoaded(rule);
        hideLoadDialog();
        this.contactSelection = rule.getActionMembers();
        this.tv_rule_address.setText(rule.getAddress());
        // Shows the users text when it is non-empty, else the categories text, else null. Example:
        // users "" and categories "Sales" shows "Sales".
        String members = TextUtils.isEmpty(rule.getActionUsers()) && TextUtils.isEmpty(rule.getActionCates()) ? null : TextUtils.isEmpty(rule.getActionUsers()) ? rule.getActionCates() : rule.getActionUsers();
        showApplicableUsers(members, true);
        this.workDays = rule.getWorkDay();
        this.tv_week_time.setText(rule.getWorkDayText());
        AttendanceSetting.WorkTimes workTimes = rule.getWorkTimes();
        this.workStartHour = workTimes.getBeginHour();
        this.workStartMinute = workTimes.getBeginMinute();
        this.workEndHour = workTimes.getEndHour();
        this.workEndMinute = workTimes.getEndMinute();
        this.restStartHour = workTimes.getRestBeginHour();
        this.restStartMinute = workTimes.getRestBeginMinute();
        this.restEndHour = workTimes.getRestEndHour();
        this.restEndMinute = workTimes.getRestEndMinute();
        this.tv_day_time.setText(formatTime(this.workStartHour, this.workStartMinute, this.workEndHour, this.workEndMinute));
        this.tv_reset_time.setText(formatTime(this.restStartHour, this.restStartMinute, this.restEndHour, this.restEndMinute));
        this.officeLocation = new OfficeLocation(rule.getLatitude(), rule.getLongitude(), rule.getAddress());
        MethodBeat.o(76379);
    }

    @Override
    public void refreshTimeText() {
        MethodBeat.i(76380);
        // The base class updates the text first, then the full rule is resent. -1 leaves isDo
        // unset.
        super.refreshTimeText();
        postRule(-1);
        MethodBeat.o(76380);
    }

    @Override
    public void refreshWeekText() {
        MethodBeat.i(76381);
        super.refreshWeekText();
        postRule(-1);
        MethodBeat.o(76381);
    }

    @Override
    public void refreshAddressText() {
        MethodBeat.i(76382);
        super.refreshAddressText();
        postRule(-1);
        MethodBeat.o(76382);
    }

    @Override
    public void onContactsUpdated() {
        MethodBeat.i(76383);
        super.onContactsUpdated();
        postRule(-1);
        MethodBeat.o(76383);
    }

    /**
     * An isDo of -1 means no isDo is put on the request; any other value is sent as is. When
     * buildRule returns null, nothing is sent and only a toast is shown.
     */
    private void postRule(int isDo) {
        MethodBeat.i(76384);
        showLoadingDialog();
        AttendanceSetting setting = buildRule();
        if (setting == null) {
            hideLoadDialog();
            ToastUtils.showResString(this, R.string.w6, new Object[0]);
        } else {
            // The rule id goes out as the site id in string form, for example 42 becomes "42".
            setting.setSiteId(String.valueOf(this.setId));
            if (isDo != -1) {
                setting.setIsDo(isDo);
            }
            this.memberManager.removeEntry(setting);
        }
        MethodBeat.o(76384);
    }

    @OnClick({2131296574})
    public void onDeleteClick() {
        MethodBeat.i(76385);
        if (NetworkUtils.isNetworkAvailable(this)) {
            new AlertDialog.Builder(this).setMessage(R.string.au9).setPositiveButton(R.string.c0_, (dialog, which) -> onDeleteConfirmed(dialog, which)).setNegativeButton(R.string.a6l, null).show();
        } else {
            ToastUtils.show(this, getResources().getString(R.string.aqv));
        }
        MethodBeat.o(76385);
    }

    /** A deleted rule has nothing left to edit, so the screen closes. */
    private void onRuleDeleted() {
        finish();
    }

    private void onDeleteConfirmed(DialogInterface dialog, int action) {
        MethodBeat.i(76388);
        // The result comes back through onEventMainThread with isDelete set. That path shows the
        // message and calls onRuleDeleted.
        this.memberManager.deleteMember(this.setId);
        MethodBeat.o(76388);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(76386);
        super.onSaveInstanceState(outState);
        // Saves setId, including a value replaced by a successful update, so onCreate can restore
        // it.
        outState.putInt("set_id_extra", this.setId);
        MethodBeat.o(76386);
    }

    /**
     * The bundle must hold "set_id_extra" with the rule's id.
     */
    public static void launch(Context context, Bundle bundle) {
        MethodBeat.i(76387);
        Intent intent = new Intent(context, UpdateAttendanceRuleActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        MethodBeat.o(76387);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
