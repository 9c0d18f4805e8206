package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MaterialRippleLayout;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Wires the annotated fields of ScanLoginActivity to views in the given layout and routes
 * button_ok clicks to onLoginClick.
 */
public class ScanLoginActivity_ViewBinding implements Unbinder {
    private ScanLoginActivity target;

    private View buttonOkView;

    @UiThread
    public ScanLoginActivity_ViewBinding(ScanLoginActivity target, View source) {
        MethodBeat.i(73331);
        this.target = target;

        // findRequired throws when the id is missing or the view has the wrong type, so the layout
        // must contain every bound view.
        target.tip_text = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tip_text'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tv_button_text = Utils.findRequiredViewAsType(source, R.id.tv_button_text, "field 'tv_button_text'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.button_ok, "field 'button_ok' and method 'onLoginClick'");
        target.button_ok = Utils.castView(view, R.id.button_ok, "field 'button_ok'", MaterialRippleLayout.class);
        // The view is kept so unbind can detach its click listener.
        buttonOkView = view;
        // The debouncing listener drops clicks that arrive too close together. The loginInProgress
        // flag in the activity still guards against repeat requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(73281);
                target.onLoginClick();
                MethodBeat.o(73281);
            }
        });
        target.themeCheck = Utils.findRequiredViewAsType(source, R.id.theme_check, "field 'themeCheck'", ThemeCheckView.class);
        target.tvTrustDevices = Utils.findRequiredViewAsType(source, R.id.tv_trust_devices, "field 'tvTrustDevices'", TextView.class);
        target.llTrust = Utils.findRequiredViewAsType(source, R.id.ll_trust, "field 'llTrust'", ConstraintLayout.class);
        target.ivRemind = Utils.findRequiredViewAsType(source, R.id.iv_remind, "field 'ivRemind'", ImageView.class);
        MethodBeat.o(73331);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(73332);
        ScanLoginActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) {
            IllegalStateException exp = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(73332);
            throw exp;
        }
        this.target = null;

        target.tip_text = null;
        target.image = null;
        target.tv_button_text = null;
        target.button_ok = null;
        target.themeCheck = null;
        target.tvTrustDevices = null;
        target.llTrust = null;
        target.ivRemind = null;

        // The listener is detached so the view no longer holds a reference to the activity.
        buttonOkView.setOnClickListener(null);
        buttonOkView = null;

        MethodBeat.o(73332);
    }
}
