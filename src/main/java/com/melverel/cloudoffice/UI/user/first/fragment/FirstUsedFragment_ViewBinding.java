package com.melverel.cloudoffice.UI.user.first.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

public class FirstUsedFragment_ViewBinding extends BaseFragment_ViewBinding {
    private FirstUsedFragment target;

    /**
     * Holds the button so unbind can detach the listener.
     */
    private View view2131296572;

    @UiThread
    public FirstUsedFragment_ViewBinding(final FirstUsedFragment target, View source) {
        super(target, source);
        MethodBeat.i(67011);
        this.target = target;

        View view;
        // Throws if the layout has no btn_continue, so each of the layouts chosen in
        // FirstUsedFragment must have one.
        view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onClick'");
        view2131296572 = view;
        // Debouncing lets through only one click at a time, so a fast double tap does not run
        // submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(67010);
                target.onClick();
                MethodBeat.o(67010);
            }
        });
        MethodBeat.o(67011);
    }

    @Override
    public void unbind() {
        MethodBeat.i(67012);
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) {
            IllegalStateException ex = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(67012);
            throw ex;
        }

        // Cleared first, so any click arriving after this finds the binding already gone.
        target = null;

        view2131296572.setOnClickListener(null);
        view2131296572 = null;

        super.unbind();
        MethodBeat.o(67012);
    }
}
