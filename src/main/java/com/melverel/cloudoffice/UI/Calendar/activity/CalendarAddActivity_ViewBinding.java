package com.melverel.cloudoffice.UI.Calendar.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;

/**
 * Butter Knife binding that attaches the pager indicator view to the activity.
 */
public class CalendarAddActivity_ViewBinding extends CalendarRecordBaseActivity_ViewBinding {
    private CalendarAddActivity activity;

    @UiThread
    public CalendarAddActivity_ViewBinding(CalendarAddActivity activity, View view) {
        super(activity, view);
        MethodBeat.i(42686);
        this.activity = activity;
        // Throws if the layout lacks R.id.pager_indicator or it is not a PagerSlidingIndicator.
        activity.pagerSlidingIndicator = Utils.findRequiredViewAsType(view, R.id.pager_indicator, "field 'pagerSlidingIndicator'", PagerSlidingIndicator.class);
        MethodBeat.o(42686);
    }

    @Override
    public void unbind() {
        MethodBeat.i(42687);
        CalendarAddActivity target = activity;
        // A second unbind is rejected so that the fields are never cleared twice.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(42687);
            throw exception;
        }
        activity = null;
        target.pagerSlidingIndicator = null;
        super.unbind();
        MethodBeat.o(42687);
    }
}
