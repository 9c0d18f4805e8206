package com.melverel.cloudoffice.UI.File.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.BaseTaskFragment_ViewBinding;
import com.melverel.cloudoffice.View.CustomViewPager;
import com.melverel.cloudoffice.View.PagerSlidingIndicatorV2;
import com.melverel.cloudoffice.View.RedCircleView;

/**
 * Binds the search fragment's views and its fake-background click on top of the views bound by the
 * base task binding.
 */
public class SelectAndSearchFileFragment_ViewBinding extends BaseTaskFragment_ViewBinding {
    private SelectAndSearchFileFragment target;
    private View viewTitleFakeBg;

    @UiThread
    public SelectAndSearchFileFragment_ViewBinding(final SelectAndSearchFileFragment target, View source) {
        super(target, source);
        MethodBeat.i(49143);
        this.target = target;
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_tab_strip, "field 'mIndicator'", PagerSlidingIndicatorV2.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.task_select_pager, "field 'mViewPager'", CustomViewPager.class);
        View view;
        // One view serves as both the mMenuFakeBg field and the fakeClick trigger, so it is kept
        // in viewTitleFakeBg to detach the listener later.
        view = Utils.findRequiredView(source, R.id.title_fake_bg, "field 'mMenuFakeBg' and method 'fakeClick'");
        target.mMenuFakeBg = view;
        viewTitleFakeBg = view;
        // The debouncing listener drops rapid repeat taps, so fakeClick runs once per burst of
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(49134);
                target.fakeClick();
                MethodBeat.o(49134);
            }
        });
        target.redView = Utils.findRequiredViewAsType(source, R.id.red_circle, "field 'redView'", RedCircleView.class);
        target.rlTop = Utils.findRequiredView(source, R.id.rlTop, "field 'rlTop'");
        MethodBeat.o(49143);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(49144);
        SelectAndSearchFileFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, so each binding can be cleared
        // only once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(49144);
            throw illegalStateException;
        } else {
            this.target = null;
            target.mIndicator = null;
            target.mViewPager = null;
            target.mMenuFakeBg = null;
            target.redView = null;
            target.rlTop = null;
            // The listener is removed before the reference is dropped so the view no longer holds
            // the fragment through the anonymous class.
            this.viewTitleFakeBg.setOnClickListener(null);
            this.viewTitleFakeBg = null;
            // Subclass fields are cleared first, then the base binding clears its own.
            super.unbind();
            MethodBeat.o(49144);
        }
    }
}
