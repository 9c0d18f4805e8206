package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.NotificationSettings;
import com.melverel.cloudoffice.UI.Me.entity.TextFlagResult;
import com.melverel.cloudoffice.UI.Me.presenter.impl.SettingsLoader;
import com.melverel.cloudoffice.UI.Me.view2.AlbumView;
import com.melverel.cloudoffice.UI.Me.view2.ListView2;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

/**
 * Screen with three signature switches (task, calendar, contacts). Each field holds 1 for shown
 * and 0 for hidden, and mirrors its switch.
 */
public class SignatureSettingActivity extends MVPBaseActivity implements ListView2, AlbumView {


    /**
     * 任务署名
     */
    @BindView(R.id.signature_task)
    CustomSwitchSettingView mSignatureTask;

    /**
     * 日历
     */
    @BindView(R.id.signature_calendar)
    CustomSwitchSettingView mSignatureCalendar;

    /**
     * 通讯录
     */
    @BindView(R.id.signature_contact_personal_info)
    CustomSwitchSettingView mSignatureContactPersonalInfo;

    /**
     * 当前 是否 显示 署名 状态
     * 默认任务不显示
     */
    private int taskSignState = 0;

    /**
     * 默认日历显示
     **/
    private int calendarSignState = 1;

    /**
     * 默认通讯录显示
     */
    private int memberSignState = 1;


    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(75219);
        SettingsLoader mPresenter = createSettingsLoader();
        MethodBeat.o(75219);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75211);
        super.onCreate(savedInstanceState);
        ((SettingsLoader) presenter).loadSettings();
        // Shows the default states (task off, calendar and contacts on) until onMeEvent applies
        // the loaded values.
        applySwitchStates(taskSignState, calendarSignState, memberSignState);
        showLoadDialog();
        // Listeners are attached after the first applySwitchStates, so setting the defaults does
        // not post a change.
        initListeners();
        MethodBeat.o(75211);
    }

    protected SettingsLoader createSettingsLoader() {
        MethodBeat.i(75212);
        SettingsLoader settingsLoader = new SettingsLoader();
        MethodBeat.o(75212);
        return settingsLoader;
    }

    /**
     * Only the value 1 turns a switch on. Any other value the server sends, 2 for example, shows
     * as off.
     */
    private void applySwitchStates(int taskSignState, int calendarSignState, int memberSignState) {
        MethodBeat.i(75213);
        mSignatureTask.setChecked(taskSignState == 1);

        mSignatureCalendar.setChecked(calendarSignState == 1);

        mSignatureContactPersonalInfo.setChecked(memberSignState == 1);
        MethodBeat.o(75213);
    }

    private void initListeners() {
        MethodBeat.i(75214);
        mSignatureTask.setOnCheckedChangeListener(isChecked -> onTaskSignChanged(isChecked));
        mSignatureCalendar.setOnCheckedChangeListener(isChecked -> onCalendarSignChanged(isChecked));
        mSignatureContactPersonalInfo.setOnCheckedChangeListener(isChecked -> onMemberSignChanged(isChecked));
        MethodBeat.o(75214);
    }

    /**
     * The setting key sent here must equal the key matched in onSettingChanged, or a failed save
     * is never rolled back.
     */
    private void onTaskSignChanged(boolean isChecked) {
        MethodBeat.i(75222);
        taskSignState = isChecked ? 1 : 0;
        saveSignSetting("task_sign", taskSignState);
        MethodBeat.o(75222);
    }

    private void onCalendarSignChanged(boolean isChecked) {
        MethodBeat.i(75221);
        calendarSignState = isChecked ? 1 : 0;
        saveSignSetting("cal_sign", calendarSignState);
        MethodBeat.o(75221);
    }

    private void onMemberSignChanged(boolean isChecked) {
        MethodBeat.i(75220);
        memberSignState = isChecked ? 1 : 0;
        saveSignSetting("member_sign", memberSignState);
        MethodBeat.o(75220);
    }

    /**
     * Sends one key with a value of 0 or 1. If there is no presenter, nothing is sent and the
     * local state keeps the new value.
     */
    private void saveSignSetting(String type, int value) {
        MethodBeat.i(75215);
        if (presenter != null) {
            ((SettingsLoader) presenter).postSetting(type, value);
        }
        MethodBeat.o(75215);
    }


    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showSettings(NotificationSettings settings) {
        MethodBeat.i(75216);
        dismissLoadDialog();
        if (settings == null) {
            MethodBeat.o(75216);
            return;
        }
        if (settings.isSuccess()) {
            taskSignState = settings.getTaskSign();
            calendarSignState = settings.getCalSign();
            memberSignState = settings.getMemberSign();
            applySwitchStates(taskSignState, calendarSignState, memberSignState);
        } else {
            ToastUtils.show(this, settings.getMessage());
            finish();
        }
        MethodBeat.o(75216);
    }

    @Override
    public void showText(TextFlagResult textFlagResult) {
        MethodBeat.i(75217);
        if (textFlagResult == null) {
            MethodBeat.o(75217);
            return;
        }
        // 保存失败时还原开关状态
        if (!textFlagResult.isSuccess()) {
            if (TextUtils.equals("task_sign", textFlagResult.getText())) {
                // The state is computed from the inverted switch before the switch is flipped
                // back, so the field matches the restored switch. For example, if the switch is on
                // after a failed save, the state becomes 0 and the switch turns off.
                taskSignState = !mSignatureTask.isChecked() ? 1 : 0;
                mSignatureTask.setChecked(!mSignatureTask.isChecked());
            } else if (TextUtils.equals("cal_sign", textFlagResult.getText())) {
                calendarSignState = !mSignatureCalendar.isChecked() ? 1 : 0;
                mSignatureCalendar.setChecked(!mSignatureCalendar.isChecked());
            } else if (TextUtils.equals("member_sign", textFlagResult.getText())) {
                memberSignState = !mSignatureContactPersonalInfo.isChecked() ? 1 : 0;
                mSignatureContactPersonalInfo.setChecked(!mSignatureContactPersonalInfo.isChecked());
            }

        }
        MethodBeat.o(75217);
    }

    public static void start(Context context) {
        MethodBeat.i(75218);
        Intent intent = new Intent(context, SignatureSettingActivity.class);
        context.startActivity(intent);
        MethodBeat.o(75218);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gd;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.cvd;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
