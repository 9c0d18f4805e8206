package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

/**
 * Binds the task and calendar switches on top of the bindings made by the base class.
 */
public class SmsNotifyActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private SmsNotifyActivity target;

    @UiThread
    public SmsNotifyActivity_ViewBinding(SmsNotifyActivity target, View source) {
        super(target, source);
        MethodBeat.i(75489);

        this.target = target;

        // Fails if the view is missing or is not a CustomSwitchSettingView.
        target.taskSwitch = Utils.findRequiredViewAsType(source, R.id.cs_task_switch, "field 'taskSwitch'", CustomSwitchSettingView.class);
        target.calendarSwitch = Utils.findRequiredViewAsType(source, R.id.cs_calendar_switch, "field 'calendarSwitch'", CustomSwitchSettingView.class);
        MethodBeat.o(75489);
    }

    @Override
    public void unbind() {
        MethodBeat.i(75490);
        SmsNotifyActivity target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(75490);
            throw e;
        }
        // This binding's fields are cleared before super.unbind() runs.
        this.target = null;

        target.taskSwitch = null;
        target.calendarSwitch = null;

        super.unbind();
        MethodBeat.o(75490);
    }
}
