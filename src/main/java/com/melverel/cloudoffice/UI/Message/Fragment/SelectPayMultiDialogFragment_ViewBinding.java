package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the three dialog views into the fragment's fields and clears them again on unbind.
 */
public class SelectPayMultiDialogFragment_ViewBinding implements Unbinder {
  private SelectPayMultiDialogFragment target;

  @UiThread
  public SelectPayMultiDialogFragment_ViewBinding(SelectPayMultiDialogFragment target,
      View source) {
    // Each MethodBeat.i call is paired with an MethodBeat.o of the same id on every exit path,
    // including the throw in unbind.
    MethodBeat.i(59166);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another view type,
    // so these three ids must exist in the inflated view.
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.number_picker = Utils.findRequiredViewAsType(source, R.id.number_picker, "field 'number_picker'", NumberPicker.class);
    MethodBeat.o(59166);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(59167);
    SelectPayMultiDialogFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(59167);
      throw e;
    }
    this.target = null;

    target.tv_cancel = null;
    target.tv_ok = null;
    target.number_picker = null;
    MethodBeat.o(59167);
  }
}
