package com.melverel.cloudoffice.UI.user.account.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.XMultiSizeEditText;

/**
 * Binds four fields and two click handlers. unbind() clears them and may run only once.
 */
public class AccountMobileBindInputFragment_ViewBinding extends AccountBaseFragment_ViewBinding {
    private AccountMobileBindInputFragment fragment;
    private View okButtonView;
    private View countryLayoutView;

    @UiThread
    public AccountMobileBindInputFragment_ViewBinding(final AccountMobileBindInputFragment fragment, View source) {
        super(fragment, source);
        MethodBeat.i(68633);
        this.fragment = fragment;
        fragment.mMobileInput = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileInput'", XMultiSizeEditText.class);
        fragment.mCountryNameTv = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'mCountryNameTv'", TextView.class);
        fragment.mCountryCodeTv = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'mCountryCodeTv'", TextView.class);
        View view;
        // okButton is kept as a plain View, so no cast check is made.
        view = Utils.findRequiredView(source, R.id.okButton, "field 'mOkButton' and method 'onGetCodeClick'");
        fragment.mOkButton = view;
        this.okButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1) {
                MethodBeat.i(68724);
                fragment.onGetCodeClick();
                MethodBeat.o(68724);
            }
        });
        // country_layout gets a click handler but no field. Its reference is held only so unbind()
        // can detach it.
        view = Utils.findRequiredView(source, R.id.country_layout, "method 'onCountryCodeClick'");
        this.countryLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1) {
                MethodBeat.i(68623);
                fragment.onCountryCodeClick();
                MethodBeat.o(68623);
            }
        });
        MethodBeat.o(68633);
    }

    @Override
    public void unbind() {
        AccountMobileBindInputFragment fragment = this.fragment;
        MethodBeat.i(68634);
        // A second unbind() throws after closing the trace, so MethodBeat i/o stay paired.
        if (fragment == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(68634);
            throw e;
        }
        this.fragment = null;
        fragment.mMobileInput = null;
        fragment.mCountryNameTv = null;
        fragment.mCountryCodeTv = null;
        fragment.mOkButton = null;
        // Handlers capture the fragment, so they are removed before the view references are
        // dropped.
        this.okButtonView.setOnClickListener(null);
        this.okButtonView = null;
        this.countryLayoutView.setOnClickListener(null);
        this.countryLayoutView = null;
        super.unbind();
        MethodBeat.o(68634);
    }
}
