package com.melverel.cloudoffice.UI.Task.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;

/**
 * Binding for ViewHolder: the constructor looks up every annotated view in source and assigns it
 * to the holder's fields, and a required view that is missing makes the lookup throw. unbind nulls
 * the fields again.
 */
public class TaskListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskListAdapter.ViewHolder target;

  @UiThread
  public TaskListAdapter$ViewHolder_ViewBinding(TaskListAdapter.ViewHolder target, View source) {
    // Trace markers surround each method body and are paired with the same id on every exit path.
    MethodBeat.i(81209);
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'title'", TextView.class);
    target.contentAbstract = Utils.findRequiredViewAsType(source, R.id.tv_task_abstract, "field 'contentAbstract'", TextView.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.tv_task_datetime, "field 'datetime'", TextView.class);
    target.related = Utils.findRequiredViewAsType(source, R.id.tv_task_is_related, "field 'related'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.tv_task_username, "field 'username'", TextView.class);
    target.taskLable = Utils.findRequiredViewAsType(source, R.id.ic_task_label, "field 'taskLable'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.linear_list_divider, "field 'lineView'");
    target.ivTaskNew = Utils.findRequiredViewAsType(source, R.id.iv_list_new, "field 'ivTaskNew'", ImageView.class);
    target.ivTaskIcon = Utils.findRequiredViewAsType(source, R.id.iv_list_icon, "field 'ivTaskIcon'", ImageView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.tv_task_duration, "field 'durationTv'", TextView.class);
    target.groupIcon = Utils.findRequiredViewAsType(source, R.id.ic_task_group_icon, "field 'groupIcon'", CircleImageView.class);
    target.task_label_layout = Utils.findRequiredViewAsType(source, R.id.task_label_layout, "field 'task_label_layout'", LinearLayout.class);
    target.mTaskManageIv = Utils.findRequiredViewAsType(source, R.id.iv_task_manage, "field 'mTaskManageIv'", ImageView.class);
    target.layout_select = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'layout_select'", RelativeLayout.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.iv_important = Utils.findRequiredViewAsType(source, R.id.iv_important, "field 'iv_important'", ImageView.class);
    target.iv_urgent = Utils.findRequiredViewAsType(source, R.id.iv_urgent, "field 'iv_urgent'", ImageView.class);
    target.iv_i_launched = Utils.findRequiredViewAsType(source, R.id.iv_i_launched, "field 'iv_i_launched'", ImageView.class);
    MethodBeat.o(81209);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(81210);
    TaskListAdapter.ViewHolder target = this.target;
    // A second unbind is an error: target is cleared after the first call, so it throws here.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      // The exit marker is recorded before the throw so the trace stays paired.
      MethodBeat.o(81210);
      throw exception;
    }
    this.target = null;

    target.title = null;
    target.contentAbstract = null;
    target.datetime = null;
    target.related = null;
    target.username = null;
    target.taskLable = null;
    target.lineView = null;
    target.ivTaskNew = null;
    target.ivTaskIcon = null;
    target.durationTv = null;
    target.groupIcon = null;
    target.task_label_layout = null;
    target.mTaskManageIv = null;
    target.layout_select = null;
    target.iv_select = null;
    target.iv_important = null;
    target.iv_urgent = null;
    target.iv_i_launched = null;
    MethodBeat.o(81210);
  }
}
