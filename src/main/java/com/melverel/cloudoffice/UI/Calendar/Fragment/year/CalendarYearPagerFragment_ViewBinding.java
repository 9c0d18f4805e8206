package com.melverel.cloudoffice.UI.Calendar.Fragment.year;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment_ViewBinding;

/**
 * Binds and clears the ViewPager field of CalendarYearPagerFragment.
 */
public class CalendarYearPagerFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {

    private CalendarYearPagerFragment target;

    @UiThread
    public CalendarYearPagerFragment_ViewBinding(CalendarYearPagerFragment target, View source) {
        super(target, source);
        MethodBeat.i(44936);
        this.target = target;
        // The view_pager id is required, so binding fails at once if the layout lacks it.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        MethodBeat.o(44936);
    }

    @Override
    public void unbind() {
        MethodBeat.i(44937);
        CalendarYearPagerFragment target = this.target;
        // A second unbind is an error and throws.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(44937);
            throw e;
        }
        this.target = null;

        target.viewPager = null;

        super.unbind();
        MethodBeat.o(44937);
    }
}
