package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;

/**
 * This binds the option list. The click listener is set in code by the fragment.
 */
public class CalendarRemindFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CalendarRemindFragment target;

    @UiThread
    public CalendarRemindFragment_ViewBinding(CalendarRemindFragment target, View source) {
        super(target, source);
        MethodBeat.i(44420);

        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", ListView.class);

        MethodBeat.o(44420);
    }

    @Override
    public void unbind() {
        MethodBeat.i(44421);

        // Unbinding twice throws, because the first call nulls target.
        CalendarRemindFragment target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(44421);
            throw e;
        }
        this.target = null;

        target.mListView = null;

        super.unbind();

        MethodBeat.o(44421);
    }
}
