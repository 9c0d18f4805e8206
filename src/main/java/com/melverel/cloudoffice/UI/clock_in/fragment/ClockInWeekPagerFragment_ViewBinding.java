package com.melverel.cloudoffice.UI.clock_in.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.month_dialog.ClockInViewPager;
import com.melverel.calendar.library.week.WeekInfoBarView;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the week bar and pager by id on top of the base binding.
 */
public class ClockInWeekPagerFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ClockInWeekPagerFragment target;

    @UiThread
    public ClockInWeekPagerFragment_ViewBinding(ClockInWeekPagerFragment target, View source) {
        super(target, source);
        MethodBeat.i(84558);
        this.target = target;

        target.week_info_bar = Utils.findRequiredViewAsType(source, R.id.week_info_bar, "field 'week_info_bar'", WeekInfoBarView.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ClockInViewPager.class);
        MethodBeat.o(84558);
    }

    @Override
    public void unbind() {
        MethodBeat.i(84559);
        ClockInWeekPagerFragment target = this.target;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(84559);
            throw exception;
        }
        this.target = null;

        // Fields are cleared before super.unbind, so this class's check guards against a second
        // unbind.
        target.week_info_bar = null;
        target.view_pager = null;

        super.unbind();
        MethodBeat.o(84559);
    }
}
