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

public class AccountChangeBindMobileFirstFragment_ViewBinding extends AccountBaseFragment_ViewBinding {
    private AccountChangeBindMobileFirstFragment target;
    private View getCodeView;
    private View nextView;
    private View uselessView;

    @UiThread
    public AccountChangeBindMobileFirstFragment_ViewBinding(AccountChangeBindMobileFirstFragment target, View source) {
        super(target, source);
        MethodBeat.i(68523);
        this.target = target;

        target.mOldMobileTv = Utils.findRequiredViewAsType(source, R.id.old_mobile_tv, "field 'mOldMobileTv'", TextView.class);
        target.mValidateCodeInput = Utils.findRequiredViewAsType(source, R.id.validate_code_input, "field 'mValidateCodeInput'", MultiInputSizeEditText.class);
        // One lookup serves both the field and the click binding for the get-code button.
        View view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'mGetCodeBtn' and method 'onClickGetValidateCode'");
        target.mGetCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'mGetCodeBtn'", RoundedButton.class);
        getCodeView = view;
        // The debouncing listener drops rapid repeat taps, so one tap sends one code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                MethodBeat.i(68522);
                target.onClickGetValidateCode();
                MethodBeat.o(68522);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onClickNextBtn'");
        target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", RoundedButton.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                MethodBeat.i(68483);
                target.onClickNextBtn();
                MethodBeat.o(68483);
            }
        });
        // This view has only a click binding and no field, so only the listener is kept.
        view = Utils.findRequiredView(source, R.id.useless_tv, "method 'onClickUselessTv'");
        uselessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                MethodBeat.i(68545);
                target.onClickUselessTv();
                MethodBeat.o(68545);
            }
        });
        MethodBeat.o(68523);
    }

    @Override
    public void unbind() {
        MethodBeat.i(68524);
        AccountChangeBindMobileFirstFragment target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(68524);
            throw illegalStateException;
        }
        this.target = null;

        target.mOldMobileTv = null;
        target.mValidateCodeInput = null;
        target.mGetCodeBtn = null;
        target.mNextBtn = null;

        // Listeners are removed before the references are cleared so the views no longer call into
        // the fragment.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        uselessView.setOnClickListener(null);
        uselessView = null;

        // The superclass clears the shared loading view after this class's own views.
        super.unbind();
        MethodBeat.o(68524);
    }
}
