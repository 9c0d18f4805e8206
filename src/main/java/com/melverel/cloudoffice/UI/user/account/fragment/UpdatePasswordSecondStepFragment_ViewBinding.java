package com.melverel.cloudoffice.UI.user.account.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MultiInputSizeEditText;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Binds the password field, the visibility toggle and the OK button. unbind() reverses each step
 * in turn.
 */
public class UpdatePasswordSecondStepFragment_ViewBinding extends AccountBaseFragment_ViewBinding {
    private UpdatePasswordSecondStepFragment target;

    private View visiblePwdBtnView;
    private View okBtnView;

    @UiThread
    public UpdatePasswordSecondStepFragment_ViewBinding(final UpdatePasswordSecondStepFragment target, View source) {
        super(target, source);
        MethodBeat.i(68516);
        this.target = target;

        // Only the field reference is bound here. No click handler is attached to the field.
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEditText'", MultiInputSizeEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_pwd_visible, "field 'mVisiblePwdBtn' and method 'onVisiblePwdClick'");
        target.mVisiblePwdBtn = Utils.castView(view, R.id.iv_pwd_visible, "field 'mVisiblePwdBtn'", ImageView.class);
        visiblePwdBtnView = view;
        // Taps inside the debounce window are dropped, so a quick double tap toggles visibility
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                MethodBeat.i(68686);
                target.onVisiblePwdClick();
                MethodBeat.o(68686);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok_btn, "field 'mOkBtn' and method 'onOkClick'");
        target.mOkBtn = Utils.castView(view, R.id.ok_btn, "field 'mOkBtn'", RoundedButton.class);
        okBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                MethodBeat.i(68636);
                target.onOkClick();
                MethodBeat.o(68636);
            }
        });
        MethodBeat.o(68516);
    }

    @Override
    public void unbind() {
        MethodBeat.i(68517);
        UpdatePasswordSecondStepFragment target = this.target;
        if (target == null) {
            IllegalStateException ise = new java.lang.IllegalStateException("Bindings already cleared.");
            MethodBeat.o(68517);
            throw ise;
        }
        // Target is cleared before the fields, so a repeated unbind() throws instead of clearing
        // twice.
        this.target = null;

        target.mEditText = null;
        target.mVisiblePwdBtn = null;
        target.mOkBtn = null;

        // Both listeners hold target, and detaching them releases it from the views.
        visiblePwdBtnView.setOnClickListener(null);
        visiblePwdBtnView = null;
        okBtnView.setOnClickListener(null);
        okBtnView = null;

        super.unbind();
        MethodBeat.o(68517);
    }
}
