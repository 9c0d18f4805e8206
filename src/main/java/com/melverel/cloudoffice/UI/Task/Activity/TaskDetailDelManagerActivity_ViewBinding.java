package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Adds the delete/restore bar and its two buttons on top of the parent bindings.
 */
public class TaskDetailDelManagerActivity_ViewBinding extends TaskDetailsActivity_ViewBinding {
  private TaskDetailDelManagerActivity target;

  private View deleteTaskView;

  private View restoreTaskView;

  @UiThread
  public TaskDetailDelManagerActivity_ViewBinding(TaskDetailDelManagerActivity target, View source) {
    super(target, source);
    MethodBeat.i(79415);

    this.target = target;

    // findRequiredView throws if the layout lacks the view, so both layouts must contain every id
    // used here.
    target.mManagerView = Utils.findRequiredView(source, R.id.inc_del_manager, "field 'mManagerView'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_delete_task, "method 'onClick'");
    deleteTaskView = view;
    // Both buttons call the same onClick, which switches on the view id. DebouncingOnClickListener
    // drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(79274);
        target.onClick(v);
        MethodBeat.o(79274);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restore_task, "method 'onClick'");
    restoreTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(79677);
        target.onClick(v);
        MethodBeat.o(79677);
      }
    });
    MethodBeat.o(79415);
  }

  @Override
  public void unbind() {
    MethodBeat.i(79416);
    TaskDetailDelManagerActivity target = this.target;
    // A second unbind is an error; the target is cleared so this check can catch it.
    if (target == null) {IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
    MethodBeat.o(79416);
    throw exception;}

    this.target = null;

    target.mManagerView = null;

    // Listeners are removed so the views no longer hold the activity.
    deleteTaskView.setOnClickListener(null);
    deleteTaskView = null;
    restoreTaskView.setOnClickListener(null);
    restoreTaskView = null;

    // The parent is unbound last, after this class's own fields.
    super.unbind();
    MethodBeat.o(79416);
  }
}
