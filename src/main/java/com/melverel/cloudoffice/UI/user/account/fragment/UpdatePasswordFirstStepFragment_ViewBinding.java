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
 * Binds UpdatePasswordFirstStepFragment's four views and routes clicks on get_code_btn and
 * next_btn to its handlers.
 */
public class UpdatePasswordFirstStepFragment_ViewBinding extends AccountBaseFragment_ViewBinding {
    private UpdatePasswordFirstStepFragment target;

    private View getCodeBtnView;
    private View nextBtnView;

    @UiThread
    public UpdatePasswordFirstStepFragment_ViewBinding(final UpdatePasswordFirstStepFragment target, View source) {
        super(target, source);
        MethodBeat.i(68624);
        this.target = target;

        target.mOldMobileTv = Utils.findRequiredViewAsType(source, R.id.old_mobile_tv, "field 'mOldMobileTv'", TextView.class);
        target.mValidateCodeInput = Utils.findRequiredViewAsType(source, R.id.validate_code_input, "field 'mValidateCodeInput'", MultiInputSizeEditText.class);
        View view;
        // findRequiredView fails with this description if the id is missing. castView fails if the
        // view is not a RoundedButton.
        view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'mGetCodeBtn' and method 'onClickGetValidateCode'");
        target.mGetCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'mGetCodeBtn'", RoundedButton.class);
        getCodeBtnView = view;
        // DebouncingOnClickListener collapses rapid repeat taps, so a double tap triggers the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                MethodBeat.i(68564);
                target.onClickGetValidateCode();
                MethodBeat.o(68564);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onClickNextBtn'");
        target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", RoundedButton.class);
        nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                MethodBeat.i(68642);
                target.onClickNextBtn();
                MethodBeat.o(68642);
            }
        });
        MethodBeat.o(68624);
    }

    @Override
    public void unbind() {
        MethodBeat.i(68625);
        UpdatePasswordFirstStepFragment target = this.target;
        if (target == null) {
            IllegalStateException ise = new java.lang.IllegalStateException("Bindings already cleared.");
            MethodBeat.o(68625);
            throw ise;
        }
        // Nulling target first makes any later unbind() throw "Bindings already cleared."
        this.target = null;

        target.mOldMobileTv = null;
        target.mValidateCodeInput = null;
        target.mGetCodeBtn = null;
        target.mNextBtn = null;

        // Both listeners capture target, so they are removed from the views along with the
        // references.
        getCodeBtnView.setOnClickListener(null);
        getCodeBtnView = null;
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;

        super.unbind();
        MethodBeat.o(68625);
    }
}
