package com.melverel.cloudoffice.UI.Calendar.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.view.SlideCtrlViewPager;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;

/**
 * Binds the pager indicator and the pager; both views are required, so a layout lacking either
 * fails at bind time.
 */
public class CalendarLocationActivity_ViewBinding extends CalendarBaseActivity_ViewBinding {
    private CalendarLocationActivity target;

    public CalendarLocationActivity_ViewBinding(CalendarLocationActivity target, View source) {
        super(target, source);
        MethodBeat.i(30274);
        this.target = target;

        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mIndicator'", PagerSlidingIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", SlideCtrlViewPager.class);
        MethodBeat.o(30274);
    }

    @Override
    public void unbind() {
        MethodBeat.i(30275);
        CalendarLocationActivity target = this.target;
        if (target == null) {
            MethodBeat.o(30275);
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a second unbind throw instead of nulling fields twice.
        this.target = null;

        target.mIndicator = null;
        target.viewPager = null;

        // Subclass fields are cleared before the base class releases its own bindings.
        super.unbind();
        MethodBeat.o(30275);
    }
}
