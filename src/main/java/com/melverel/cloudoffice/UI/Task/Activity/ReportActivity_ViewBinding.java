package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Only the floating button is bound, and only for its click, so the activity receives no view
 * fields.
 */
public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;
    private View floatingButtonView;

    @UiThread
    public ReportActivity_ViewBinding(final ReportActivity reportActivity, View view) {
        MethodBeat.i(79705);
        this.target = reportActivity;
        View floatingButton = Utils.findRequiredView(view, R.id.fa_floating_button, "method 'onFloatClick'");
        this.floatingButtonView = floatingButton;
        // Debounced so that a quick double tap triggers onFloatClick once.
        floatingButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(80714);
                reportActivity.onFloatClick();
                MethodBeat.o(80714);
            }
        });
        MethodBeat.o(79705);
    }

    /**
     * One-shot: the null target marks a finished unbind, and a repeat call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(79706);
        if (this.target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(79706);
            throw illegalStateException;
        }
        this.target = null;
        this.floatingButtonView.setOnClickListener(null);
        this.floatingButtonView = null;
        MethodBeat.o(79706);
    }
}
