package com.melverel.cloudoffice.UI.user.contact.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.DeletableEditText;
import com.melverel.cloudoffice.View.setting.CustomerSettingView;

/**
 * Binds the ContactAddCombineActivity views on top of the V2 base bindings, which the super
 * constructor sets up first.
 */
public class ContactAddCombineActivity_ViewBinding extends ContactBaseActivityV2_ViewBinding {
    private ContactAddCombineActivity target;
    private View companyPermissionView;

    @UiThread
    public ContactAddCombineActivity_ViewBinding(final ContactAddCombineActivity target, View source) {
        super(target, source);
        MethodBeat.i(62705);
        this.target = target;
        target.group_name_edt = Utils.findRequiredViewAsType(source, R.id.company_name_edt, "field 'group_name_edt'", DeletableEditText.class);
        // The view is kept in a field so that unbind can detach the click listener set here.
        View view = Utils.findRequiredView(source, R.id.company_permission, "field 'company_permission' and method 'onSetCompanyPerssion'");
        target.company_permission = Utils.castView(view, R.id.company_permission, "field 'company_permission'", CustomerSettingView.class);
        this.companyPermissionView = view;
        // The debounced listener captures target and forwards clicks to onSetCompanyPerssion.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(62801);
                target.onSetCompanyPerssion();
                MethodBeat.o(62801);
            }
        });
        MethodBeat.o(62705);
    }

    @Override
    public void unbind() {
        MethodBeat.i(62706);
        ContactAddCombineActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(62706);
            throw illegalStateException;
        }
        this.target = null;
        target.group_name_edt = null;
        target.company_permission = null;
        // The listener holds target, so it is removed before the view reference is dropped.
        this.companyPermissionView.setOnClickListener(null);
        this.companyPermissionView = null;
        // Parent bindings are cleared last, after this class's own fields.
        super.unbind();
        MethodBeat.o(62706);
    }
}
