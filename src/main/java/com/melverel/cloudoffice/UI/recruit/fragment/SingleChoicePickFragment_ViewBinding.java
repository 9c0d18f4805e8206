package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.hsh.newtimepickerlibrary.view.TimePickerItemView;

/**
 * 单选
 */
public class SingleChoicePickFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then finds null and throws instead of clearing twice.
     */
    private SingleChoicePickFragment target;

    /**
     * Kept so unbind can detach the click listeners after the target fields are nulled.
     */
    private View cancelView;
    private View enterView;

    @UiThread
    public SingleChoicePickFragment_ViewBinding(final SingleChoicePickFragment target, View source) {
        // Every MethodBeat.i is paired with MethodBeat.o on each exit path, including before a
        // throw.
        MethodBeat.i(40027);
        this.target = target;

        View view;
        // The description string is used in the error if the view is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onCancelClick'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        cancelView = view;
        // The debouncing listener drops taps that arrive too close together, so the handler does
        // not run twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(39687);
                target.onCancelClick();
                MethodBeat.o(39687);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tv_enter' and method 'onEnterClick'");
        target.tv_enter = Utils.castView(view, R.id.tv_enter, "field 'tv_enter'", TextView.class);
        enterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(40032);
                target.onEnterClick();
                MethodBeat.o(40032);
            }
        });
        target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", TimePickerItemView.class);

        MethodBeat.o(40027);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(40028);
        SingleChoicePickFragment target = this.target;
        if (target == null) {
            // The trace is closed before throwing so the i/o pair stays balanced.
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40028);
            throw exception;
        }
        this.target = null;

        target.tv_cancel = null;
        target.tv_title = null;
        target.tv_enter = null;
        target.picker = null;

        // Clearing the listeners drops the anonymous classes that hold the fragment.
        cancelView.setOnClickListener(null);
        cancelView = null;
        enterView.setOnClickListener(null);
        enterView = null;

        MethodBeat.o(40028);
    }
}
