/*
 * Wires DoubleChoicePickFragment to its layout. The constructor assigns the title, cancel, enter
 * and middle text views and the two picker item views to the fragment's fields, then routes cancel
 * and enter clicks to onCancelClick and onEnterClick. unbind reverses this and may run only once,
 * after the constructor.
 */
package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import android.widget.TextView;
import com.melverel.hsh.newtimepickerlibrary.view.TimePickerItemView;

/**
 * Binds the views and click handlers that DoubleChoicePickFragment declares with @BindView and @OnClick.
 */
public class DoubleChoicePickFragment_ViewBinding implements Unbinder {
    private DoubleChoicePickFragment target;
    /**
     * Kept so unbind can remove the click listener from the cancel view; view1 does the same for
     * the enter view.
     */
    private View view0;
    private View view1;

    @UiThread
    public DoubleChoicePickFragment_ViewBinding(DoubleChoicePickFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from source or the view has another type, so a
        // layout lacking any of these six views fails here.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        target.tv_enter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tv_enter'", TextView.class);
        target.picker_1 = Utils.findRequiredViewAsType(source, R.id.picker_1, "field 'picker_1'", TimePickerItemView.class);
        target.picker_2 = Utils.findRequiredViewAsType(source, R.id.picker_2, "field 'picker_2'", TimePickerItemView.class);
        target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
        view0 = view;
        // The debouncing listener drops clicks that arrive before the previous one has been
        // handled, so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onEnterClick'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEnterClick();
            }
        });
    }

    @Override
    public void unbind() {
        DoubleChoicePickFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_title = null;
        target.tv_cancel = null;
        target.tv_enter = null;
        target.picker_1 = null;
        target.picker_2 = null;
        target.tv_middle = null;
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
    }
}
