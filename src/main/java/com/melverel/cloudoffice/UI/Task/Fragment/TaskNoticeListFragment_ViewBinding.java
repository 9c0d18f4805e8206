package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.FloatingActionButton;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the notice list fragment's views and routes the four clickable views to its handlers.
 */
public class TaskNoticeListFragment_ViewBinding extends BaseTaskFragment_ViewBinding {
  private TaskNoticeListFragment target;

  private View viewFloatingNoticeButton;

  private View viewTvAll;

  private View viewTvTodo;

  private View viewTvDone;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * null field.
   */
  @UiThread
  public TaskNoticeListFragment_ViewBinding(TaskNoticeListFragment target, View source) {
    super(target, source);
    // Each MethodBeat.i pairs with the MethodBeat.o of the same number at the end of the block.
    MethodBeat.i(82159);

    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", FloatingActionListViewExtensionFooter.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'mEmptyView'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.floating_notice_button, "field 'mFloatingActionMenu' and method 'onFloatingClick'");
    target.mFloatingActionMenu = Utils.castView(view, R.id.floating_notice_button, "field 'mFloatingActionMenu'", FloatingActionButton.class);
    viewFloatingNoticeButton = view;
    // Debouncing listener drops repeated taps arriving before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      MethodBeat.i(81763);
        target.onFloatingClick(p0);
      MethodBeat.o(81763);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mAllTv' and method 'onClick'");
    target.mAllTv = Utils.castView(view, R.id.tv_all, "field 'mAllTv'", CheckedTextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      MethodBeat.i(82228);
        target.onClick(p0);
      MethodBeat.o(82228);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_todo, "field 'mTodoTv' and method 'onClick'");
    target.mTodoTv = Utils.castView(view, R.id.tv_todo, "field 'mTodoTv'", CheckedTextView.class);
    viewTvTodo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      MethodBeat.i(81704);
        target.onClick(p0);
      MethodBeat.o(81704);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'mDoneTv' and method 'onClick'");
    target.mDoneTv = Utils.castView(view, R.id.tv_done, "field 'mDoneTv'", CheckedTextView.class);
    viewTvDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      MethodBeat.i(82113);
        target.onClick(p0);
      MethodBeat.o(82113);
      }
    });
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
    MethodBeat.o(82159);
  }

  /**
   * Clears fields and listeners so the views no longer hold the fragment; a second call throws.
   */
  @Override
  public void unbind() {
    MethodBeat.i(82160);

    TaskNoticeListFragment target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      // Closes the trace before throwing so the i/o pair stays balanced.
      MethodBeat.o(82160);
      throw e;
    }
    this.target = null;

    target.mListView = null;
    target.mEmptyView = null;
    target.mRefreshLayout = null;
    target.mFloatingActionMenu = null;
    target.mAllTv = null;
    target.mTodoTv = null;
    target.mDoneTv = null;
    target.mLoadingView = null;

    // Listeners are removed through the kept view references because the target's fields are
    // already null.
    viewFloatingNoticeButton.setOnClickListener(null);
    viewFloatingNoticeButton = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvTodo.setOnClickListener(null);
    viewTvTodo = null;
    viewTvDone.setOnClickListener(null);
    viewTvDone = null;

    super.unbind();
    MethodBeat.o(82160);
  }
}
