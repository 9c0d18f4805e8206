package com.melverel.cloudoffice.UI.clock_in.fragment;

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
 * Binds the dialog's views by id and wires both clickable views through debounced listeners, so a
 * quick double tap runs the handler once.
 */
public class ClockInSuccessDialogFragment_ViewBinding implements Unbinder {
    private ClockInSuccessDialogFragment target;

    private View switchButtonView;
    private View cancelButtonView;

    @UiThread
    public ClockInSuccessDialogFragment_ViewBinding(final ClockInSuccessDialogFragment target, View source) {
        MethodBeat.i(84446);
        this.target = target;

        View view;
        target.clockTime = Utils.findRequiredViewAsType(source, R.id.clock_time, "field 'clockTime'", TextView.class);
        target.clockLocal = Utils.findRequiredViewAsType(source, R.id.clock_local, "field 'clockLocal'", TextView.class);
        // The switch button view is kept so unbind can detach its listener. A missing id or wrong
        // type throws here, at bind time.
        view = Utils.findRequiredView(source, R.id.switch_button, "field 'switchButton' and method 'remarkClick'");
        target.switchButton = Utils.castView(view, R.id.switch_button, "field 'switchButton'", RoundedButton.class);
        switchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(84437);
                target.remarkClick();
                MethodBeat.o(84437);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_button_cancel, "field 'ivButtonCancel' and method 'cancel'");
        target.ivButtonCancel = Utils.castView(view, R.id.iv_button_cancel, "field 'ivButtonCancel'", ImageView.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(84527);
                target.cancel();
                MethodBeat.o(84527);
            }
        });
        target.timeDown = Utils.findRequiredViewAsType(source, R.id.time_down, "field 'timeDown'", TextView.class);
        target.clockReplaceIcon = Utils.findRequiredViewAsType(source, R.id.clock_replace_icon, "field 'clockReplaceIcon'", ImageView.class);
        target.clockLocalMessage = Utils.findRequiredViewAsType(source, R.id.clock_local_message, "field 'clockLocalMessage'", TextView.class);
        target.clockTypeTitle = Utils.findRequiredViewAsType(source, R.id.clock_type_title, "field 'clockTypeTitle'", TextView.class);
        target.clockTypeMessage = Utils.findRequiredViewAsType(source, R.id.clock_type_message, "field 'clockTypeMessage'", TextView.class);
        MethodBeat.o(84446);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(84447);
        ClockInSuccessDialogFragment target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(84447);
            throw exception;
        }
        this.target = null;

        target.clockTime = null;
        target.clockLocal = null;
        target.switchButton = null;
        target.ivButtonCancel = null;
        target.timeDown = null;
        target.clockReplaceIcon = null;
        target.clockLocalMessage = null;
        target.clockTypeTitle = null;
        target.clockTypeMessage = null;

        // Listeners are removed so the views no longer hold the anonymous classes that reference
        // target.
        switchButtonView.setOnClickListener(null);
        switchButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        MethodBeat.o(84447);
    }
}
