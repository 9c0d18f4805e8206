package com.melverel.cloudoffice.UI.Calendar.Fragment.meeting;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment_ViewBinding;

/**
 * Binds the type pager, which has to exist in the layout.
 */
public class CalendarMeetingUsePagerFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private CalendarMeetingUsePagerFragment fragment;

    @UiThread
    public CalendarMeetingUsePagerFragment_ViewBinding(CalendarMeetingUsePagerFragment target, View source) {
        super(target, source);
        MethodBeat.i(44790);

        this.fragment = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        MethodBeat.o(44790);
    }

    @Override
    public void unbind() {
        MethodBeat.i(44791);
        CalendarMeetingUsePagerFragment target = this.fragment;
        // A second unbind throws, because the first call clears the fragment reference.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(44791);
            throw illegalStateException;
        } else {
            this.fragment = null;
            target.viewPager = null;
            super.unbind();
            MethodBeat.o(44791);
        }
    }
}
