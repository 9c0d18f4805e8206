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
 * Looks up the required grid view on bind and clears it on unbind; a second unbind throws.
 */
public class TaskPersissionDialogFragment_ViewBinding implements Unbinder {
  private TaskPersissionDialogFragment fragment;

  @UiThread
  public TaskPersissionDialogFragment_ViewBinding(TaskPersissionDialogFragment fragment,
      View source) {
    MethodBeat.i(82095);
    this.fragment = fragment;

    fragment.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_manager, "field 'mGridView'", GridView.class);
    MethodBeat.o(82095);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(82096);
    TaskPersissionDialogFragment fragment = this.fragment;
    // A null fragment means unbind already ran once.
    if (fragment == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(82096);
      throw e;
    }
    this.fragment = null;

    fragment.mGridView = null;
    MethodBeat.o(82096);
  }
}
