package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the task list views and the title and go-top click handlers on top of the base task
 * binding.
 */
public class TaskListFragment_ViewBinding extends BaseTaskFragment_ViewBinding {
    private TaskListFragment target;
    private View titleView;
    private View goTopView;

    @UiThread
    public TaskListFragment_ViewBinding(TaskListFragment target, View source) {
        super(target, source);
        MethodBeat.i(82177);
        this.target = target;

        View view;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", FloatingActionListViewExtensionFooter.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'mEmptyView'", CommonEmptyView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        // Optional binding: the field stays null when the layout has no scroll back view, so users
        // must check for null.
        target.autoScrollBackLayout = Utils.findOptionalViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
        target.titleBarLayout = Utils.findRequiredView(source, R.id.rl_title_bar, "field 'titleBarLayout'");
        view = Utils.findRequiredView(source, R.id.main_115_title, "field 'mTitleTv' and method 'onClickToolbarTitle'");
        target.mTitleTv = Utils.castView(view, R.id.main_115_title, "field 'mTitleTv'", TextView.class);
        titleView = view;
        // Debounced, so rapid taps on the title call onClickToolbarTitle only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(82268);
                target.onClickToolbarTitle();
                MethodBeat.o(82268);
            }
        });
        target.calennoteBackground = Utils.findRequiredViewAsType(source, R.id.calennote_background, "field 'calennoteBackground'", CommonEmptyView.class);
        target.mFilterBg = Utils.findRequiredViewAsType(source, R.id.fragment_filter, "field 'mFilterBg'", FrameLayout.class);
        target.mLoadingContacts = Utils.findRequiredView(source, R.id.main_115_loading, "field 'mLoadingContacts'");
        target.mScanIv = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mScanIv'", ImageView.class);
        target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.iv_task_search, "field 'mSearchIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_go_top, "field 'mIvGoTop' and method 'onClickGoTop'");
        target.mIvGoTop = Utils.castView(view, R.id.iv_go_top, "field 'mIvGoTop'", ImageView.class);
        goTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(82906);
                target.onClickGoTop();
                MethodBeat.o(82906);
            }
        });
        MethodBeat.o(82177);
    }

    @Override
    public void unbind() {
        MethodBeat.i(82178);
        TaskListFragment target = this.target;
        if (target == null) {
            MethodBeat.o(82178);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mListView = null;
        target.mEmptyView = null;
        target.mRefreshLayout = null;
        target.autoScrollBackLayout = null;
        target.titleBarLayout = null;
        target.mTitleTv = null;
        target.calennoteBackground = null;
        target.mFilterBg = null;
        target.mLoadingContacts = null;
        target.mScanIv = null;
        target.mSearchIv = null;
        target.mIvGoTop = null;

        titleView.setOnClickListener(null);
        titleView = null;
        goTopView.setOnClickListener(null);
        goTopView = null;

        // The base binding clears its own fields after this subclass clears its fields.
        super.unbind();
        MethodBeat.o(82178);
    }
}
