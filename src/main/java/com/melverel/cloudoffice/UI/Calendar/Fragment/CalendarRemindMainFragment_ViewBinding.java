package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the two container views of CalendarRemindMainFragment and clears them again on unbind.
 */
public class CalendarRemindMainFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private CalendarRemindMainFragment target;

    @UiThread
    public CalendarRemindMainFragment_ViewBinding(CalendarRemindMainFragment target, View source) {
        super(target, source);
        MethodBeat.i(44553);

        this.target = target;

        target.mNormalRemindLayout = Utils.findRequiredView(source, R.id.normal_remind_layout, "field 'mNormalRemindLayout'");
        target.mCustomRemindLayout = Utils.findRequiredView(source, R.id.custom_remind_layout, "field 'mCustomRemindLayout'");
        MethodBeat.o(44553);
    }

    @Override
    public void unbind() {
        MethodBeat.i(44554);
        CalendarRemindMainFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, so double unbinding shows up
        // at once.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(44554);
            throw exception;
        }
        this.target = null;

        target.mNormalRemindLayout = null;
        target.mCustomRemindLayout = null;

        // Subclass fields are cleared before the parent binding is released.
        super.unbind();
        MethodBeat.o(44554);
    }
}
