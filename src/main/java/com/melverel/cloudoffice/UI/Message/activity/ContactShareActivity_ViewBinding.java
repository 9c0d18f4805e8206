package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.activity.AbsContactAndGroupChoiceActivity_ViewBinding;
import com.melverel.cloudoffice.View.CircleImageView;

/**
 * Binds the header views and the company-row click for ContactShareActivity, on top of the base
 * activity's bindings.
 */
public class ContactShareActivity_ViewBinding extends AbsContactAndGroupChoiceActivity_ViewBinding {
    private ContactShareActivity target;
    private View companyLayoutView;

    @UiThread
    public ContactShareActivity_ViewBinding(final ContactShareActivity target, View source) {
        super(target, source);
        MethodBeat.i(55386);
        this.target = target;

        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", CircleImageView.class);
        target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.company_layout, "field 'company_layout' and method 'onCompanyClick'");
        target.company_layout = view;
        companyLayoutView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap opens the group-share
        // screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(56243);
                target.onCompanyClick();
                MethodBeat.o(56243);
            }
        });
        MethodBeat.o(55386);
    }

    @Override
    public void unbind() {
        MethodBeat.i(55387);
        ContactShareActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(55387);
            throw illegalStateException;
        }
        this.target = null;

        target.logo = null;
        target.company_name = null;
        target.company_layout = null;

        // The listener is removed before super.unbind, so a late click cannot reach an activity
        // whose fields have already been cleared.
        companyLayoutView.setOnClickListener(null);
        companyLayoutView = null;

        super.unbind();
        MethodBeat.o(55387);
    }
}
