package com.melverel.cloudoffice.UI.circle.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Wires the two guide buttons to their click methods and removes the listeners again in unbind().
 */
public class CircleCreateGuideActivity_ViewBinding implements Unbinder {
    private CircleCreateGuideActivity target;
    private View bindCircleView;
    private View createCircleView;

    @UiThread
    public CircleCreateGuideActivity_ViewBinding(final CircleCreateGuideActivity target, View source) {
        MethodBeat.i(85199);
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.bt_bind_circle, "method 'onBindCircleClick'");
        // Kept only so unbind() can clear the listener.
        this.bindCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(86080);
                target.onBindCircleClick();
                MethodBeat.o(86080);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.bt_create_circle, "method 'onCreateCircleClick'");
        this.createCircleView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(85706);
                target.onCreateCircleClick();
                MethodBeat.o(85706);
            }
        });
        MethodBeat.o(85199);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(85200);
        // target is nulled below, so a second unbind() throws instead of passing silently.
        if (this.target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(85200);
            throw illegalStateException;
        }
        this.target = null;
        // The anonymous listeners capture target. Clearing them means the buttons no longer hold
        // the activity after unbinding.
        this.bindCircleView.setOnClickListener(null);
        this.bindCircleView = null;
        this.createCircleView.setOnClickListener(null);
        this.createCircleView = null;
        MethodBeat.o(85200);
    }
}
