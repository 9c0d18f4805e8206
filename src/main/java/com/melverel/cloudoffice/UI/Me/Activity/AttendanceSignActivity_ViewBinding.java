package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the root layout and toolbar views of AttendanceSignActivity.
 */
public class AttendanceSignActivity_ViewBinding implements Unbinder {
    private AttendanceSignActivity target;

    @UiThread
    public AttendanceSignActivity_ViewBinding(AttendanceSignActivity target, View source) {
        MethodBeat.i(76370);
        this.target = target;

        target.root_layout = Utils.findRequiredView(source, R.id.root_layout, "field 'root_layout'");
        target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        MethodBeat.o(76370);
    }

    /**
     * Allowed only once; a second call throws since target is already cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(76371);
        AttendanceSignActivity target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(76371);
            throw illegalStateException;
        }
        // Cleared first so any further unbind hits the null check.
        this.target = null;

        target.root_layout = null;
        target.toolbar = null;

        MethodBeat.o(76371);
    }
}
