package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Wires TaskSettingTimeActivity's annotated fields to views in the layout and clears them again on
 * unbind.
 */
public class TaskSettingTimeActivity_ViewBinding implements Unbinder {
    private TaskSettingTimeActivity target;

    @UiThread
    public TaskSettingTimeActivity_ViewBinding(TaskSettingTimeActivity target, View source) {
        MethodBeat.i(79635);
        this.target = target;

        // Each lookup is required, so a missing id or wrong view type throws here while binding
        // rather than later on first use.
        target.task_setttime_start = Utils.findRequiredViewAsType(source, R.id.task_setttime_start, "field 'task_setttime_start'", FrameLayout.class);
        target.task_setttime_end = Utils.findRequiredViewAsType(source, R.id.task_setttime_end, "field 'task_setttime_end'", FrameLayout.class);
        target.task_setttime_dealine = Utils.findRequiredViewAsType(source, R.id.task_setttime_dealine, "field 'task_setttime_dealine'", FrameLayout.class);
        target.task_setttime_act = Utils.findRequiredViewAsType(source, R.id.task_setttime_act, "field 'task_setttime_act'", LinearLayout.class);
        target.task_start_time_text = Utils.findRequiredViewAsType(source, R.id.task_start_time_text, "field 'task_start_time_text'", TextView.class);
        target.task_end_time_text = Utils.findRequiredViewAsType(source, R.id.task_end_time_text, "field 'task_end_time_text'", TextView.class);
        target.task_deadline_time_text = Utils.findRequiredViewAsType(source, R.id.task_deadline_time_text, "field 'task_deadline_time_text'", TextView.class);
        target.task_act_text = Utils.findRequiredViewAsType(source, R.id.task_act_text, "field 'task_act_text'", TextView.class);
        MethodBeat.o(79635);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(79636);
        TaskSettingTimeActivity target = this.target;
        // A second unbind throws, because target is cleared before the fields are.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(79636);
            throw exception;
        }
        this.target = null;

        // Nulling the fields stops the activity from keeping views of a torn-down layout.
        target.task_setttime_start = null;
        target.task_setttime_end = null;
        target.task_setttime_dealine = null;
        target.task_setttime_act = null;
        target.task_start_time_text = null;
        target.task_end_time_text = null;
        target.task_deadline_time_text = null;
        target.task_act_text = null;
        MethodBeat.o(79636);
    }
}
