package com.melverel.cloudoffice.UI.user.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MultiInputSizeEditText;

/**
 * Binds the code screen's views and routes the get-code and confirm taps to the activity. unbind()
 * releases everything and throws if called twice.
 */
public class BaseValidateCodeActivity_ViewBinding implements Unbinder {

    private BaseValidateCodeActivity target;

    private View getCodeView;

    private View confirmView;

    @UiThread
    public BaseValidateCodeActivity_ViewBinding(final BaseValidateCodeActivity baseValidateCodeActivity, View view) {
        MethodBeat.i(69249);
        this.target = baseValidateCodeActivity;
        baseValidateCodeActivity.mValidateCodeSendTipTv = Utils.findRequiredViewAsType(view, R.id.code_send_tip, "field 'mValidateCodeSendTipTv'", TextView.class);
        baseValidateCodeActivity.mMobileTv = Utils.findRequiredViewAsType(view, R.id.mobile, "field 'mMobileTv'", TextView.class);
        baseValidateCodeActivity.mCodeEt = Utils.findRequiredViewAsType(view, R.id.validate_code_input, "field 'mCodeEt'", MultiInputSizeEditText.class);
        baseValidateCodeActivity.mGetCodeButton = Utils.findRequiredViewAsType(view, R.id.get_code_btn, "field 'mGetCodeButton'", Button.class);
        // The get-code text view is both a field and a click target, so it is found once, cast,
        // and kept so its listener can be removed later.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_get_code_btn, "field 'mTvGetCode' and method 'onGetCodeClick'");
        baseValidateCodeActivity.mTvGetCode = Utils.castView(findRequiredView, R.id.tv_get_code_btn, "field 'mTvGetCode'", TextView.class);
        this.getCodeView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(69255);
                baseValidateCodeActivity.onGetCodeClick();
                MethodBeat.o(69255);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.confirm_btn, "field 'mConfirmButton' and method 'onConfirm'");
        baseValidateCodeActivity.mConfirmButton = findRequiredView2;
        this.confirmView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(69257);
                baseValidateCodeActivity.onConfirm();
                MethodBeat.o(69257);
            }
        });
        // Bound after the click handlers, but a missing view here still fails the whole bind.
        baseValidateCodeActivity.mUselessTv = Utils.findRequiredViewAsType(view, R.id.useless_tv, "field 'mUselessTv'", TextView.class);
        // Plain findViewById, so a layout without loading_layout leaves the field null instead of
        // failing.
        baseValidateCodeActivity.mLoadingLayout = view.findViewById(R.id.loading_layout);
        MethodBeat.o(69249);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(69250);
        BaseValidateCodeActivity baseValidateCodeActivity = this.target;
        if (baseValidateCodeActivity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // Ends the trace before throwing so entry and exit stay paired.
            MethodBeat.o(69250);
            throw illegalStateException;
        }
        this.target = null;
        baseValidateCodeActivity.mValidateCodeSendTipTv = null;
        baseValidateCodeActivity.mMobileTv = null;
        baseValidateCodeActivity.mCodeEt = null;
        baseValidateCodeActivity.mGetCodeButton = null;
        baseValidateCodeActivity.mTvGetCode = null;
        baseValidateCodeActivity.mConfirmButton = null;
        baseValidateCodeActivity.mUselessTv = null;
        baseValidateCodeActivity.mLoadingLayout = null;
        // Listeners come off so the views stop referencing the activity.
        this.getCodeView.setOnClickListener(null);
        this.getCodeView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
        MethodBeat.o(69250);
    }
}
