/*
 * Binds StatisticsSubActivity's content frame and empty view from a view tree and releases them
 * again. The constructor fills both fields through required-view lookups, and unbind nulls them
 * and forgets the activity, so unbind may run only once per binding.
 */
package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;

public class StatisticsSubActivity_ViewBinding implements Unbinder {
    private StatisticsSubActivity activity;

    @UiThread
    public StatisticsSubActivity_ViewBinding(StatisticsSubActivity target, View source) {
        MethodBeat.i(75547);
        this.activity = target;
        // The required lookup throws if the id is absent or the view has another type, naming the
        // field in its message.
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", CommonEmptyView.class);
        MethodBeat.o(75547);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(75548);
        StatisticsSubActivity target = this.activity;
        // A second unbind finds activity already null and throws.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(75548);
            throw exception;
        }
        // The activity reference is dropped before the fields are cleared, which marks the binding
        // as used.
        this.activity = null;
        target.mContent = null;
        target.empty_view = null;
        MethodBeat.o(75548);
    }
}
