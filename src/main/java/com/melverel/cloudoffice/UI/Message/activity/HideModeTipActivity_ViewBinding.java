package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds only the click handlers of HideModeTipActivity. No fields are assigned, so unbind() only
 * detaches the listeners.
 */
public class HideModeTipActivity_ViewBinding implements Unbinder {

    private HideModeTipActivity target;

    private View backLayoutView;
    private View startView;

    @UiThread
    public HideModeTipActivity_ViewBinding(HideModeTipActivity target, View source) {
        MethodBeat.i(56355);
        this.target = target;

        View view;
        // The string only appears in the error thrown when the layout lacks R.id.back_layout. It
        // must stay in step with the method name.
        view = Utils.findRequiredView(source, R.id.back_layout, "method 'onBackLayoutClick'");
        backLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(55343);
                target.onBackLayoutClick();
                MethodBeat.o(55343);
            }
        });
        view = Utils.findRequiredView(source, R.id.start, "method 'ontartBtnClick'");
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(54657);
                target.ontartBtnClick();
                MethodBeat.o(54657);
            }
        });

        MethodBeat.o(56355);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(56356);
        HideModeTipActivity target = this.target;
        if (target == null) {
            MethodBeat.o(56356);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Detaching the listeners releases their references to the activity.
        backLayoutView.setOnClickListener(null);
        backLayoutView = null;
        startView.setOnClickListener(null);
        startView = null;

        MethodBeat.o(56356);
    }
}
