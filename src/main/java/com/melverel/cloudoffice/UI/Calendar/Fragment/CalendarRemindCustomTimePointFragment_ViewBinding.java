package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * This only binds the list. Footer and item clicks are wired in code by the fragment.
 */
public class CalendarRemindCustomTimePointFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private CalendarRemindCustomTimePointFragment target;

    @UiThread
    public CalendarRemindCustomTimePointFragment_ViewBinding(CalendarRemindCustomTimePointFragment target, View source) {
        super(target, source);
        MethodBeat.i(44923);

        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", ListView.class);

        MethodBeat.o(44923);
    }

    @Override
    public void unbind() {
        MethodBeat.i(44924);

        // Unbinding twice throws. The first unbind nulls target, so a second call is caught here.
        CalendarRemindCustomTimePointFragment target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(44924);
            throw e;
        }
        this.target = null;

        target.mListView = null;

        super.unbind();

        MethodBeat.o(44924);
    }
}
