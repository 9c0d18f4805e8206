package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Finder;

/**
 * Lets ButterKnife.bind, which BaseFragment calls, bind the detail fragment: its fields and clicks
 * are declared with the older @InjectView/@OnClick and bound by CalendarDetailFragment$$ViewInjector.
 */
public class CalendarDetailFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private CalendarDetailFragment target;

    @UiThread
    public CalendarDetailFragment_ViewBinding(CalendarDetailFragment target, View source) {
        super(target, source);
        this.target = target;
        CalendarDetailFragment$$ViewInjector.inject(Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        CalendarDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        CalendarDetailFragment$$ViewInjector.reset(target);
        super.unbind();
    }
}
