package com.melverel.cloudoffice.UI.user.account.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.XMultiSizeEditText;

/**
 * Binds the two password inputs and the submit button, and routes clicks on the button to
 * submit().
 */
public class UpdatePasswordActivity_ViewBinding extends AccountBaseActivity_ViewBinding {
    private UpdatePasswordActivity target;

    private View submitBtnView;

    @UiThread
    public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
        super(target, source);
        MethodBeat.i(67519);
        this.target = target;

        View view;
        target.mPwdInput = Utils.findRequiredViewAsType(source, R.id.pwd_new_input, "field 'mPwdInput'", XMultiSizeEditText.class);
        target.mPwdConfirmInput = Utils.findRequiredViewAsType(source, R.id.pwd_confirm_input, "field 'mPwdConfirmInput'", XMultiSizeEditText.class);
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'submit'");
        target.mSubmitBtn = view;
        submitBtnView = view;
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // calls submit() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(67534);
                target.submit();
                MethodBeat.o(67534);
            }
        });
        MethodBeat.o(67519);
    }

    @Override
    public void unbind() {
        MethodBeat.i(67520);
        UpdatePasswordActivity target = this.target;
        // A second unbind throws. The target is cleared first so that a repeat call is detected.
        if (target == null) {
            IllegalStateException p = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(67520);
            throw p;
        }
        this.target = null;

        // After these fields are nulled, submit() sees mPwdInput as null and returns early.
        target.mPwdInput = null;
        target.mPwdConfirmInput = null;
        target.mSubmitBtn = null;

        submitBtnView.setOnClickListener(null);
        submitBtnView = null;

        super.unbind();
        MethodBeat.o(67520);
    }
}
