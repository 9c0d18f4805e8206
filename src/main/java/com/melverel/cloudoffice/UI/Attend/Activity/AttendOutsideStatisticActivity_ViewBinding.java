package com.melverel.cloudoffice.UI.Attend.Activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.view.SlideCtrlViewPager;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;

/**
 * Binds the pager indicator and view pager. Both ids must be present in the layout or binding
 * throws.
 */
public class AttendOutsideStatisticActivity_ViewBinding extends AttendBaseActivity_ViewBinding {

    private AttendOutsideStatisticActivity target;

    @UiThread
    public AttendOutsideStatisticActivity_ViewBinding(AttendOutsideStatisticActivity attendOutsideStatisticActivity, View view) {
        super(attendOutsideStatisticActivity, view);
        MethodBeat.i(69549);
        this.target = attendOutsideStatisticActivity;
        attendOutsideStatisticActivity.mIndicator = Utils.findRequiredViewAsType(view, R.id.pager_indicator, "field 'mIndicator'", PagerSlidingIndicator.class);
        attendOutsideStatisticActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", SlideCtrlViewPager.class);
        MethodBeat.o(69549);
    }

    /**
     * Clears both fields once. A second call throws because target is already null.
     */
    @Override
    public void unbind() {
        MethodBeat.i(69550);
        AttendOutsideStatisticActivity attendOutsideStatisticActivity = this.target;
        if (attendOutsideStatisticActivity != null) {
            this.target = null;
            attendOutsideStatisticActivity.mIndicator = null;
            attendOutsideStatisticActivity.mViewPager = null;
            super.unbind();
            MethodBeat.o(69550);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        // The trace is closed before the throw so entry and exit stay matched.
        MethodBeat.o(69550);
        throw illegalStateException;
    }
}
