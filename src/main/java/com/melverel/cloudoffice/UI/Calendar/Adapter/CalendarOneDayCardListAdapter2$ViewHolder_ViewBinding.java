package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Looks up the title, time and icon views; a missing view or a wrong type makes the required
 * lookup throw.
 */
public class CalendarOneDayCardListAdapter2$ViewHolder_ViewBinding implements Unbinder {
    private CalendarOneDayCardListAdapter2.ViewHolder target;

    @UiThread
    public CalendarOneDayCardListAdapter2$ViewHolder_ViewBinding(CalendarOneDayCardListAdapter2.ViewHolder target, View source) {
        MethodBeat.i(43767);
        this.target = target;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTv'", TextView.class);
        target.iconMark = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconMark'", ImageView.class);
        MethodBeat.o(43767);
    }

    /**
     * Subclasses must call this so that the base fields are also cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(43768);
        CalendarOneDayCardListAdapter2.ViewHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(43768);
            throw illegalStateException;
        } else {
            this.target = null;
            target.titleTv = null;
            target.timeTv = null;
            target.iconMark = null;
            MethodBeat.o(43768);
        }
    }
}
