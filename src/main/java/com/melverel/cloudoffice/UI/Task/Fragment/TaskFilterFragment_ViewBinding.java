package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CheckedLayout;
import com.melverel.cloudoffice.View.StickyGridHeadersGridView;

/**
 * Binds the fragment's views and routes six clickable views to TaskFilterFragment.onClick. Any
 * missing required view fails here when the layout is bound.
 */
public class TaskFilterFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TaskFilterFragment target;

  private View viewTaskFavoriteLayout;

  private View viewTaskApplyLayout;

  private View viewTaskNoticeLayout;

  private View viewTaskToDo;

  private View viewTaskDone;

  private View viewTaskPublish;

  @UiThread
  public TaskFilterFragment_ViewBinding(TaskFilterFragment target, View source) {
    super(target, source);
    MethodBeat.i(82064);
    this.target = target;

    View view;
    // Each clickable view is kept in a field so unbind can remove its listener later.
    // DebouncingOnClickListener suppresses rapid repeat clicks across all bound views.
    view = Utils.findRequiredView(source, R.id.tv_task_favorite_layout, "field 'mFavorView' and method 'onClick'");
    target.mFavorView = Utils.castView(view, R.id.tv_task_favorite_layout, "field 'mFavorView'", CheckedLayout.class);
    viewTaskFavoriteLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(81531);
        target.onClick(v);
        MethodBeat.o(81531);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_apply_layout, "field 'mApplyView' and method 'onClick'");
    target.mApplyView = Utils.castView(view, R.id.tv_task_apply_layout, "field 'mApplyView'", CheckedLayout.class);
    viewTaskApplyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(81889);
        target.onClick(v);
        MethodBeat.o(81889);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_notice_layout, "field 'mNoticeView' and method 'onClick'");
    target.mNoticeView = Utils.castView(view, R.id.tv_task_notice_layout, "field 'mNoticeView'", CheckedLayout.class);
    viewTaskNoticeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(81538);
        target.onClick(v);
        MethodBeat.o(81538);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_to_do, "field 'mAllToDoTv' and method 'onClick'");
    target.mAllToDoTv = Utils.castView(view, R.id.tv_task_to_do, "field 'mAllToDoTv'", CheckedTextView.class);
    viewTaskToDo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(82162);
        target.onClick(v);
        MethodBeat.o(82162);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_done, "field 'mDoneTv' and method 'onClick'");
    target.mDoneTv = Utils.castView(view, R.id.tv_task_done, "field 'mDoneTv'", CheckedTextView.class);
    viewTaskDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(81764);
        target.onClick(v);
        MethodBeat.o(81764);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_publish, "field 'mTaskPublishTv' and method 'onClick'");
    target.mTaskPublishTv = Utils.castView(view, R.id.tv_task_publish, "field 'mTaskPublishTv'", CheckedTextView.class);
    viewTaskPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(82227);
        target.onClick(v);
        MethodBeat.o(82227);
      }
    });
    // These four views are only looked up, not made clickable, so they need no listener cleanup.
    target.mTaskStub = Utils.findRequiredView(source, R.id.stub_task_projects, "field 'mTaskStub'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_projects, "field 'mListView'", StickyGridHeadersGridView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTextView'", TextView.class);
    target.mNewNoticeIcon = Utils.findRequiredViewAsType(source, R.id.iv_new_notice_msg, "field 'mNewNoticeIcon'", ImageView.class);
    MethodBeat.o(82064);
  }

  /**
   * Calling unbind a second time throws, because target is cleared on the first call.
   */
  @Override
  public void unbind() {
    MethodBeat.i(82065);
    TaskFilterFragment target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(82065);
      throw illegalStateException;
    }
    this.target = null;

    target.mFavorView = null;
    target.mApplyView = null;
    target.mNoticeView = null;
    target.mAllToDoTv = null;
    target.mDoneTv = null;
    target.mTaskPublishTv = null;
    target.mTaskStub = null;
    target.mListView = null;
    target.mTextView = null;
    target.mNewNoticeIcon = null;

    // Listeners are removed so the detached views no longer hold the fragment through their click
    // callbacks.
    viewTaskFavoriteLayout.setOnClickListener(null);
    viewTaskFavoriteLayout = null;
    viewTaskApplyLayout.setOnClickListener(null);
    viewTaskApplyLayout = null;
    viewTaskNoticeLayout.setOnClickListener(null);
    viewTaskNoticeLayout = null;
    viewTaskToDo.setOnClickListener(null);
    viewTaskToDo = null;
    viewTaskDone.setOnClickListener(null);
    viewTaskDone = null;
    viewTaskPublish.setOnClickListener(null);
    viewTaskPublish = null;

    super.unbind();
    MethodBeat.o(82065);
  }
}
