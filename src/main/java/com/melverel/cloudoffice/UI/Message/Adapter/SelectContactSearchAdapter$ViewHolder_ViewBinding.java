package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the name, the phone and the divider of one search row.
 */
public class SelectContactSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectContactSearchAdapter.ViewHolder target;

  @UiThread
  public SelectContactSearchAdapter$ViewHolder_ViewBinding(SelectContactSearchAdapter.ViewHolder target, View source) {
    MethodBeat.i(57869);
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // The divider is fetched as a plain View, since only its visibility is used.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    MethodBeat.o(57869);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(57870);
    SelectContactSearchAdapter.ViewHolder target = this.target;
    // Unbinding twice throws an IllegalStateException.
    if (target == null) {
      IllegalStateException e =  new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(57870);
      throw e;
    }
    // The target is cleared before the fields are nulled.
    this.target = null;

    target.name = null;
    target.phone = null;
    target.divider = null;
    MethodBeat.o(57870);
  }
}
