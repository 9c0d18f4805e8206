package com.melverel.cloudoffice.UI.user.account.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CountryCodeEditText;

/**
 * Extends the base activity binding. The super constructor binds the base fields first, and unbind
 * clears this class's fields before calling super.unbind.
 */
public class RegisterActivity_ViewBinding extends AccountBaseActivity_ViewBinding {
    private RegisterActivity target;

    private View protocolView;
    private View submitButtonView;

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        super(target, source);
        MethodBeat.i(67707);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.user_protocol, "field 'mProtocolTv' and method 'onProtocolClick'");
        target.mProtocolTv = Utils.castView(view, R.id.user_protocol, "field 'mProtocolTv'", TextView.class);
        protocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(67706);
                target.onProtocolClick();
                MethodBeat.o(67706);
            }
        });
        target.mCountryCodeEt = Utils.findRequiredViewAsType(source, R.id.country_code_edit_text, "field 'mCountryCodeEt'", CountryCodeEditText.class);
        // The submit button is bound only for its click. No field holds it, so unbind only clears
        // its listener.
        view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClick'");
        submitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(67518);
                target.onSubmitClick();
                MethodBeat.o(67518);
            }
        });
        MethodBeat.o(67707);
    }

    @Override
    public void unbind() {
        MethodBeat.i(67708);
        RegisterActivity target = this.target;
        // A second unbind throws instead of clearing the base bindings twice.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(67708);
            throw illegalStateException;
        }
        this.target = null;

        target.mProtocolTv = null;
        target.mCountryCodeEt = null;

        protocolView.setOnClickListener(null);
        protocolView = null;
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;

        super.unbind();
        MethodBeat.o(67708);
    }
}
