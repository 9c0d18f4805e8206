package com.melverel.cloudoffice.plugin.gallery.album.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.view.SlideCtrlViewPager;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;
import com.melverel.cloudoffice.View.TransitionTextView;

/**
 * Binds the views of an AbsMediaChoiceActivity and wires the close button; unbind() reverses both
 * and may run only once.
 */
public class AbsMediaChoiceActivity_ViewBinding implements Unbinder {
    private AbsMediaChoiceActivity target;

    /**
     * Kept so unbind() can detach the click listener after the target's own field has been
     * cleared.
     */
    private View toolbarCloseView;

    @UiThread
    public AbsMediaChoiceActivity_ViewBinding(AbsMediaChoiceActivity target, View source) {
        MethodBeat.i(90838);
        this.target = target;

        View view;
        target.mTitleWithCloseLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'mTitleWithCloseLayout'");
        view = Utils.findRequiredView(source, R.id.toolbar_close, "field 'mToolbarCloseView' and method 'onToolbarCloseClick'");
        target.mToolbarCloseView = view;
        toolbarCloseView = view;
        // A debouncing listener drops repeated taps that arrive close together, so one close click
        // reaches onToolbarCloseClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(90840);
                target.onToolbarCloseClick();
                MethodBeat.o(90840);
            }
        });
        target.mToolbarTitleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'mToolbarTitleDivider'");
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mIndicator'", PagerSlidingIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", SlideCtrlViewPager.class);
        target.mTransitionLayout = Utils.findRequiredViewAsType(source, R.id.transition_layout, "field 'mTransitionLayout'", LinearLayout.class);
        target.m115OfficeTv = Utils.findRequiredViewAsType(source, R.id.tab_115_office, "field 'm115OfficeTv'", TransitionTextView.class);
        target.m115DiskTv = Utils.findRequiredViewAsType(source, R.id.tab_115_disk, "field 'm115DiskTv'", TransitionTextView.class);
        target.mLocalDeviceTv = Utils.findRequiredViewAsType(source, R.id.tab_local_device, "field 'mLocalDeviceTv'", TransitionTextView.class);
        MethodBeat.o(90838);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(90839);
        AbsMediaChoiceActivity target = this.target;
        // A second unbind() finds target already null and throws instead of silently passing.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            // The trace exit marker is emitted before throwing so the method's enter and exit
            // calls stay paired.
            MethodBeat.o(90839);
            throw exception;
        }
        this.target = null;

        target.mTitleWithCloseLayout = null;
        target.mToolbarCloseView = null;
        target.mToolbarTitleDivider = null;
        target.mIndicator = null;
        target.mViewPager = null;
        target.mTransitionLayout = null;
        target.m115OfficeTv = null;
        target.m115DiskTv = null;
        target.mLocalDeviceTv = null;

        toolbarCloseView.setOnClickListener(null);
        toolbarCloseView = null;

        MethodBeat.o(90839);
    }
}
