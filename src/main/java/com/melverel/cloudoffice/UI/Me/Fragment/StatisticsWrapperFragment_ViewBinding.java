package com.melverel.cloudoffice.UI.Me.Fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Binds the tab strip and pager by id; both views are required, so a layout missing either fails
 * at bind time.
 */
public class StatisticsWrapperFragment_ViewBinding extends BaseFragment_ViewBinding {
    private StatisticsWrapperFragment target;

    @UiThread
    public StatisticsWrapperFragment_ViewBinding(StatisticsWrapperFragment target, View source) {
        super(target, source);
        MethodBeat.i(77860);
        this.target = target;

        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.tabs_view, "field 'mIndicator'", PagerSlidingTabStripWithRedDot.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        MethodBeat.o(77860);
    }

    @Override
    public void unbind() {
        MethodBeat.i(77861);
        StatisticsWrapperFragment target = this.target;
        // A second unbind is rejected rather than clearing already cleared fields.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(77861);
            throw e;
        }
        this.target = null;

        target.mIndicator = null;
        target.viewPager = null;
        super.unbind();
        MethodBeat.o(77861);
    }
}
