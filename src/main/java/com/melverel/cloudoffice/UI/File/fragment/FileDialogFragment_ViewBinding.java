package com.melverel.cloudoffice.UI.File.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.view.BlankGridView;

/**
 * Every id looked up here must exist in the layout, or the required-view lookup throws.
 */
public class FileDialogFragment_ViewBinding implements Unbinder {
  private FileDialogFragment target;

  private View taskDeleteView;

  @UiThread
  public FileDialogFragment_ViewBinding(final FileDialogFragment target, View source) {
    MethodBeat.i(49171);
    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", BlankGridView.class);
    view = Utils.findRequiredView(source, R.id.task_delete, "field 'taskDelete' and method 'dismissDialog'");
    target.taskDelete = Utils.castView(view, R.id.task_delete, "field 'taskDelete'", ImageView.class);
    taskDeleteView = view;
    // The debounced listener drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(49724);
        target.dismissDialog();
        MethodBeat.o(49724);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.relativeAll = Utils.findRequiredViewAsType(source, R.id.relative_all, "field 'relativeAll'", RelativeLayout.class);
    MethodBeat.o(49171);
  }

  /**
   * Valid only once: a second call throws. It clears every bound field.
   */
  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(49172);
    FileDialogFragment target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(49172);
      throw e;
    }
    this.target = null;

    target.gridView = null;
    target.taskDelete = null;
    target.layout = null;
    target.relativeAll = null;

    // The click listener holds target, so it is removed to let the fragment be collected.
    taskDeleteView.setOnClickListener(null);
    taskDeleteView = null;

    MethodBeat.o(49172);
  }
}
