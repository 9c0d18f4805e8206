package com.melverel.cloudoffice.UI.Attend.Activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.setting.CustomSettingView;

/**
 * Binds both reminder rows. Both rows send clicks to the same onClick, which tells them apart by
 * view id.
 */
public class AttendReminderSettingActivity_ViewBinding extends AttendBaseActivity_ViewBinding {

    private AttendReminderSettingActivity target;

    private View upNotifyView;

    private View downNotifyView;

    @UiThread
    public AttendReminderSettingActivity_ViewBinding(final AttendReminderSettingActivity attendReminderSettingActivity, View view) {
        super(attendReminderSettingActivity, view);
        MethodBeat.i(69415);
        this.target = attendReminderSettingActivity;
        // The message names both the field and the method, so a missing id reports which binding
        // failed.
        View findRequiredView = Utils.findRequiredView(view, R.id.up_notify, "field 'upNotify' and method 'onClick'");
        attendReminderSettingActivity.upNotify = Utils.castView(findRequiredView, R.id.up_notify, "field 'upNotify'", CustomSettingView.class);
        this.upNotifyView = findRequiredView;
        // The debouncing listener ignores further taps until its re-enable runs, so a double tap
        // opens only one picker.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                MethodBeat.i(69551);
                attendReminderSettingActivity.onClick(view2);
                MethodBeat.o(69551);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.down_notify, "field 'downNotify' and method 'onClick'");
        attendReminderSettingActivity.downNotify = Utils.castView(findRequiredView2, R.id.down_notify, "field 'downNotify'", CustomSettingView.class);
        this.downNotifyView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                MethodBeat.i(69591);
                attendReminderSettingActivity.onClick(view2);
                MethodBeat.o(69591);
            }
        });
        MethodBeat.o(69415);
    }

    /**
     * Clears both fields and both listeners once. A second call throws because target is already
     * null.
     */
    @Override
    public void unbind() {
        MethodBeat.i(69416);
        AttendReminderSettingActivity attendReminderSettingActivity = this.target;
        if (attendReminderSettingActivity != null) {
            this.target = null;
            attendReminderSettingActivity.upNotify = null;
            attendReminderSettingActivity.downNotify = null;
            // The stored views are still set here even though the activity fields were just
            // cleared, so their listeners can be removed.
            this.upNotifyView.setOnClickListener(null);
            this.upNotifyView = null;
            this.downNotifyView.setOnClickListener(null);
            this.downNotifyView = null;
            super.unbind();
            MethodBeat.o(69416);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(69416);
        throw illegalStateException;
    }
}
