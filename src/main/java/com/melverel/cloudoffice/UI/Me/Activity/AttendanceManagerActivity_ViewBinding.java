package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Binds the settings button and rule list to the activity and routes button taps to onClick.
 */
public class AttendanceManagerActivity_ViewBinding implements Unbinder {
    private AttendanceManagerActivity target;

    private View viewSetting;

    @UiThread
    public AttendanceManagerActivity_ViewBinding(final AttendanceManagerActivity target, View source) {
        MethodBeat.i(75187);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_setting, "field 'setting' and method 'onClick'");
        target.setting = Utils.castView(view, R.id.btn_setting, "field 'setting'", RoundedButton.class);
        viewSetting = view;
        // The debouncing listener drops rapid repeat taps, so the managers screen opens only once
        // per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(75713);
                target.onClick();
                MethodBeat.o(75713);
            }
        });
        target.lv_attendance_list = Utils.findRequiredViewAsType(source, R.id.lv_attendance_list, "field 'lv_attendance_list'", ListView.class);
        MethodBeat.o(75187);
    }

    /**
     * May be called only once; a second call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(75188);
        AttendanceManagerActivity target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(75188);
            throw illegalStateException;
        }
        // Cleared before the fields so a repeated unbind fails the null check above.
        this.target = null;

        target.setting = null;
        target.lv_attendance_list = null;

        // Removes the click listener so the view no longer holds the activity after unbinding.
        viewSetting.setOnClickListener(null);
        viewSetting = null;

        MethodBeat.o(75188);
    }
}
