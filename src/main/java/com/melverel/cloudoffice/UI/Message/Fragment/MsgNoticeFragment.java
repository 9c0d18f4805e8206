package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.ProgressDialog;
import android.os.Bundle;

import butterknife.InjectView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.UI.Message.Model.MessageSetting;
import com.melverel.cloudoffice.UI.Message.controller.MsgUserController;
import com.melverel.cloudoffice.UI.Message.event.MsgSettingEvent;
import com.melverel.cloudoffice.UI.Message.event.SetMessageSettingEvent;
import com.melverel.cloudoffice.UI.Message.view.CustomProgressDialog;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.SettingUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

import de.greenrobot.event.EventBus;

/**
 * Message notification settings. Ringtone, shake, new message and no-disturb are stored locally
 * only; the system switch is saved on the server and mirrored locally.
 */
public class MsgNoticeFragment extends BaseFragment {

    @InjectView(R.id.pref_ringtone)
    CustomSwitchSettingView mRingtonePref;

    @InjectView(R.id.pref_sys_ringtone)
    CustomSwitchSettingView mSysRingtonePref;

    @InjectView(R.id.pref_new_msg_notice)
    CustomSwitchSettingView mNewMsgNoticePref;

    @InjectView(R.id.pref_no_disturb)
    CustomSwitchSettingView noDisturbPref;

    @InjectView(R.id.pref_shake)
    CustomSwitchSettingView mShakePref;
    private MessageSetting messageSetting;
    private ProgressDialog progressDialog;
    private MsgUserController userController;

    private void showProgressDialog(String msg) {
        // The dialog is created once; later calls show it again only when hidden, and the message
        // is not changed while it is showing.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(getActivity());
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(false);
            progressDialog.show();

        } else if (!progressDialog.isShowing()) {
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        setupListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_msg_notice;
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 加载消息设置并设置监听器
     */
    private void setupListeners() {

        userController = new MsgUserController(getActivity());
        // The result comes back as MsgSettingEvent; until then messageSetting is null and a system
        // switch change cannot be saved.
        userController.loadMessageSetting();
        ///消息提醒

        mRingtonePref.setOnCheckedChangeListener(new CustomSwitchSettingView.OnCheckedChangeListener() {

            @Override
            public void onCheckedChange(boolean isChecked) {
                setRingtoneEnabled(isChecked);
            }
        });
        mShakePref.setOnCheckedChangeListener(new CustomSwitchSettingView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(boolean isChecked) {
                setShakeEnabled(isChecked);
            }
        });


        ///提交到 消息屏蔽
        mSysRingtonePref.setOnCheckedChangeListener(new CustomSwitchSettingView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(boolean isChecked) {
                updateSysRingtoneSetting(isChecked);
            }
        });
        mNewMsgNoticePref.setOnCheckedChangeListener(new CustomSwitchSettingView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(boolean isChecked) {
                setNewMsgNoticeEnabled(isChecked);
            }
        });

        noDisturbPref.setOnCheckedChangeListener(new CustomSwitchSettingView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(boolean isChecked) {
                setNoDisturbEnabled(isChecked);
            }
        });
    }

    static void setRingtoneEnabled(boolean enabled) {

        SettingUtil.getInstance().setVoice(enabled);
    }

    static void setShakeEnabled(boolean enabled) {
        SettingUtil.getInstance().setVibration(enabled);
    }

    /**
     * 设置系统是否屏蔽
     */
    final void updateSysRingtoneSetting(boolean enabled) {

        if (messageSetting != null) {

            showProgressDialog(getString(R.string.common_loading));
            // The server stores a hide flag, so the switch value is inverted; the current start
            // and stop hours are sent back unchanged.
            userController.setMessageSetting(messageSetting.getStartHour(), messageSetting.getStopHour(), !enabled);
        } else {
            ToastUtils.show(getActivity(), getString(R.string.common_save_failed));
        }
    }

    static void setNewMsgNoticeEnabled(boolean enabled) {
        SettingUtil.getInstance().setNewMsgNotice(enabled);
    }

    static void setNoDisturbEnabled(boolean enabled) {

        SettingUtil.getInstance().setNoDisturb(enabled);
    }

    public void onEventMainThread(MsgSettingEvent event) {


        // Every switch is first reset from local values; setChecked may fire the listeners above,
        // which for the system switch would start a server save.
        messageSetting = event.getResult();

        mRingtonePref.setChecked(SettingUtil.getInstance().isVoice());
        mShakePref.setChecked(SettingUtil.getInstance().isVibration());
        mSysRingtonePref.setChecked(SettingUtil.getInstance().isNotice());
        mNewMsgNoticePref.setChecked(SettingUtil.getInstance().isNewMsgNotice());
        noDisturbPref.setChecked(SettingUtil.getInstance().isNoDisturb());

        // On success, the server's hide flag overrides the local notice value and is written back
        // to it.
        if (messageSetting.isSuccess()) {
            mSysRingtonePref.setChecked(!messageSetting.isHideMessage());
            SettingUtil.getInstance().setNotice(mSysRingtonePref.isChecked());
        } else {
            ToastUtils.show(getActivity(), messageSetting.getMessage());
        }
    }

    public void onEventMainThread(SetMessageSettingEvent event) {
        dismissProgressDialog();
        if (!event.isSuccess()) {
            // On failure the switch is flipped back to undo the user's change; this assumes the
            // switch still holds the value that was sent.
            mSysRingtonePref.setChecked(!(mSysRingtonePref.isChecked()));
            ToastUtils.show(getActivity(), event.getMessage());
        } else {
            SettingUtil.getInstance().setNotice(mSysRingtonePref.isChecked());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
