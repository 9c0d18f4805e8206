package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the weekday list view to AttendanceWeekWorkActivity.
 */
public class AttendanceWeekWorkActivity_ViewBinding implements Unbinder {
    private AttendanceWeekWorkActivity target;

    @UiThread
    public AttendanceWeekWorkActivity_ViewBinding(AttendanceWeekWorkActivity target, View source) {
        MethodBeat.i(76466);
        this.target = target;

        target.lv_week_list = Utils.findRequiredViewAsType(source, R.id.lv_week_list, "field 'lv_week_list'", ListView.class);
        MethodBeat.o(76466);
    }

    /**
     * Allowed only once; a repeated call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(76467);
        AttendanceWeekWorkActivity target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(76467);
            throw illegalStateException;
        }
        this.target = null;

        target.lv_week_list = null;

        MethodBeat.o(76467);
    }
}
