package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the OK button to its field and click handler, and releases both in unbind.
 */
public class AutoHintDialogFragment_ViewBinding implements Unbinder {
    private AutoHintDialogFragment target;
    private View viewTvOk;

    @UiThread
    public AutoHintDialogFragment_ViewBinding(final AutoHintDialogFragment target, View source) {
        MethodBeat.i(74333);
        this.target = target;
        View view;
        // findRequiredView throws if tv_ok is absent from the layout; the message names the field
        // and method that need it.
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        // The view is kept so unbind can detach the listener even after the field on the fragment
        // is cleared.
        viewTvOk = view;
        // The debouncing listener drops a repeat click that arrives right after the first, so the
        // dialog is dismissed only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(74501);
                target.onViewClicked();
                MethodBeat.o(74501);
            }
        });
        MethodBeat.o(74333);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(74334);
        AutoHintDialogFragment target = this.target;
        // A second unbind has no target and throws instead of failing silently.
        if (target == null) {
            IllegalStateException illegalStateException
                    = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(74334);
            throw illegalStateException;
        } else {
            // The target is cleared first, so any later unbind hits the already-cleared check.
            this.target = null;
            target.tvOk = null;

            viewTvOk.setOnClickListener(null);
            viewTvOk = null;

            MethodBeat.o(74334);
        }
    }
}
