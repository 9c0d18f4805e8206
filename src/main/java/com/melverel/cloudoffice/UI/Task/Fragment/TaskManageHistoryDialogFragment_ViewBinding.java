package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the manager grid; unbind throws if it has already been called.
 */
public class TaskManageHistoryDialogFragment_ViewBinding implements Unbinder {
  private TaskManageHistoryDialogFragment target;

  @UiThread
  public TaskManageHistoryDialogFragment_ViewBinding(TaskManageHistoryDialogFragment target,
      View source) {
      MethodBeat.i(82291);
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_manager, "field 'mGridView'", GridView.class);
      MethodBeat.o(82291);
  }

  @CallSuper
  @Override
  public void unbind() {
      MethodBeat.i(82292);
    TaskManageHistoryDialogFragment target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(82292);
      throw e;
    }
    this.target = null;

    // Clearing the field after target is set to null keeps a second unbind from clearing it again.
    target.mGridView = null;
      MethodBeat.o(82292);
  }
}
