package com.melverel.cloudoffice.UI.user.account.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CountryCodeEditText;

/**
 * Binds SmsLoginMobileInputFragment's country code field and OK button. unbind() undoes each
 * assignment made here.
 */
public class SmsLoginMobileInputFragment_ViewBinding extends AccountBaseFragment_ViewBinding {
    private SmsLoginMobileInputFragment target;

    private View okButtonView;

    @UiThread
    public SmsLoginMobileInputFragment_ViewBinding(final SmsLoginMobileInputFragment target, View source) {
        super(target, source);
        MethodBeat.i(68486);
        this.target = target;

        target.mCountryCodeEt = Utils.findRequiredViewAsType(source, R.id.country_code_edit_text, "field 'mCountryCodeEt'", CountryCodeEditText.class);
        View view;
        // The description text only shows up in the error raised when the layout lacks okButton.
        // The view is kept so unbind() can detach its listener.
        view = Utils.findRequiredView(source, R.id.okButton, "field 'mOkButton' and method 'onGetCodeClick'");
        target.mOkButton = view;
        okButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                MethodBeat.i(68565);
                target.onGetCodeClick();
                MethodBeat.o(68565);
            }
        });
        MethodBeat.o(68486);
    }

    @Override
    public void unbind() {
        MethodBeat.i(68487);
        SmsLoginMobileInputFragment target = this.target;
        if (target == null) {
            IllegalStateException ise = new java.lang.IllegalStateException("Bindings already cleared.");
            MethodBeat.o(68487);
            throw ise;
        }
        // Clearing target first makes a second unbind() throw.
        this.target = null;

        target.mCountryCodeEt = null;
        target.mOkButton = null;

        // The listener captures target, so removing it drops that reference from the view.
        okButtonView.setOnClickListener(null);
        okButtonView = null;

        super.unbind();
        MethodBeat.o(68487);
    }
}
