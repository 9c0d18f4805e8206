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
 * Binds the CompanyHolder fields to views in the row; a missing or wrongly typed view makes
 * findRequired* throw as soon as the holder is built.
 */
public class HeaderDepAdapter$CompanyHolder_ViewBinding implements Unbinder {
  private HeaderDepAdapter.CompanyHolder target;

  @UiThread
  public HeaderDepAdapter$CompanyHolder_ViewBinding(HeaderDepAdapter.CompanyHolder target,
      View source) {
    MethodBeat.i(52028);
    this.target = target;

    target.chk = Utils.findRequiredViewAsType(source, R.id.chk, "field 'chk'", CheckBox.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.under_line = Utils.findRequiredView(source, R.id.under_line, "field 'under_line'");
    MethodBeat.o(52028);
  }

  /**
   * May be called only once; a second call throws because target was already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(52029);
    HeaderDepAdapter.CompanyHolder target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(52029);
      throw illegalStateException;
    }
    // Clears target first, so a repeated unbind is detected even though the fields are nulled
    // afterwards.
    this.target = null;

    target.chk = null;
    target.name = null;
    target.line = null;
    target.under_line = null;
    MethodBeat.o(52029);
  }
}
