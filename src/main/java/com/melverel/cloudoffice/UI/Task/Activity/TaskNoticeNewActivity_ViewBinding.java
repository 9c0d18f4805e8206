package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;

public class TaskNoticeNewActivity_ViewBinding implements Unbinder {
    private TaskNoticeNewActivity target;

    @UiThread
    public TaskNoticeNewActivity_ViewBinding(TaskNoticeNewActivity target, View source) {
        MethodBeat.i(80081);
        this.target = target;

        target.ll_switch_group = Utils.findRequiredView(source, R.id.ll_switch_group, "field 'll_switch_group'");
        target.groupAvartar = Utils.findRequiredViewAsType(source, R.id.iv_group_avatar, "field 'groupAvartar'", CircleImageView.class);
        target.groupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'groupName'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_task_notice, "field 'mViewPager'", ViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_task_notice, "field 'mIndicator'", PagerSlidingIndicator.class);
        View view = Utils.findRequiredView(source, R.id.toolbar, "method 'onToolbarClick'");
        this.toolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(80692);
                target.onToolbarClick();
                MethodBeat.o(80692);
            }
        });
        MethodBeat.o(80081);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(80082);
        TaskNoticeNewActivity target = this.target;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");

            MethodBeat.o(80082);

            throw exception;
        }
        this.target = null;

        target.ll_switch_group = null;
        target.groupAvartar = null;
        target.groupName = null;
        target.mViewPager = null;
        target.mIndicator = null;

        this.toolbarView.setOnClickListener(null);
        this.toolbarView = null;
        MethodBeat.o(80082);
    }

    private View toolbarView;
}
