package com.melverel.cloudoffice.UI.Attend.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds and clears the optional loading view for AttendBaseActivity.
 */
public class AttendBaseActivity_ViewBinding implements Unbinder {
    private AttendBaseActivity target;

    @UiThread
    public AttendBaseActivity_ViewBinding(AttendBaseActivity target, View source) {
        MethodBeat.i(69592);
        this.target = target;
        // Null if the layout lacks this id.
        target.mLoading = source.findViewById(R.id.loading_layout);
        MethodBeat.o(69592);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(69593);
        AttendBaseActivity target = this.target;
        // A second unbind call throws, since the target is cleared on the first.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(69593);
            throw illegalStateException;
        }
        this.target = null;
        target.mLoading = null;
        MethodBeat.o(69593);
    }
}
