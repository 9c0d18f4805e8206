package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Looks up the pager and the week header in the inflated view. It fails if either view is missing
 * or has the wrong type.
 */
public class CalendarWeekPagerFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private CalendarWeekPagerFragment target;

    @UiThread
    public CalendarWeekPagerFragment_ViewBinding(CalendarWeekPagerFragment target, View source) {
        super(target, source);
        MethodBeat.i(43871);
        this.target = target;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTopWeekLayout = Utils.findRequiredViewAsType(source, R.id.top_week, "field 'mTopWeekLayout'", LinearLayout.class);
        MethodBeat.o(43871);
    }

    @Override
    public void unbind() {
        MethodBeat.i(43872);
        CalendarWeekPagerFragment target = this.target;

        // A second unbind throws. target is nulled first so that a repeat call is detected.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(43872);
            throw illegalStateException;
        } else {
            this.target = null;
            // Nulling the views makes the fragment's mViewPager null checks stop queued work after
            // unbind.
            target.mViewPager = null;
            target.mTopWeekLayout = null;
            super.unbind();
            MethodBeat.o(43872);
        }
    }
}
