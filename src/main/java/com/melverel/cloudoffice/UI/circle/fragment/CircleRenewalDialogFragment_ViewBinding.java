package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * 圈子续费
 *
 */
public class CircleRenewalDialogFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private CircleRenewalDialogFragment target;
    private View closeDialogView;

    @UiThread
    public CircleRenewalDialogFragment_ViewBinding(final CircleRenewalDialogFragment target, View source) {
        MethodBeat.i(87299);
        this.target = target;

        // Each required lookup fails if its id is missing from the layout or has another view
        // type, naming the field in the error.
        target.tv_circle_name_hint = Utils.findRequiredViewAsType(source, R.id.tv_circle_name_hint, "field 'tv_circle_name_hint'", TextView.class);
        target.tv_circle_name_hint1 = Utils.findRequiredViewAsType(source, R.id.tv_circle_name_hint1, "field 'tv_circle_name_hint1'", TextView.class);
        target.tv_circle_name_hint2 = Utils.findRequiredViewAsType(source, R.id.tv_circle_name_hint2, "field 'tv_circle_name_hint2'", TextView.class);
        target.iv_flag_hint = Utils.findRequiredViewAsType(source, R.id.iv_flag_hint, "field 'iv_flag_hint'", ImageView.class);
        target.bt_circle_renewal = Utils.findRequiredViewAsType(source, R.id.roundedButton, "field 'bt_circle_renewal'", RoundedButton.class);
        closeDialogView = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'clickExit'");
        // The debouncing listener drops rapid repeat taps, so clickExit does not run twice for one
        // quick double tap.
        closeDialogView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(87151);
                target.clickExit(clickedView);
                MethodBeat.o(87151);
            }
        });
        MethodBeat.o(87299);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(87300);
        CircleRenewalDialogFragment target = this.target;
        // Unbinding twice is an error; the trace exit is recorded before the throw so the
        // enter/exit pair stays balanced.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(87300);
            throw exception;
        }

        // The target is cleared before its fields, so any later unbind call hits the check above.
        this.target = null;

        target.tv_circle_name_hint = null;
        target.tv_circle_name_hint1 = null;
        target.tv_circle_name_hint2 = null;
        target.iv_flag_hint = null;
        target.bt_circle_renewal = null;

        // Removing the listener lets the close view stop holding the fragment through the
        // anonymous listener.
        closeDialogView.setOnClickListener(null);
        closeDialogView = null;
        MethodBeat.o(87300);
    }
}
