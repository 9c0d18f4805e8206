package com.melverel.cloudoffice.UI.circle.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingTabStrip;

/**
 * Binds the tab strip and pager of the given activity to views found under the root view, and
 * clears them again on unbind.
 */
public class RecruitMainActivity_ViewBinding implements Unbinder {

    private RecruitMainActivity target;

    @UiThread
    public RecruitMainActivity_ViewBinding(RecruitMainActivity recruitMainActivity, View view) {
        MethodBeat.i(86084);
        this.target = recruitMainActivity;
        // Each lookup throws if the id is missing or the view has another type, so a layout change
        // fails here at bind time rather than later.
        recruitMainActivity.page_indicator = Utils.findRequiredViewAsType(view, R.id.page_indicator, "field 'page_indicator'", PagerSlidingTabStrip.class);
        recruitMainActivity.mViewPage = Utils.findRequiredViewAsType(view, R.id.view_page, "field 'mViewPage'", ViewPager.class);
        MethodBeat.o(86084);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(86085);
        RecruitMainActivity recruitMainActivity = this.target;
        // A second call finds target null and throws, so unbind must run exactly once per binding.
        if (recruitMainActivity != null) {
            this.target = null;
            recruitMainActivity.page_indicator = null;
            recruitMainActivity.mViewPage = null;
            MethodBeat.o(86085);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(86085);
        throw illegalStateException;
    }
}
