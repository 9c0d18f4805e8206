package com.melverel.cloudoffice.UI.user.account.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MultiInputSizeEditText;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Binds the four fields and the two click handlers, and clears them all in unbind().
 */
public class AccountChangeBindMobileThirdFragment_ViewBinding extends AccountBaseFragment_ViewBinding {
    private AccountChangeBindMobileThirdFragment fragment;
    private View getCodeBtnView;
    private View submitBtnView;

    @UiThread
    public AccountChangeBindMobileThirdFragment_ViewBinding(final AccountChangeBindMobileThirdFragment fragment, View source) {
        super(fragment, source);
        MethodBeat.i(68683);
        this.fragment = fragment;
        fragment.mNewMobileTv = Utils.findRequiredViewAsType(source, R.id.new_mobile_tv, "field 'mNewMobileTv'", TextView.class);
        fragment.mValidateCodeInput = Utils.findRequiredViewAsType(source, R.id.validate_code_input, "field 'mValidateCodeInput'", MultiInputSizeEditText.class);
        View view;
        // One lookup serves both the field and the click handler. castView throws if the view is
        // not a RoundedButton.
        view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'mGetCodeBtn' and method 'onClickGetValidateCode'");
        fragment.mGetCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'mGetCodeBtn'", RoundedButton.class);
        this.getCodeBtnView = view;
        // The handler captures the fragment, so it must be detached in unbind().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1) {
                MethodBeat.i(68587);
                fragment.onClickGetValidateCode();
                MethodBeat.o(68587);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onClickSubmitBtn'");
        fragment.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", RoundedButton.class);
        this.submitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1) {
                MethodBeat.i(68650);
                fragment.onClickSubmitBtn();
                MethodBeat.o(68650);
            }
        });
        MethodBeat.o(68683);
    }

    @Override
    public void unbind() {
        AccountChangeBindMobileThirdFragment fragment = this.fragment;
        MethodBeat.i(68684);
        // A second unbind() finds a null fragment and throws. The trace is closed first to keep
        // i/o paired.
        if (fragment == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(68684);
            throw e;
        }
        this.fragment = null;
        fragment.mNewMobileTv = null;
        fragment.mValidateCodeInput = null;
        fragment.mGetCodeBtn = null;
        fragment.mSubmitBtn = null;
        // Listeners are cleared before the view references are dropped, so the buttons no longer
        // hold the fragment through the handlers.
        this.getCodeBtnView.setOnClickListener(null);
        this.getCodeBtnView = null;
        this.submitBtnView.setOnClickListener(null);
        this.submitBtnView = null;
        super.unbind();
        MethodBeat.o(68684);
    }
}
