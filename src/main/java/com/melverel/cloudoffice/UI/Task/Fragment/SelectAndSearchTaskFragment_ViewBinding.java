package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingIndicatorV2;

/**
 * Binds the fragment's advance label, tab indicator and pager to the inflated layout and routes
 * advance clicks to the fragment.
 */
public class SelectAndSearchTaskFragment_ViewBinding extends BaseTaskFragment_ViewBinding {
    private SelectAndSearchTaskFragment fragment;
    private View advanceView;

    @UiThread
    public SelectAndSearchTaskFragment_ViewBinding(final SelectAndSearchTaskFragment fragment, View source) {
        super(fragment, source);
        MethodBeat.i(82913);
        this.fragment = fragment;
        // One lookup serves both the field and the click listener, so the same view is kept for
        // clearing the listener on unbind.
        View advanceView = Utils.findRequiredView(source, R.id.tv_advance, "field 'mAdvanceTv' and method 'onClick'");
        fragment.mAdvanceTv = Utils.castView(advanceView, R.id.tv_advance, "field 'mAdvanceTv'", TextView.class);
        this.advanceView = advanceView;
        // The debouncing listener drops rapid repeat taps, so onClick runs once per burst.
        advanceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(83180);
                fragment.onClick(v);
                MethodBeat.o(83180);
            }
        });
        fragment.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_tab_strip, "field 'mIndicator'", PagerSlidingIndicatorV2.class);
        fragment.mViewPager = Utils.findRequiredViewAsType(source, R.id.task_select_pager, "field 'mViewPager'", ViewPager.class);
        MethodBeat.o(82913);
    }

    @Override
    public void unbind() {
        MethodBeat.i(82914);
        SelectAndSearchTaskFragment fragment = this.fragment;
        if (fragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(82914);
            throw illegalStateException;
        }
        this.fragment = null;
        fragment.mAdvanceTv = null;
        fragment.mIndicator = null;
        fragment.mViewPager = null;
        // The listener is detached before the view reference is dropped, so the view stops holding
        // the fragment.
        this.advanceView.setOnClickListener(null);
        this.advanceView = null;
        super.unbind();
        MethodBeat.o(82914);
    }
}
