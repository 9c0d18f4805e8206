package com.melverel.cloudoffice.UI.Message.Fragment;

import com.jakewharton.rxbinding.view.RxView;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.ViewHolder;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.ExportMsgRecordsActivity;
import com.melverel.cloudoffice.UI.Message.presenter2.MessageActionContract;
import com.melverel.cloudoffice.UI.Message.presenter2.RecentContract;
import com.melverel.cloudoffice.UI.Message.presenter3.MessageActionPresenter;
import com.melverel.cloudoffice.UI.Message.api.CompositeConversationService;
import com.melverel.cloudoffice.UI.Message.api.response.ChatSettingResponse;
import com.melverel.cloudoffice.UI.Message.api.response.FlagResponse;
import com.melverel.cloudoffice.UI.Message.api.impl.ChatSessionApi;
import com.melverel.cloudoffice.UI.Message.presenter.OrgContactsPresenter;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSetting;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSettingResponse;
import com.melverel.cloudoffice.UI.user.setting.presenter.SettingPresenter;
import com.melverel.cloudoffice.UI.user.setting.presenter.UserSettingContract;
import com.melverel.cloudoffice.UI.user.setting.repository.CompositeSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.ContextSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.LocalSettingRepository;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.setting.CustomSettingView;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;
import com.melverel.ohdroid.timepickerlibrary.view.TimeCircleHourAndMinFragment;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class MsgNoticeSettingFragment extends MVPBaseFragment {
    // Comma-separated reminder types: 1 transaction, 2 calendar, 3 news, 4 system
    private String selectedTypes = "";

    @OnClick({R.id.more})
    public void goToSystemSetting() {
        try {
            // This opens the system page for this app's details. If no activity can handle it, the
            // exception is only printed.
            Uri packageURI = Uri.parse("package:" + context.getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @BindView(R.id.start_time)
    CustomSettingView start_time;
    @BindView(R.id.end_time)
    CustomSettingView end_time;
    @BindView(R.id.ll_system_notify)
    View ll_system_notify;

    UserSettingContract.UserSettingView settingView;


    @BindView(R.id.loading_view)
    View loading;
    @BindView(R.id.new_msg_notice)
    CustomSwitchSettingView mNewMsgNoticePref;
    @BindView(R.id.affair_voice)
    CustomSwitchSettingView mAffairVoicePref;
    @BindView(R.id.schedule_shake)
    CustomSwitchSettingView mScheduleShakePref;
    @BindView(R.id.ringtone)
    CustomSwitchSettingView mRingtonePref;
    @BindView(R.id.shake)
    CustomSwitchSettingView mShakePref;
    @BindView(R.id.msg_notice_notification)
    CustomSwitchSettingView mMsgContentNotice;
    @BindView(R.id.no_disturb_mode)
    CustomSwitchSettingView mNoDisturbPref;
    @BindView(R.id.read_receipt)
    CustomSwitchSettingView mReadReceiptPref;
    @BindView(R.id.msg_setting_root)
    View msg_setting_root;
    @BindView(R.id.mask_time_picker)
    View mTimeMaskView;
    @BindView(R.id.msg_manage)
    CustomSettingView msg_manage;

    @BindView(R.id.msg_notice_remind)
    CustomSwitchSettingView mMsgNoticeRemind;

    @BindView(R.id.cb_calendar)
    CheckBox cbCalendar;
    @BindView(R.id.cb_transaction)
    CheckBox cbTransaction;
    @BindView(R.id.cb_system)
    CheckBox cbSystem;
    @BindView(R.id.cb_news)
    CheckBox cbNews;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.start_line)
    View mStartLine;
    @BindView(R.id.end_line)
    View mEndLine;

    DialogPlus actionSheet;

    private Context context;


    @Override
    protected MvpPresenter createPresenter() {
        return createOrgPresenter();
    }

    @Override
    protected boolean needsPresenter() {
        return false;
    }

    protected OrgContactsPresenter createOrgPresenter() {
        return null;
    }

    private UserSettingContract.UserSettingPresenter createUserSettingSubjectWrapper() {
        return new UserSettingContract.PresenterWrapper() {
            @Override
            public void setSaveEnabled(boolean enabled) {

            }

            @Override
            public void showDetail(NoticeSettingResponse response) {

            }

            @Override
            public void showLoadedDetail(boolean fromServer, NoticeSetting model) {
                // This keeps the last known type list, from the server or from local storage, so
                // the checkbox handlers can add or remove a single type from it. The widgets are
                // only overwritten with server data.
                selectedTypes = model.getMsgNoticeRemind();
                if (fromServer) {
                    applySetting(model);
                }
                // The time rows follow the do-not-disturb switch, and they can be edited only
                // while new-message notices are on. Both rules are applied again after every load.
                setTimeVisible(mNoDisturbPref.isChecked());
                setTimeEnabled(mNewMsgNoticePref.isChecked());
            }

            @Override
            public void showDetailError(int error, String msg, NoticeSetting old) {
                ToastUtils.show(getActivity(), msg);
            }

            @Override
            public void setBusy(boolean busy) {

            }

            @Override
            public void showDetailResponseError(int error, String msg, NoticeSettingResponse response) {
                ToastUtils.show(getActivity(), msg);
                hideLoading();
            }

            @Override
            public void setPresenter(UserSettingContract.UserSettingView view) {
                settingView = view;
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loading.setVisibility(View.GONE);
    }

    private UserSettingContract.UserSettingPresenter userSettingPresenter = createUserSettingSubjectWrapper();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Settings come from a composite of a context repository and a local repository. The
        // presenter reports through userSettingPresenter, whose setView replaces settingView.
        CompositeSettingRepository compositeSettingRepository = new CompositeSettingRepository(new ContextSettingRepository(getActivity()), new LocalSettingRepository());
        settingView = new SettingPresenter(userSettingPresenter, compositeSettingRepository);
        CompositeConversationService service = new CompositeConversationService(new ChatSessionApi(getActivity()), null);
        messagePresenter = new MessageActionPresenter(recentView, service);
        messagePresenter.loadAll();
        bindListeners();
        // The loading view is asked for after the listeners are bound. It is hidden only when a
        // save fails.
        showLoading();
    }


    @Override
    public int getLayoutId() {
        return R.layout.q8;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On tablets the settings block gets a 12dp top margin, for example density 2.0 gives
        // 24px, and the divider and system notification row are hidden.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) msg_setting_root.getLayoutParams();
        if (DisplayUtil.isTablet(context)) {
            params.topMargin = (int) (DisplayUtil.getDensity(context) * 12.0F);
            divider.setVisibility(View.GONE);
            ll_system_notify.setVisibility(View.GONE);

        } else {
            params.topMargin = 0;
            divider.setVisibility(View.VISIBLE);
            ll_system_notify.setVisibility(View.VISIBLE);
        }
        msg_setting_root.setLayoutParams(params);

    }

    @Override
    public void onAttach(Context context) {
        // The context is stored before super runs, so it is there for the tablet check in
        // onResume.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        settingView.destroy();
        if (messagePresenter != null) {
            messagePresenter.destroy();
        }
    }

    public void showLoading() {
        settingView.showLoading();
    }

    public void hideLoading() {
        settingView.hideLoading();
    }

    /**
     * Each change sends a NoticeSetting that has only the changed field set.
     */
    private void saveSetting(NoticeSetting setting) {
        settingView.showSettingsDetail(context, setting);
    }

    private void bindListeners() {
        mNewMsgNoticePref.setOnCheckedChangeListener(this::onNewMsgNoticeChanged);
        mRingtonePref.setOnCheckedChangeListener(this::onRingtoneChanged);
        mAffairVoicePref.setOnCheckedChangeListener(this::onAffairVoiceChanged);
        mShakePref.setOnCheckedChangeListener(this::onShakeChanged);
        mScheduleShakePref.setOnCheckedChangeListener(this::onScheduleShakeChanged);
        mMsgContentNotice.setOnCheckedChangeListener(this::onMsgContentChanged);
        mNoDisturbPref.setOnCheckedChangeListener(this::onNoDisturbChanged);
        mMsgNoticeRemind.setOnCheckedChangeListener(this::onMsgNoticeRemindChanged);

        cbTransaction.setOnCheckedChangeListener(this::onTransactionChanged);
        cbCalendar.setOnCheckedChangeListener(this::onCalendarChanged);
        cbNews.setOnCheckedChangeListener(this::onNewsChanged);
        cbSystem.setOnCheckedChangeListener(this::onSystemChanged);

        mReadReceiptPref.setOnCheckedChangeListener(this::onReadReceiptChanged);

        // Throttled click on the message management entry
        RxView.clicks(msg_manage)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(this::onExportClicked);
    }

    private void onNewMsgNoticeChanged(boolean checked) {
        NoticeSetting setting = new NoticeSetting();
        setting.setNewMsgNotify(checked);
        saveSetting(setting);
        updateSwitchStates();
    }

    private void onRingtoneChanged(boolean checked) {
        NoticeSetting setting = new NoticeSetting();
        setting.setVoice(checked);
        saveSetting(setting);
        // Affair voice can only be switched when ringtone is on and the transaction type is
        // ticked.
        if (checked) {
            mAffairVoicePref.setSwitchEnable(cbTransaction.isChecked());
        } else {
            mAffairVoicePref.setSwitchEnable(false);
        }
    }

    private void onAffairVoiceChanged(boolean checked) {
        NoticeSetting setting = new NoticeSetting();
        setting.setVoiceAffair(checked);
        saveSetting(setting);
    }

    private void onShakeChanged(boolean checked) {
        NoticeSetting setting = new NoticeSetting();
        setting.setVibrationMsg(checked);
        saveSetting(setting);
    }

    private void onScheduleShakeChanged(boolean checked) {
        NoticeSetting setting = new NoticeSetting();
        setting.setVibrationSchedule(checked);
        saveSetting(setting);
    }

    private void onMsgContentChanged(boolean checked) {
        NoticeSetting setting = new NoticeSetting();
        setting.setShowMsgNotifyContent(checked);
        saveSetting(setting);
    }

    private void onNoDisturbChanged(boolean checked) {
        NoticeSetting setting = new NoticeSetting();
        setting.setDoNotDisturb(checked);
        saveSetting(setting);
        setTimeVisible(checked);
    }

    private void onMsgNoticeRemindChanged(boolean checked) {
        // Without a network the switch is put back and nothing is saved. setChecked(!checked) runs
        // this listener again with the old value, and in that pass the network check fails once
        // more, so no save happens.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            mMsgNoticeRemind.setChecked(!checked);
            ToastUtils.showNoNetwork(getContext());
            return;
        }

        // Turning the master reminder off clears every type and saves an empty list. The checkbox
        // listeners return early here, because these setChecked calls are not presses, so
        // selectedTypes is not rebuilt from them.
        if (!checked) {
            NoticeSetting setting = new NoticeSetting();
            setting.setMsgNoticeRemind("");
            selectedTypes = "";

            cbTransaction.setChecked(false);
            cbCalendar.setChecked(false);
            cbNews.setChecked(false);
            cbSystem.setChecked(false);

            mAffairVoicePref.setSwitchEnable(false);
            mScheduleShakePref.setSwitchEnable(false);

            saveSetting(setting);

        } else {
            // Turning reminders on ticks all four types and saves the full list "1,2,3,4" in one
            // request. selectedTypes is set to the same full list.
            cbTransaction.setChecked(true);
            cbCalendar.setChecked(true);
            cbNews.setChecked(true);
            cbSystem.setChecked(true);
            mAffairVoicePref.setSwitchEnable(true);
            mScheduleShakePref.setSwitchEnable(true);
            updateSwitchStates();

            NoticeSetting setting = new NoticeSetting();
            selectedTypes = "1,2,3,4";
            setting.setMsgNoticeRemind("1,2,3,4");
            saveSetting(setting);
        }
    }

    private void onTransactionChanged(CompoundButton buttonView, boolean isChecked) {
        // Only react to changes made by the user
        if (!buttonView.isPressed()) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            cbTransaction.setChecked(!isChecked);
            ToastUtils.showNoNetwork(getContext());
            return;
        }

        NoticeSetting setting = new NoticeSetting();
        // Ticking transaction also turns on affair voice and saves that in the same request as the
        // new type list.
        if (isChecked) {
            mAffairVoicePref.setChecked(true);
            setting.setVoiceAffair(true);
            if (TextUtils.isEmpty(selectedTypes)) {
                selectedTypes = "1";
            } else {
                selectedTypes += ",1";
            }
        } else {

            if (!TextUtils.isEmpty(selectedTypes)) {
                // Removing type 1: if the last comma-separated character is "1" (the type sits at
                // the end), cut it with its leading comma, e.g. "2,1" -> "2". The length check
                // catches a list of just "1". Otherwise the type is in front of a comma, so "1,"
                // is cut, e.g. "1,3" -> "3". These checks look at single characters, so they hold
                // only while every type is one digit.
                if (selectedTypes.indexOf("1") == selectedTypes.length() - 1) {
                    if (selectedTypes.length() == 1) {
                        selectedTypes = "";
                    } else {
                        selectedTypes = selectedTypes.substring(0, selectedTypes.length() - 2);
                    }

                } else {
                    selectedTypes = selectedTypes.replace("1,", "");
                }
            }
        }

        // The master reminder switch is updated before updateSwitchStates, because the enabled
        // states depend on the checkbox values that are already set.
        updateMsgNoticeRemind();
        updateSwitchStates();

        setting.setMsgNoticeRemind(selectedTypes);
        saveSetting(setting);
    }

    private void onCalendarChanged(CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed()) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            cbCalendar.setChecked(!isChecked);
            ToastUtils.showNoNetwork(getContext());
            return;
        }

        NoticeSetting setting = new NoticeSetting();
        // Ticking calendar also turns on schedule shake, in the same way that transaction turns on
        // affair voice.
        if (isChecked) {
            mScheduleShakePref.setChecked(true);
            setting.setVibrationSchedule(true);
            if (TextUtils.isEmpty(selectedTypes)) {
                selectedTypes = "2";
            } else {
                selectedTypes += ",2";
            }
        } else {

            if (!TextUtils.isEmpty(selectedTypes)) {
                // Same removal rule as for type 1, applied to "2": "1,2" -> "1" at the end, "2,3"
                // -> "3" elsewhere, and a lone "2" becomes the empty string.
                if (selectedTypes.indexOf("2") == selectedTypes.length() - 1) {
                    if (selectedTypes.length() <= 1) {
                        selectedTypes = "";
                    } else {
                        selectedTypes = selectedTypes.substring(0,
                                selectedTypes.length() - 2);
                    }

                } else {
                    selectedTypes = selectedTypes.replace("2,", "");
                }
            }
        }

        updateMsgNoticeRemind();
        updateSwitchStates();

        setting.setMsgNoticeRemind(selectedTypes);
        saveSetting(setting);
    }

    private void onNewsChanged(CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed()) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            cbNews.setChecked(!isChecked);
            ToastUtils.showNoNetwork(getContext());
            return;
        }

        if (isChecked) {
            if (TextUtils.isEmpty(selectedTypes)) {
                selectedTypes = "3";
            } else {
                selectedTypes += ",3";
            }
        } else {

            if (!TextUtils.isEmpty(selectedTypes)) {
                // Same removal rule for "3": a trailing ",3" is cut as two characters, otherwise
                // "3," is replaced. A lone "3" becomes the empty string.
                if (selectedTypes.indexOf("3") == selectedTypes.length() - 1) {
                    if (selectedTypes.length() == 1) {
                        selectedTypes = "";
                    } else {
                        selectedTypes = selectedTypes.substring(0,
                                selectedTypes.length() - 2);
                    }

                } else {
                    selectedTypes = selectedTypes.replace("3,", "");
                }
            }

        }

        updateMsgNoticeRemind();

        NoticeSetting setting = new NoticeSetting();
        setting.setMsgNoticeRemind(selectedTypes);
        saveSetting(setting);
    }

    private void onSystemChanged(CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed()) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            cbSystem.setChecked(!isChecked);
            ToastUtils.showNoNetwork(getContext());
            return;
        }


        if (isChecked) {
            if (TextUtils.isEmpty(selectedTypes)) {
                selectedTypes = "4";
            } else {
                selectedTypes += ",4";
            }
        } else {

            if (!TextUtils.isEmpty(selectedTypes)) {
                // Same removal rule for "4". Items are only ever appended, so after "1,2,3,4",
                // unticking 4 gives "1,2,3".
                if (selectedTypes.indexOf("4") == selectedTypes.length() - 1) {
                    if (selectedTypes.length() == 1) {
                        selectedTypes = "";
                    } else {
                        selectedTypes = selectedTypes.substring(0,
                                selectedTypes.length() - 2);
                    }
                } else {
                    selectedTypes = selectedTypes.replace("4,", "");
                }
            }

        }

        updateMsgNoticeRemind();

        NoticeSetting setting = new NoticeSetting();
        setting.setMsgNoticeRemind(selectedTypes);
        saveSetting(setting);

    }

    private void onReadReceiptChanged(boolean checked) {
        messagePresenter.toggleFlag(checked);
    }

    private void onExportClicked(Void v) {
        if (!NetworkChecker.isAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }

        ExportMsgRecordsActivity.start(getActivity());

    }

    private void updateMsgNoticeRemind() {
        if (!cbTransaction.isChecked() && !cbCalendar.isChecked() && !cbNews.isChecked() && !cbSystem.isChecked()) {
            mMsgNoticeRemind.setChecked(false);
        } else {
            mMsgNoticeRemind.setChecked(true);
        }
    }

    @OnClick(R.id.start_time)
    public void onStartTimeClick() {
        showTimePicker(true);
    }

    void showTimePicker(boolean start) {
        int[] timeParts;
        if (start) {
            timeParts = MessageUtils.parseTimeParts(SettingManager.getInstance().getNoticeSettings().getDndStart());
            getString(R.string.tl);

        } else {
            timeParts = MessageUtils.parseTimeParts(SettingManager.getInstance().getNoticeSettings().getDndStop());
            getString(R.string.t3);

        }

        Holder sheetLayout = new ViewHolder(R.layout.a4o);
        int padding = getResources().getDimensionPixelSize(R.dimen.mh);

        actionSheet = DialogPlus.newDialog(getActivity())
                .setContentHolder(sheetLayout).setGravity(Gravity.BOTTOM)
                .setPadding(padding, padding, padding, padding)
                .setContentBackgroundResource(R.color.ak)
                .setCancelable(false)
                .setExpanded(true).setOnDismissListener(item -> onTimePickerDismissed(item))
                .create();
        actionSheet.show();
        TimeCircleHourAndMinFragment fragment = TimeCircleHourAndMinFragment.newInstance(timeParts[0], timeParts[1]);
        // The picker is added to the sheet's container through the activity's fragment manager, so
        // it has to be removed there when the sheet is dismissed. commitAllowingStateLoss allows
        // this after the state has been saved.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.calendar_remind_period_interval_time_fragment, fragment).commitAllowingStateLoss();

        View cancel = actionSheet.findViewById(R.id.calendar_time_header_cancel);
        cancel.setOnClickListener(view -> {
            onTimePickerCancel(view);
        });

        actionSheet.findViewById(R.id.calendar_time_header_ok).setOnClickListener((view) -> {
            onTimePickerConfirm(start, fragment, view);

        });

        mTimeMaskView.setVisibility(View.VISIBLE);
    }

    private void onTimePickerDismissed(DialogPlus item) {
        removeTimeFragment();
    }

    private void onTimePickerCancel(View view) {
        dismissTimePicker(false);
    }

    private void onTimePickerConfirm(boolean start, TimeCircleHourAndMinFragment fragment, View view) {
        onTimeSelected(start, fragment.getHour(), fragment.getMinute());
        dismissTimePicker(false);
    }

    /**
     * With immediately set, the sheet is closed at once. Otherwise it is closed only when it is
     * still showing. The reference is dropped either way, so a second call does nothing.
     */
    private void dismissTimePicker(boolean immediately) {
        if (actionSheet != null) {
            if (immediately) {
                actionSheet.dismiss();
            } else if (actionSheet.isShowing()) {
                actionSheet.dismiss();
            }

            actionSheet = null;
            mTimeMaskView.setVisibility(View.GONE);
        }
    }

    private void removeTimeFragment() {
        Fragment fr = getActivity().getSupportFragmentManager().findFragmentById(R.id.calendar_remind_period_interval_time_fragment);
        if (fr != null) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(fr).commitAllowingStateLoss();
        }
    }

    /**
     * The shared calendar keeps its date, and only the hour and minute are replaced. The saved
     * value is the formatted subtitle text, not the Calendar itself.
     */
    private void onTimeSelected(boolean start, int hour, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        if (start) {
            start_time.setSubTitle(DateFormatUtil.getInstance().formatTimeOnly(calendar.getTime()));
        } else {
            end_time.setSubTitle(DateFormatUtil.getInstance().formatTimeOnly(calendar.getTime()));
        }

        if (start) {
            NoticeSetting setting = new NoticeSetting();
            setting.setDoNotDisturbStartTime(start_time.getSubTitle());
            saveSetting(setting);
        } else {
            NoticeSetting setting = new NoticeSetting();
            setting.setDoNotDisturbEndTime(end_time.getSubTitle());
            saveSetting(setting);
        }
    }

    @OnClick(R.id.end_time)
    public void onEndTimeClick() {
        showTimePicker(false);
    }

    /**
     * Only non-null fields are applied, so a partial setting leaves the other widgets as they are.
     * The do-not-disturb times are always applied.
     */
    private void applySetting(NoticeSetting model) {
        if (model == null) {
            return;
        }
        if (model.getNewMsgNotify() != null) {
            mNewMsgNoticePref.setChecked(model.getNewMsgNotify());
        }
        if (model.getVoice() != null) {
            mRingtonePref.setChecked(model.getVoice());
        }
        if (model.getVoiceAffair() != null) {
            mAffairVoicePref.setChecked(model.getVoiceAffair());
        }
        if (model.getVibrationMsg() != null) {
            mShakePref.setChecked(model.getVibrationMsg());
        }
        if (model.getVibrationSchedule() != null) {
            mScheduleShakePref.setChecked(model.getVibrationSchedule());
        }
        if (model.getShowMsgNotifyContent() != null) {
            mMsgContentNotice.setChecked(model.getShowMsgNotifyContent());
        }
        if (model.getDoNotDisturb() != null) {
            mNoDisturbPref.setChecked(model.getDoNotDisturb());
        }

        if (model.getMsgNoticeRemind() != null) {
            String type = model.getMsgNoticeRemind();
            cbTransaction.setChecked(NoticeSetting.hasTaskTag(type));
            cbCalendar.setChecked(NoticeSetting.hasCalendarTag(type));
            cbNews.setChecked(NoticeSetting.hasNewsTag(type));
            cbSystem.setChecked(NoticeSetting.hasSystemTag(type));

            // The master reminder switch is on exactly when at least one of the four types is
            // present in the list.
            if (!NoticeSetting.hasTaskTag(type) && !NoticeSetting.hasCalendarTag(type) && !NoticeSetting.hasNewsTag(type) && !NoticeSetting.hasSystemTag(type)) {
                mMsgNoticeRemind.setChecked(false);
            } else {
                mMsgNoticeRemind.setChecked(true);
            }
        }

        updateSwitchStates();

        start_time.setSubTitle(DateFormatUtil.getInstance().formatTimeOnly(MessageUtils.parseTimeToday(model.getDoNotDisturbStartTime())));

        end_time.setSubTitle(DateFormatUtil.getInstance().formatTimeOnly(MessageUtils.parseTimeToday(model.getDoNotDisturbEndTime())));
    }

    /**
     * This holds the dependency rules. Every sub-option needs new-message notices on. Affair voice
     * also needs ringtone and the transaction type, and schedule shake also needs the calendar
     * type.
     */
    private void updateSwitchStates() {
        mAffairVoicePref.setSwitchEnable(mRingtonePref.isChecked() && mNewMsgNoticePref.isChecked() && cbTransaction.isChecked());
        mRingtonePref.setSwitchEnable(mNewMsgNoticePref.isChecked());
        mShakePref.setSwitchEnable(mNewMsgNoticePref.isChecked());
        mScheduleShakePref.setSwitchEnable(mNewMsgNoticePref.isChecked() && cbCalendar.isChecked());
        mMsgContentNotice.setSwitchEnable(mNewMsgNoticePref.isChecked());
        mNoDisturbPref.setSwitchEnable(mNewMsgNoticePref.isChecked());
        mMsgNoticeRemind.setSwitchEnable(mNewMsgNoticePref.isChecked());
        setTimeEnabled(mNewMsgNoticePref.isChecked());
    }

    private void showTimeViews() {
        start_time.setVisibility(View.VISIBLE);
        end_time.setVisibility(View.VISIBLE);
        mStartLine.setVisibility(View.VISIBLE);
        mEndLine.setVisibility(View.VISIBLE);
    }

    private void hideTimeViews() {
        start_time.setVisibility(View.GONE);
        end_time.setVisibility(View.GONE);
        mStartLine.setVisibility(View.GONE);
        mEndLine.setVisibility(View.GONE);
    }

    private void setTimeVisible(boolean visible) {
        if (visible) {
            showTimeViews();
        } else {
            hideTimeViews();
        }

    }

    private void setTimeEnabled(boolean enabled) {
        start_time.setEnabled(enabled);
        end_time.setEnabled(enabled);
    }

    private Calendar calendar = Calendar.getInstance();


    protected MessageActionPresenter messagePresenter;
    private RecentContract.RecentView recentView = new RecentContract.RecentProxy() {
        @Override
        public void showRecent(ChatSettingResponse response) {
            // The reply can come after the screen has closed, so the views are touched only while
            // the activity is alive. The switch then shows the stored read-receipt value.
            if (getActivity() != null && !getActivity().isFinishing() && mReadReceiptPref != null) {
                mReadReceiptPref.setChecked(SettingManager.getInstance().getChatSettings().isReadReceiptEnabled());
            }

        }

        @Override
        public void showRecentError(int errorCode, String msg) {
            if (getActivity() != null && !getActivity().isFinishing() && mReadReceiptPref != null) {
                mReadReceiptPref.setChecked(SettingManager.getInstance().getChatSettings().isReadReceiptEnabled());
            }

        }

        @Override
        public void showRecentInfo(int errorCode, String msg) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                ToastUtils.show(getActivity(), msg);
                // Unlike the other callbacks, this one does not check mReadReceiptPref for null.
                mReadReceiptPref.setChecked(SettingManager.getInstance().getChatSettings().isReadReceiptEnabled());
            }

        }

        @Override
        public void removeRecentItem(FlagResponse response) {

        }
    };
}
