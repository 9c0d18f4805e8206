package com.melverel.cloudoffice.UI.Attend.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.model.RemindSettings;
import com.melverel.cloudoffice.UI.Attend.model.StringResponse;
import com.melverel.cloudoffice.UI.Attend.presenter.ReportPresenter;
import com.melverel.cloudoffice.UI.Attend.presenter.SummaryContract;
import com.melverel.cloudoffice.UI.Attend.view.OptionPickerDialog;
import com.melverel.cloudoffice.Util.ErrorLogger;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.setting.CustomSettingView;

/**
 * Edits the punch-in and punch-out reminders. The pickers choose list indices, and saving maps
 * those indices to values.
 */
public class AttendReminderSettingActivity extends AttendBaseActivity implements SummaryContract.SummaryView {

    private SummaryContract.SummaryPresenter presenter;

    @BindView(R.id.down_notify)
    CustomSettingView downNotify;

    /**
     * upNotifyIndex indexes both the label array c3 and the value array c4; downNotifyIndex does
     * the same for a7 and a8. Each pair must stay aligned and equal in length.
     */
    private int upNotifyIndex;

    private int downNotifyIndex;

    @BindView(R.id.up_notify)
    CustomSettingView upNotify;

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(69419);
        super.onCreate(bundle);
        // The current settings are requested as soon as the screen is created, using the gid
        // already loaded by the base class.
        this.presenter = new ReportPresenter(this, this);
        Logger.debug("AttendReminderSettingActivity", "当前gid=" + this.gid);
        this.presenter.loadSummary(this.gid);
        MethodBeat.o(69419);
    }

    @Override
    protected void loadGid(Intent intent, Bundle bundle) {
        MethodBeat.i(69420);
        super.loadGid(intent, bundle);
        MethodBeat.o(69420);
    }

    @Override
    protected void initData(Bundle bundle) {
        MethodBeat.i(69421);
        // Hides the arrow on both rows.
        this.upNotify.setArrowVisible(View.GONE);
        this.downNotify.setArrowVisible(View.GONE);
        MethodBeat.o(69421);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(69422);
        getMenuInflater().inflate(R.menu.s, menu);
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(69422);
        return onCreateOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        MethodBeat.i(69423);
        // action_ok saves, and the event is still passed to super afterwards.
        if (menuItem.getItemId() == R.id.action_ok) {
            saveSettings();
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
        MethodBeat.o(69423);
        return onOptionsItemSelected;
    }

    @OnClick({R.id.up_notify, R.id.down_notify})
    public void onClick(View view) {
        MethodBeat.i(69424);
        switch (view.getId()) {
            case R.id.down_notify /* 2131297278 */:
                // Preselects the row's current label. The second entry of findLabelIndices is used
                // for the down label, the first for the up label.
                showPicker(R.array.a7, RemindSettings.findLabelIndices("", this.downNotify.getSubTitle())[1], (i, str) -> onDownPicked(i, str));
                break;
            case R.id.up_notify /* 2131301326 */:
                showPicker(R.array.c3, RemindSettings.findLabelIndices(this.upNotify.getSubTitle(), "")[0], (i, str) -> onUpPicked(i, str));
                break;
        }
        MethodBeat.o(69424);
    }

    /**
     * The index is recorded even when the label is empty. An empty label leaves the shown subtitle
     * unchanged.
     */
    private void onUpPicked(int i, String str) {
        MethodBeat.i(69435);
        this.upNotifyIndex = i;
        if (!TextUtils.isEmpty(str)) {
            this.upNotify.setSubTitle(str);
        }
        MethodBeat.o(69435);
    }

    private void onDownPicked(int i, String str) {
        MethodBeat.i(69434);
        this.downNotifyIndex = i;
        if (!TextUtils.isEmpty(str)) {
            this.downNotify.setSubTitle(str);
        }
        MethodBeat.o(69434);
    }

    private void saveSettings() {
        MethodBeat.i(69425);
        // c4 and a8 hold the values for the labels at the same index in c3 and a7. An index past
        // the end of either array throws ArrayIndexOutOfBoundsException.
        int[] intArray = getResources().getIntArray(R.array.c4);
        int[] intArray2 = getResources().getIntArray(R.array.a8);
        // The save request goes through loadSummaryRange, and its reply arrives in
        // showSummaryItem.
        this.presenter.loadSummaryRange(this.gid, intArray[this.upNotifyIndex], intArray2[this.downNotifyIndex]);
        MethodBeat.o(69425);
    }

    private void showPicker(int i, int i2, OptionPickerDialog.OnPickListener onPickListener) {
        MethodBeat.i(69426);
        // No picker is shown once the activity is finishing, so no dialog is attached to a window
        // being torn down.
        if (isFinishing()) {
            MethodBeat.o(69426);
            return;
        }
        OptionPickerDialog optionPickerDialog = new OptionPickerDialog(this, i);
        optionPickerDialog.setOnPickListener(onPickListener);
        optionPickerDialog.setSelectedIndex(i2);
        optionPickerDialog.show();
        MethodBeat.o(69426);
    }

    public static void start(Context context, String str) {
        MethodBeat.i(69427);
        Intent intent = new Intent(context, AttendReminderSettingActivity.class);
        intent.putExtra("attend_gid", str);
        context.startActivity(intent);
        MethodBeat.o(69427);
    }

    /**
     * On success the screen shows a toast and closes. On failure it shows a toast and stays open,
     * keeping the picked values for another try.
     */
    @Override
    public void showSummaryItem(StringResponse stringResponse) {
        MethodBeat.i(69428);
        if (stringResponse.isSuccess()) {
            ToastUtils.showResString(this, R.string.vo, new Object[0]);
            finish();
        } else {
            ToastUtils.showResString(this, R.string.vn, new Object[0]);
        }
        MethodBeat.o(69428);
    }

    @Override
    public void showSummaryError(StringResponse stringResponse) {
        MethodBeat.i(69429);
        ErrorLogger.error(stringResponse.getMessage());
        MethodBeat.o(69429);
    }

    /**
     * Both the subtitles and the indices come from the server reply, so saving right away sends
     * back the values shown.
     */
    @Override
    public void showSummaryDetail(RemindSettings remindSettings) {
        MethodBeat.i(69430);
        this.upNotify.setSubTitle(remindSettings.punchInLabel);
        this.downNotify.setSubTitle(remindSettings.punchOutLabel);
        this.upNotifyIndex = remindSettings.punchInIndex;
        this.downNotifyIndex = remindSettings.punchOutIndex;
        MethodBeat.o(69430);
    }

    @Override
    public void showSummaryDetailError(RemindSettings remindSettings) {
        MethodBeat.i(69431);
        ToastUtils.show(this, remindSettings.getErrorMessage());
        MethodBeat.o(69431);
    }

    @Override
    public void setLoading(boolean z) {
        MethodBeat.i(69432);
        if (z) {
            showLoadDialog();
        } else {
            hideLoading3();
        }
        MethodBeat.o(69432);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.di;
    }

    @Override
    public void setPresenter(SummaryContract.SummaryPresenter summaryPresenter) {
    }

    @Override
    protected int getTitleResId() {
        return R.string.uo;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        MethodBeat.at(this, hasWindowFocus);
    }
}
