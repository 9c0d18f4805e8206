package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactBaseUiActivity_ViewBinding;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Binds the activity's views and the company_layout click. unbind clears them again.
 */
public class GroupChoiceForInviteActivity_ViewBinding extends ContactBaseUiActivity_ViewBinding {
    private GroupChoiceForInviteActivity target;

    private View companyLayoutView;

    @UiThread
    public GroupChoiceForInviteActivity_ViewBinding(final GroupChoiceForInviteActivity target, View source) {
        super(target, source);
        MethodBeat.i(64111);

        this.target = target;

        View view;
        // This is a required lookup, so the layout must contain company_layout. The text names the
        // field and method for the error message.
        view = Utils.findRequiredView(source, R.id.company_layout, "field 'mCompanyLayout' and method 'onChooseGroupClick'");
        target.mCompanyLayout = view;
        // The view is kept so unbind can detach its listener after the target fields are nulled.
        companyLayoutView = view;
        // The debouncing listener ignores rapid repeat taps before onChooseGroupClick is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(63989);
                target.onChooseGroupClick();
                MethodBeat.o(63989);
            }
        });
        target.mCompanyLogoIv = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'mCompanyLogoIv'", ImageView.class);
        target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyNameTv'", TextView.class);
        target.mCheckBoxAddGroup = Utils.findRequiredViewAsType(source, R.id.theme_check, "field 'mCheckBoxAddGroup'", ThemeCheckView.class);
        target.mHelpView = Utils.findRequiredView(source, R.id.iv_group_help, "field 'mHelpView'");
        target.mInviteBtn = Utils.findRequiredView(source, R.id.invite_btn, "field 'mInviteBtn'");
        MethodBeat.o(64111);
    }

    @Override
    public void unbind() {
        MethodBeat.i(64112);
        GroupChoiceForInviteActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if(target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(64112);
            throw exception;
        }
        this.target = null;

        target.mCompanyLayout = null;
        target.mCompanyLogoIv = null;
        target.mCompanyNameTv = null;
        target.mCheckBoxAddGroup = null;
        target.mHelpView = null;
        target.mInviteBtn = null;

        // The listener is detached so the view no longer holds a reference back to this binding.
        companyLayoutView.setOnClickListener(null);
        companyLayoutView = null;

        super.unbind();
        MethodBeat.o(64112);
    }
}
