package com.melverel.cloudoffice.UI.Calendar.Fragment.meeting;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment_ViewBinding;

/**
 * Binds the day pager, which has to exist in the layout.
 */
public class CalendarMeetingUsePagerFragment2_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private CalendarMeetingUsePagerFragment2 fragment;

    @UiThread
    public CalendarMeetingUsePagerFragment2_ViewBinding(CalendarMeetingUsePagerFragment2 target, View source) {
        super(target, source);
        MethodBeat.i(44806);

        this.fragment = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        MethodBeat.o(44806);
    }

    @Override
    public void unbind() {
        MethodBeat.i(44807);
        CalendarMeetingUsePagerFragment2 target = this.fragment;
        // A second unbind throws, because the first call clears the fragment reference.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(44807);
            throw illegalStateException;
        } else {
            this.fragment = null;
            target.viewPager = null;
            super.unbind();
            MethodBeat.o(44807);
        }
    }
}
