package com.melverel.cloudoffice.UI.CRM.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.material.SwitchButton;

/**
 * Every lookup here is required: a layout missing any of these ids fails at bind time instead of
 * leaving a null field.
 */
public class CRMCCircleManagerActivity_ViewBinding implements Unbinder {
    private CRMCCircleManagerActivity target;
    private View viewManageCrm;
    private View viewCustomerGroupManage;

    @UiThread
    public CRMCCircleManagerActivity_ViewBinding(CRMCCircleManagerActivity target, View source) {
        com.tencent.matrix.trace.core.MethodBeat.i(50968);
        this.target = target;
        // The switch gets no click listener here. The activity attaches its own check listener.
        target.circle_contact_del_switch = Utils.findRequiredViewAsType(source, R.id.circle_contact_del_switch, "field 'circle_contact_del_switch'", SwitchButton.class);
        View view = Utils.findRequiredView(source, R.id.manage_crm_tv, "field 'manage_crm_tv' and method 'managerCrmClick'");
        target.manage_crm_tv = Utils.castView(view, R.id.manage_crm_tv, "field 'manage_crm_tv'", TextView.class);
        viewManageCrm = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        MethodBeat.i(51155);
                        target.managerCrmClick();
                        MethodBeat.o(51155);
                    }
                }
        );
        View view1 = Utils.findRequiredView(source, R.id.customer_group_manage, "field 'mCustomerGroupManage' and method 'groupManageClick'");
        target.mCustomerGroupManage = Utils.castView(view1, R.id.customer_group_manage, "field 'mCustomerGroupManage'", FrameLayout.class);
        viewCustomerGroupManage = view1;
        view1.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        MethodBeat.i(51446);
                        target.groupManageClick();
                        MethodBeat.o(51446);
                    }
                }
        );
        // Bound without a listener. Clicks on it are not handled through this binding.
        target.mForceDelCustomer = Utils.findRequiredViewAsType(source, R.id.force_del_customer, "field 'mForceDelCustomer'", RelativeLayout.class);
        com.tencent.matrix.trace.core.MethodBeat.o(50968);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.tencent.matrix.trace.core.MethodBeat.i(50969);
        CRMCCircleManagerActivity target = this.target;
        // A second unbind() throws.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            com.tencent.matrix.trace.core.MethodBeat.o(50969);
            throw e;
        }
        this.target = null;
        target.circle_contact_del_switch = null;
        target.manage_crm_tv = null;
        target.mCustomerGroupManage = null;
        target.mForceDelCustomer = null;
        // No null check is needed: the constructor always assigns both views, since the required
        // lookups never return null.
        viewManageCrm.setOnClickListener(null);
        viewManageCrm = null;
        viewCustomerGroupManage.setOnClickListener(null);
        viewCustomerGroupManage = null;
        com.tencent.matrix.trace.core.MethodBeat.o(50969);
    }
}
