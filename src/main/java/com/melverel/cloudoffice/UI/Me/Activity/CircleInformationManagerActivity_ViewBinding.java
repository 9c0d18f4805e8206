package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.material.SwitchButton;

/**
 * 圈子信息管理设置  视图
 */

public class CircleInformationManagerActivity_ViewBinding implements Unbinder {

    private CircleInformationManagerActivity target;


    @UiThread
    public CircleInformationManagerActivity_ViewBinding(CircleInformationManagerActivity target, View source) {
        MethodBeat.i(75830);
        this.target = target;

        // Both switches must exist in the layout with these ids and be SwitchButton instances, or
        // binding throws during activity creation.
        target.circle_dynamic_del_switch = Utils.findRequiredViewAsType(source, R.id.circle_dynamic_del_switch, "field 'circle_dynamic_del_switch'", SwitchButton.class);
        target.circle_dynamic_comment_del_switch = Utils.findRequiredViewAsType(source, R.id.circle_dynamic_comment_del_switch, "field 'circle_dynamic_comment_del_switch'", SwitchButton.class);
        MethodBeat.o(75830);


    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(75831);
        // Reading the field once lets a second unbind call fail fast with IllegalStateException
        // instead of silently nulling views again.
        CircleInformationManagerActivity target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(75831);
            throw e;
        }
        this.target = null;

        // Nulling the view fields after unbind drops the activity's references to its views; any
        // later access to them sees null.
        target.circle_dynamic_del_switch = null;
        target.circle_dynamic_comment_del_switch = null;
        MethodBeat.o(75831);

    }
}
