package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgSettingView;
import com.melverel.cloudoffice.UI.Message.view.MsgSwitchSettingView;
import com.melverel.cloudoffice.View.CommonEmptyView;

/**
 * Wires the activity's annotated fields to views in the inflated layout and clears them again on
 * unbind.
 */
public class TaskSettingActivity_ViewBinding implements Unbinder {
    private TaskSettingActivity target;

    @UiThread
    public TaskSettingActivity_ViewBinding(TaskSettingActivity target, View source) {
        MethodBeat.i(80103);
        this.target = target;

        // Every lookup is required, so a layout that lacks any of these ids or uses another view
        // type fails here instead of leaving a null field.
        target.layout_add_disable_permission_member = Utils.findRequiredViewAsType(source, R.id.layout_add_disable_permission_member, "field 'layout_add_disable_permission_member'", MsgSettingView.class);
        target.layout_only_see = Utils.findRequiredViewAsType(source, R.id.layout_only_see, "field 'layout_only_see'", MsgSwitchSettingView.class);
        target.tv_only_see_tip = Utils.findRequiredViewAsType(source, R.id.tv_only_see_tip, "field 'tv_only_see_tip'", TextView.class);
        target.layout_see_and_manage = Utils.findRequiredViewAsType(source, R.id.layout_see_and_manage, "field 'layout_see_and_manage'", MsgSwitchSettingView.class);
        target.tv_see_and_manage_tip = Utils.findRequiredViewAsType(source, R.id.tv_see_and_manage_tip, "field 'tv_see_and_manage_tip'", TextView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", CommonEmptyView.class);
        MethodBeat.o(80103);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(80104);
        TaskSettingActivity target = this.target;
        // Unbinding twice throws; the target is cleared before the fields, so a second call always
        // takes this branch.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(80104);
            throw exception;
        }
        this.target = null;

        // Nulling the fields stops the activity from keeping views of a torn-down layout.
        target.layout_add_disable_permission_member = null;
        target.layout_only_see = null;
        target.tv_only_see_tip = null;
        target.layout_see_and_manage = null;
        target.tv_see_and_manage_tip = null;
        target.empty_view = null;
        MethodBeat.o(80104);
    }
}
