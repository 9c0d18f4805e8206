package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ScrollListView;
import com.melverel.cloudoffice.View.materialcalendarview.MaterialCalendarView;

/**
 * Finds each bound view by id and fails at once if a required view is missing or has the wrong
 * type.
 */
public class AttendPunchCountActivity_ViewBinding implements Unbinder {
    private AttendPunchCountActivity target;


    @UiThread
    public AttendPunchCountActivity_ViewBinding(AttendPunchCountActivity target, View source) {
        MethodBeat.i(75377);
        this.target = target;
        target.widget = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'widget'", MaterialCalendarView.class);
        target.listView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'listView'", ScrollListView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.ll_late = Utils.findRequiredViewAsType(source, R.id.ll_late, "field 'll_late'", LinearLayout.class);
        target.ll_early = Utils.findRequiredViewAsType(source, R.id.ll_early, "field 'll_early'", LinearLayout.class);
        target.tv_late = Utils.findRequiredViewAsType(source, R.id.tv_late, "field 'tv_late'", TextView.class);
        target.tv_early = Utils.findRequiredViewAsType(source, R.id.tv_early, "field 'tv_early'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        MethodBeat.o(75377);
    }

    /**
     * Clears the view fields so the activity does not hold onto the views. A second call throws,
     * because the target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(75378);
        AttendPunchCountActivity target = this.target;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(75378);
            throw exception;
        } else {
            this.target = null;
            target.widget = null;
            target.listView = null;
            target.ll_content = null;
            target.ll_late = null;
            target.ll_early = null;
            target.tv_late = null;
            target.tv_early = null;
            target.tv_tip = null;
            MethodBeat.o(75378);
        }
    }
}
