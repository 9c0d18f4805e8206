package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the DepartmentHolder fields; the row layout must contain chk, name, line and under_line,
 * or construction throws.
 */
public class HeaderDepAdapter$DepartmentHolder_ViewBinding implements Unbinder {
  private HeaderDepAdapter.DepartmentHolder target;

  @UiThread
  public HeaderDepAdapter$DepartmentHolder_ViewBinding(HeaderDepAdapter.DepartmentHolder target,
      View source) {
    MethodBeat.i(52039);
    this.target = target;

    target.chk = Utils.findRequiredViewAsType(source, R.id.chk, "field 'chk'", CheckBox.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.under_line = Utils.findRequiredView(source, R.id.under_line, "field 'under_line'");
    MethodBeat.o(52039);
  }

  /**
   * Unbinding twice throws IllegalStateException; after the first call the holder's view fields
   * are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(52040);
    HeaderDepAdapter.DepartmentHolder target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(52040);
      throw illegalStateException;
    }
    this.target = null;

    target.chk = null;
    target.name = null;
    target.line = null;
    target.under_line = null;
    MethodBeat.o(52040);
  }
}
