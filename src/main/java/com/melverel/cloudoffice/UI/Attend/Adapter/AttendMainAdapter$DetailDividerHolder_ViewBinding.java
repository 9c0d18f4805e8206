package com.melverel.cloudoffice.UI.Attend.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds DetailDividerHolder fields to views in its row. Each lookup is required, so a missing id
 * fails during holder creation.
 */
public class AttendMainAdapter$DetailDividerHolder_ViewBinding implements Unbinder {
    private AttendMainAdapter.DetailDividerHolder target;

    @UiThread
    public AttendMainAdapter$DetailDividerHolder_ViewBinding(AttendMainAdapter.DetailDividerHolder target, View source) {
        MethodBeat.i(69632);
        this.target = target;
        target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'tvShowTime'", TextView.class);
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.v_line_divider = Utils.findRequiredView(source, R.id.v_line_divider, "field 'v_line_divider'");
        MethodBeat.o(69632);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(69633);
        AttendMainAdapter.DetailDividerHolder target = this.target;
        // Unbinding twice is an error. The target is cleared first so a second call throws.
        if (target == null) {
            MethodBeat.o(69633);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvShowTime = null;
        target.vLine = null;
        target.v_line_divider = null;
        MethodBeat.o(69633);
    }
}
