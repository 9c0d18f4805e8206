package com.melverel.cloudoffice.UI.user2.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.XMultiSizeEditText;

public class BaseValidateCodeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BaseValidateCodeFragment target;

    private View getCodeView;
    private View submitView;

    @UiThread
    public BaseValidateCodeFragment_ViewBinding(BaseValidateCodeFragment target, View source) {
        super(target, source);
        MethodBeat.i(42108);

        this.target = target;

        View view;
        // Each lookup throws if the id is missing or has another type, so the layout must contain
        // all six views.
        target.mValidateCodeSendTipTv = Utils.findRequiredViewAsType(source, R.id.code_send_tip, "field 'mValidateCodeSendTipTv'", TextView.class);
        target.mMobileTv = Utils.findRequiredViewAsType(source, R.id.tv_Mobile, "field 'mMobileTv'", TextView.class);
        target.mValidateCodeInput = Utils.findRequiredViewAsType(source, R.id.validate_code_input, "field 'mValidateCodeInput'", XMultiSizeEditText.class);
        target.mGetCodeBtn = Utils.findRequiredViewAsType(source, R.id.get_code_btn, "field 'mGetCodeBtn'", RoundedButton.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code_btn, "field 'mTvGetCode' and method 'onBtnClickGetValidateCode'");
        target.mTvGetCode = Utils.castView(view, R.id.tv_get_code_btn, "field 'mTvGetCode'", TextView.class);
        getCodeView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap sends one code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(42107);
                target.onBtnClickGetValidateCode();
                MethodBeat.o(42107);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onNextClick'");
        target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", RoundedButton.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(42114);
                target.onNextClick();
                MethodBeat.o(42114);
            }
        });
        MethodBeat.o(42108);
    }

    @Override
    public void unbind() {
        MethodBeat.i(42109);

        BaseValidateCodeFragment target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(42109);
            throw illegalStateException;
        } else {
            this.target = null;

            target.mValidateCodeSendTipTv = null;
            target.mMobileTv = null;
            target.mValidateCodeInput = null;
            target.mGetCodeBtn = null;
            target.mTvGetCode = null;
            target.mSubmitBtn = null;

            // Listeners are removed so the views no longer hold a reference to the fragment.
            getCodeView.setOnClickListener(null);
            getCodeView = null;
            submitView.setOnClickListener(null);
            submitView = null;

            super.unbind();
            MethodBeat.o(42109);
        }
    }
}
