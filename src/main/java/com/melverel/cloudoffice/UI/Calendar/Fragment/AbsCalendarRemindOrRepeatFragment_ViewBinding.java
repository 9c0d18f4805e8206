package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the recycler view of the remind-or-repeat fragment; a missing view with that id makes
 * construction fail at once.
 */
public class AbsCalendarRemindOrRepeatFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AbsCalendarRemindOrRepeatFragment target;

    @UiThread
    public AbsCalendarRemindOrRepeatFragment_ViewBinding(AbsCalendarRemindOrRepeatFragment target, View source) {
        super(target, source);
        MethodBeat.i(44457);
        this.target = target;

        target.calendarRecyclerView = Utils.findRequiredViewAsType(source, R.id.calendar_remind_or_repeat_rv, "field 'calendarRecyclerView'", RecyclerView.class);
        MethodBeat.o(44457);
    }

    @Override
    public void unbind() {
        MethodBeat.i(44458);
        AbsCalendarRemindOrRepeatFragment target = this.target;
        // A second unbind throws instead of silently nulling fields again, so unbind must run
        // exactly once per binding.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(44458);
            throw illegalStateException;
        }
        this.target = null;

        // Cleared before super.unbind so the parent binding releases its own views after this
        // subclass's.
        target.calendarRecyclerView = null;

        super.unbind();
        MethodBeat.o(44458);
    }
}
