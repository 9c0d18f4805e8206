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
 * Screen with two SMS notification switches, task and calendar. It keeps no state of its own; the
 * switches are the only record.
 */
public class SmsNotifyActivity extends MVPBaseActivity implements ListView2, AlbumView {
    @BindView(R.id.cs_task_switch)
    CustomSwitchSettingView taskSwitch;

    @BindView(R.id.cs_calendar_switch)
    CustomSwitchSettingView calendarSwitch;


    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(76356);
        SettingsLoader mPresenter = createSettingsLoader();
        MethodBeat.o(76356);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(76350);
        super.onCreate(savedInstanceState);
        showLoadDialog();
        // Listeners are attached before the settings load, so applying the loaded values in
        // onMeEvent also calls postSetting for each switch.
        initListeners();
        ((SettingsLoader) presenter).loadSettings();
        MethodBeat.o(76350);
    }

    private void initListeners() {
        MethodBeat.i(76351);
        taskSwitch.setOnCheckedChangeListener(isChecked -> onTaskSmsChanged(isChecked));
        calendarSwitch.setOnCheckedChangeListener(isChecked -> onCalendarSmsChanged(isChecked));
        MethodBeat.o(76351);
    }

    private void onTaskSmsChanged(boolean isChecked) {
        MethodBeat.i(76358);
        ((SettingsLoader) presenter).postSetting("task_sms", isChecked ? 1 : 0);
        MethodBeat.o(76358);
    }

    private void onCalendarSmsChanged(boolean isChecked) {
        MethodBeat.i(76357);
        ((SettingsLoader) presenter).postSetting("calendar_sms", isChecked ? 1 : 0);
        MethodBeat.o(76357);
    }

    protected SettingsLoader createSettingsLoader() {
        MethodBeat.i(76352);
        SettingsLoader settingsLoader = new SettingsLoader();
        MethodBeat.o(76352);
        return settingsLoader;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showSettings(NotificationSettings settings) {
        MethodBeat.i(76353);
        dismissLoadDialog();
        if (!settings.isSuccess()) {
            finish();
            MethodBeat.o(76353);
            return;
        }
        String calendarSms = settings.getCalendarSms();
        String taskSms = settings.getTaskSms();
        // A switch turns on only when the value is the string "1". A null or any other string
        // leaves it off.
        taskSwitch.setChecked("1".equals(taskSms));
        calendarSwitch.setChecked("1".equals(calendarSms));
        MethodBeat.o(76353);
    }

    @Override
    public void showText(TextFlagResult textFlagResult) {
        MethodBeat.i(76354);
        if (textFlagResult == null) {
            MethodBeat.o(76354);
            return;
        }
        // 保存失败时还原开关状态并提示
        if (!textFlagResult.isSuccess()) {
            if (TextUtils.equals("task_sms", textFlagResult.getText())) {
                taskSwitch.setChecked(!taskSwitch.isChecked());
            } else if (TextUtils.equals("calendar_sms", textFlagResult.getText())) {
                calendarSwitch.setChecked(!calendarSwitch.isChecked());
            }
            // The application context is used so the toast does not hold a reference to this
            // activity.
            ToastUtils.show(getApplicationContext(), textFlagResult.getMessage());

        }
        MethodBeat.o(76354);
    }

    public static void start(Context context) {
        MethodBeat.i(76355);
        Intent intent = new Intent(context, SmsNotifyActivity.class);
        context.startActivity(intent);
        MethodBeat.o(76355);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ge;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.cvm;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
