package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.setting.CustomSettingView;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

/**
 * Binds the notice-setting views into the fragment's fields and wires three click handlers;
 * unbind() reverses every assignment made here.
 */
public class MsgNoticeSettingFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private MsgNoticeSettingFragment target;
    /**
     * Kept only so unbind() can detach the click listener installed on each view.
     */
    private View startTimeView;
    private View endTimeView;
    private View systemSettingButton;

    @UiThread
    public MsgNoticeSettingFragment_ViewBinding(final MsgNoticeSettingFragment target, View view) {
        // The base binding runs first, so any views it binds are already set on the target before
        // these lookups.
        super(target, view);
        MethodBeat.i(59457);
        this.target = target;
        // Every findRequired* call throws if the id is missing from the layout or has another
        // type, so a layout without one of these ids fails at bind time, not later on use.
        target.mRingtonePref = Utils.findRequiredViewAsType(view, R.id.ringtone, "field 'mRingtonePref'", CustomSwitchSettingView.class);
        target.mMsgContentNotice = Utils.findRequiredViewAsType(view, R.id.msg_notice_notification, "field 'mMsgContentNotice'", CustomSwitchSettingView.class);
        target.mShakePref = Utils.findRequiredViewAsType(view, R.id.shake, "field 'mShakePref'", CustomSwitchSettingView.class);
        target.mScheduleShakePref = Utils.findRequiredViewAsType(view, R.id.schedule_shake, "field 'mScheduleShakePref'", CustomSwitchSettingView.class);
        target.mNoDisturbPref = Utils.findRequiredViewAsType(view, R.id.no_disturb_mode, "field 'mNoDisturbPref'", CustomSwitchSettingView.class);
        target.mAffairVoicePref = Utils.findRequiredViewAsType(view, R.id.affair_voice, "field 'mAffairVoicePref'", CustomSwitchSettingView.class);
        target.mNewMsgNoticePref = Utils.findRequiredViewAsType(view, R.id.new_msg_notice, "field 'mNewMsgNoticePref'", CustomSwitchSettingView.class);
        // The description names both the field and the click method, so a missing view reports
        // both in the error.
        View view2 = Utils.findRequiredView(view, R.id.start_time, "field 'start_time' and method 'onStartTimeClick'");
        target.start_time = Utils.castView(view2, R.id.start_time, "field 'start_time'", CustomSettingView.class);
        startTimeView = view2;
        // The debouncing listener drops a second click that arrives while the first is still being
        // handled, so a double tap opens only one time picker.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(59867);
                target.onStartTimeClick();
                MethodBeat.o(59867);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.end_time, "field 'end_time' and method 'onEndTimeClick'");
        target.end_time = Utils.castView(view3, R.id.end_time, "field 'end_time'", CustomSettingView.class);
        endTimeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(58815);
                target.onEndTimeClick();
                MethodBeat.o(58815);
            }
        });
        target.mTimeMaskView = Utils.findRequiredView(view, R.id.mask_time_picker, "field 'mTimeMaskView'");
        target.mReadReceiptPref = Utils.findRequiredViewAsType(view, R.id.read_receipt, "field 'mReadReceiptPref'", CustomSwitchSettingView.class);
        target.loading = Utils.findRequiredView(view, R.id.loading_view, "field 'loading'");
        target.mStartLine = Utils.findRequiredView(view, R.id.start_line, "field 'mStartLine'");
        target.mEndLine = Utils.findRequiredView(view, R.id.end_line, "field 'mEndLine'");
        target.ll_system_notify = Utils.findRequiredView(view, R.id.ll_system_notify, "field 'll_system_notify'");
        target.msg_setting_root = Utils.findRequiredView(view, R.id.msg_setting_root, "field 'msg_setting_root'");
        target.divider = Utils.findRequiredView(view, R.id.divider, "field 'divider'");
        target.msg_manage = Utils.findRequiredViewAsType(view, R.id.msg_manage, "field 'msg_manage'", CustomSettingView.class);
        target.mMsgNoticeRemind = Utils.findRequiredViewAsType(view, R.id.msg_notice_remind, "field 'mMsgNoticeRemind'", CustomSwitchSettingView.class);
        target.cbTransaction = Utils.findRequiredViewAsType(view, R.id.cb_transaction, "field 'cbTransaction'", CheckBox.class);
        target.cbCalendar = Utils.findRequiredViewAsType(view, R.id.cb_calendar, "field 'cbCalendar'", CheckBox.class);
        target.cbNews = Utils.findRequiredViewAsType(view, R.id.cb_news, "field 'cbNews'", CheckBox.class);
        target.cbSystem = Utils.findRequiredViewAsType(view, R.id.cb_system, "field 'cbSystem'", CheckBox.class);
        // This view is only given a listener, never stored on the fragment, so the fragment has no
        // field for it.
        View view4 = Utils.findRequiredView(view, R.id.btn_open_system_setting, "method 'goToSystemSetting'");
        systemSettingButton = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(59459);
                target.goToSystemSetting();
                MethodBeat.o(59459);
            }
        });
        MethodBeat.o(59457);
    }

    @Override
    public void unbind() {
        MethodBeat.i(59458);
        MsgNoticeSettingFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The trace exit is recorded before the throw so the i/o trace calls stay paired.
            MethodBeat.o(59458);
            throw illegalStateException;
        } else {
            // Target is cleared first, so a reentrant or repeated unbind takes the exception path.
            this.target = null;
            target.mRingtonePref = null;
            target.mMsgContentNotice = null;
            target.mShakePref = null;
            target.mScheduleShakePref = null;
            target.mNoDisturbPref = null;
            target.mAffairVoicePref = null;
            target.mNewMsgNoticePref = null;
            target.start_time = null;
            target.end_time = null;
            target.mTimeMaskView = null;
            target.mReadReceiptPref = null;
            target.loading = null;
            target.mStartLine = null;
            target.mEndLine = null;
            target.ll_system_notify = null;
            target.msg_setting_root = null;
            target.divider = null;
            target.msg_manage = null;
            target.mMsgNoticeRemind = null;
            target.cbTransaction = null;
            target.cbCalendar = null;
            target.cbNews = null;
            target.cbSystem = null;
            // Listeners are removed before the view references are dropped so the views no longer
            // hold the anonymous listeners, which capture the fragment.
            this.startTimeView.setOnClickListener(null);
            this.startTimeView = null;
            this.endTimeView.setOnClickListener(null);
            this.endTimeView = null;
            this.systemSettingButton.setOnClickListener(null);
            this.systemSettingButton = null;
            // The base binding is cleared last, after this subclass has released its own fields.
            super.unbind();
            MethodBeat.o(59458);
        }
    }
}
