package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Binds the three views by id. Each lookup is required, so a missing view fails at bind time.
 */
public class RecycleManagerActivity_ViewBinding implements Unbinder {
    private RecycleManagerActivity target;

    @UiThread
    public RecycleManagerActivity_ViewBinding(RecycleManagerActivity target, View source) {
        MethodBeat.i(75048);
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
        target.pagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerSlidingTabStrip'", PagerSlidingTabStripWithRedDot.class);
        MethodBeat.o(75048);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(75049);
        RecycleManagerActivity target = this.target;
        // A second unbind throws, because the target is set to null on the first call.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(75049);
            throw exception;
        }
        this.target = null;

        target.mViewPager = null;
        target.topLayout = null;
        target.pagerSlidingTabStrip = null;
        MethodBeat.o(75049);
    }
}
