/*
 * Binds OrganizeInfoActivity's views into its fields and wires two click handlers, then undoes
 * both on unbind. The constructor looks up each view by id. For the organization-number row and
 * the exit button, it keeps the raw View in a field of its own and attaches a
 * DebouncingOnClickListener that calls OnCopyClick or OnExitCompany on the activity. unbind nulls
 * every activity field, removes those two listeners and drops the kept views. A null target
 * rejects a second call. Unlike the OperateRecord binding, it has no parent binding and implements
 * Unbinder directly.
 */
package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.setting.CustomSettingView;

public class OrganizeInfoActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind; unbind uses it as the already-cleared
     * flag.
     */
    private OrganizeInfoActivity target;

    /**
     * Kept only so unbind can remove the click listener from the organization-number row.
     */
    private View organizeNumView;

    /**
     * Same role as organizeNumView, for the exit-company button.
     */
    private View exitCompanyView;

    @UiThread
    public OrganizeInfoActivity_ViewBinding(OrganizeInfoActivity organizeInfoActivity, View view) {
        MethodBeat.i(76284);
        this.target = organizeInfoActivity;
        organizeInfoActivity.tvCompanyName = Utils.findRequiredViewAsType(view, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        organizeInfoActivity.tvExpireTime = Utils.findRequiredViewAsType(view, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
        organizeInfoActivity.ivQuestion = Utils.findRequiredViewAsType(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
        organizeInfoActivity.tvDesc = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        organizeInfoActivity.ivLogo = Utils.findRequiredViewAsType(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        organizeInfoActivity.ivEditCompanyAvatar = Utils.findRequiredViewAsType(view, R.id.iv_edit_company_avatar, "field 'ivEditCompanyAvatar'", ImageView.class);
        // The view is looked up once as a plain View and cast separately, because the same
        // instance is needed both for the typed field and for the listener. The description names
        // both the field and the method, so a missing id reports both uses.
        View findRequiredView = Utils.findRequiredView(view, R.id.lr_organize_num, "field 'lrOrganizeNum' and method 'OnCopyClick'");
        organizeInfoActivity.lrOrganizeNum = Utils.castView(findRequiredView, R.id.lr_organize_num, "field 'lrOrganizeNum'", CustomSettingView.class);
        this.organizeNumView = findRequiredView;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap leads to one
        // OnCopyClick call. The anonymous class captures the activity parameter.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(74994);
                organizeInfoActivity.OnCopyClick();
                MethodBeat.o(74994);
            }
        });
        // lrCompanyOwner, lrCompanyLocation, lrCompanyTrade and btnTransferCompany get fields
        // only; this class attaches no listener to them.
        organizeInfoActivity.lrCompanyOwner = Utils.findRequiredViewAsType(view, R.id.lr_company_owner, "field 'lrCompanyOwner'", CustomSettingView.class);
        organizeInfoActivity.lrCompanyLocation = Utils.findRequiredViewAsType(view, R.id.lr_company_location, "field 'lrCompanyLocation'", CustomSettingView.class);
        organizeInfoActivity.lrCompanyTrade = Utils.findRequiredViewAsType(view, R.id.lr_company_trade, "field 'lrCompanyTrade'", CustomSettingView.class);
        organizeInfoActivity.btnTransferCompany = Utils.findRequiredViewAsType(view, R.id.btn_transfer_company, "field 'btnTransferCompany'", RoundedButton.class);
        // Same pattern as the organization-number row, here dispatching to OnExitCompany.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.exit_company, "field 'exitCompany' and method 'OnExitCompany'");
        organizeInfoActivity.exitCompany = Utils.castView(findRequiredView2, R.id.exit_company, "field 'exitCompany'", RoundedButton.class);
        this.exitCompanyView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(75459);
                organizeInfoActivity.OnExitCompany();
                MethodBeat.o(75459);
            }
        });
        // dissolveCompany, like btnTransferCompany, is bound without a click listener in this
        // class.
        organizeInfoActivity.dissolveCompany = Utils.findRequiredViewAsType(view, R.id.dissolve_company, "field 'dissolveCompany'", RoundedButton.class);
        organizeInfoActivity.tvCreateTime = Utils.findRequiredViewAsType(view, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        organizeInfoActivity.tvOrganizePeopleNum = Utils.findRequiredViewAsType(view, R.id.tv_organize_people_num, "field 'tvOrganizePeopleNum'", TextView.class);
        organizeInfoActivity.tvOrganizeTime = Utils.findRequiredViewAsType(view, R.id.tv_organize_time, "field 'tvOrganizeTime'", TextView.class);
        organizeInfoActivity.llCompanyInfo = Utils.findRequiredViewAsType(view, R.id.ll_company_info, "field 'llCompanyInfo'", LinearLayout.class);
        MethodBeat.o(76284);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(76285);
        OrganizeInfoActivity organizeInfoActivity = this.target;
        if (organizeInfoActivity != null) {
            this.target = null;
            organizeInfoActivity.tvCompanyName = null;
            organizeInfoActivity.tvExpireTime = null;
            organizeInfoActivity.ivQuestion = null;
            organizeInfoActivity.tvDesc = null;
            organizeInfoActivity.ivLogo = null;
            organizeInfoActivity.ivEditCompanyAvatar = null;
            organizeInfoActivity.lrOrganizeNum = null;
            organizeInfoActivity.lrCompanyOwner = null;
            organizeInfoActivity.lrCompanyLocation = null;
            organizeInfoActivity.lrCompanyTrade = null;
            organizeInfoActivity.btnTransferCompany = null;
            organizeInfoActivity.exitCompany = null;
            organizeInfoActivity.dissolveCompany = null;
            organizeInfoActivity.tvCreateTime = null;
            organizeInfoActivity.tvOrganizePeopleNum = null;
            organizeInfoActivity.tvOrganizeTime = null;
            organizeInfoActivity.llCompanyInfo = null;
            // The listeners are removed from the kept views so the view tree no longer holds the
            // anonymous classes, which capture the activity.
            this.organizeNumView.setOnClickListener(null);
            this.organizeNumView = null;
            this.exitCompanyView.setOnClickListener(null);
            this.exitCompanyView = null;
            MethodBeat.o(76285);
            return;
        }
        // Only reached on a second unbind; the MethodBeat pair is closed before throwing.
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(76285);
        throw illegalStateException;
    }
}
