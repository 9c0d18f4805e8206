package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;
import com.melverel.cloudoffice.View.TransitionTextView;

/**
 * Binds the activity's views and wires the search and logo clicks to the activity's onClick;
 * unbind clears them again.
 */
public class TaskNoticeActivity_ViewBinding implements Unbinder {
    private TaskNoticeActivity target;

    @UiThread
    public TaskNoticeActivity_ViewBinding(TaskNoticeActivity target, View source) {
        MethodBeat.i(79839);
        this.target = target;

        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mIndicator'", PagerSlidingIndicator.class);
        target.mCheckTask = Utils.findRequiredViewAsType(source, R.id.check_task, "field 'mCheckTask'", TransitionTextView.class);
        target.mCheckNotice = Utils.findRequiredViewAsType(source, R.id.check_notice, "field 'mCheckNotice'", TransitionTextView.class);
        target.mCheckReport = Utils.findRequiredViewAsType(source, R.id.check_report, "field 'mCheckReport'", TransitionTextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.task_notice_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mMoreMenu = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mMoreMenu'", ImageView.class);
        // The search view is both a field and a click target, so it is fetched once as a plain
        // View, kept for unbind, and only then cast.
        View view = Utils.findRequiredView(source, R.id.iv_search, "field 'mSearchIv' and method 'onClick'");
        target.mSearchIv = Utils.castView(view, R.id.iv_search, "field 'mSearchIv'", ImageView.class);
        this.searchView = view;
        // DebouncingOnClickListener drops a click that arrives while another click is still being
        // handled, so a fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(80721);
                target.onClick(v);
                MethodBeat.o(80721);
            }
        });
        // The logo layout is stored as a plain View, so no cast is needed here.
        view = Utils.findRequiredView(source, R.id.iv_logo_layout, "field 'mLogoView' and method 'onClick'");
        target.mLogoView = view;
        this.logoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(80464);
                target.onClick(v);
                MethodBeat.o(80464);
            }
        });
        MethodBeat.o(79839);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(79840);
        TaskNoticeActivity target = this.target;
        // Calling unbind a second time throws rather than silently doing nothing.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");

            MethodBeat.o(79840);

            throw exception;
        }
        // The target is cleared before its fields are nulled, so a nested call to unbind also sees
        // it as already cleared.
        this.target = null;

        target.mIndicator = null;
        target.mCheckTask = null;
        target.mCheckNotice = null;
        target.mCheckReport = null;
        target.mViewPager = null;
        target.mMoreMenu = null;
        target.mSearchIv = null;
        target.mLogoView = null;

        // Listeners are detached so the views no longer hold the anonymous listeners, which
        // capture the activity.
        this.searchView.setOnClickListener(null);
        this.searchView = null;
        this.logoView.setOnClickListener(null);
        this.logoView = null;
        MethodBeat.o(79840);
    }

    private View searchView;
    private View logoView;
}
