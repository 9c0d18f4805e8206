package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.LockPassWordHintView;
import com.melverel.cloudoffice.View.LocusPassWordView;

/**
 * Binds the lock screen fields and the forget-password click. Every view is required, so a missing
 * id throws while binding.
 */
public class SetingLockPwdActivity_ViewBinding implements Unbinder {
    private SetingLockPwdActivity target;

    /**
     * The button is kept here as well so unbind can remove its listener after the target field is
     * cleared.
     */
    private View buttonForgetView;

    @UiThread
    public SetingLockPwdActivity_ViewBinding(final SetingLockPwdActivity target, View source) {
        MethodBeat.i(73652);
        this.target = target;

        target.lpwv = Utils.findRequiredViewAsType(source, R.id.mLocusPassWordView, "field 'lpwv'", LocusPassWordView.class);
        target.lphv = Utils.findRequiredViewAsType(source, R.id.lock_hint_view, "field 'lphv'", LockPassWordHintView.class);
        target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
        target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_lock_step1, "field 'tvStep1'", TextView.class);
        target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_lock_step2, "field 'tvStep2'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.button_forget_password, "field 'buttonForget' and method 'onFotgetClick'");
        target.buttonForget = view;
        buttonForgetView = view;
        // The debouncing listener drops rapid repeat taps, so the forgot dialog is not opened
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(73663);
                target.onFotgetClick();
                MethodBeat.o(73663);
            }
        });
        target.layout_lock_step1 = Utils.findRequiredView(source, R.id.layout_lock_step1, "field 'layout_lock_step1'");
        target.layout_lock_step2 = Utils.findRequiredView(source, R.id.layout_lock_step2, "field 'layout_lock_step2'");
        target.top_step_layout = Utils.findRequiredView(source, R.id.top_step_layout, "field 'top_step_layout'");
        MethodBeat.o(73652);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(73653);
        SetingLockPwdActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(73653);
            throw illegalStateException;
        }
        // The target is cleared first, so a second unbind call hits the check above.
        this.target = null;

        target.lpwv = null;
        target.lphv = null;
        target.title_text = null;
        target.tvStep1 = null;
        target.tvStep2 = null;
        target.buttonForget = null;
        target.layout_lock_step1 = null;
        target.layout_lock_step2 = null;
        target.top_step_layout = null;

        // The listener is removed so the view no longer holds the activity through the anonymous
        // class.
        buttonForgetView.setOnClickListener(null);
        buttonForgetView = null;
        MethodBeat.o(73653);
    }
}
