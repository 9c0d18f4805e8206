package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.DeletableEditText;

/**
 * Binds the input row's label, delete button and edit text. Each lookup throws if the view is
 * missing or, for typed fields, has the wrong type.
 */
public class CustomerSpinnerAddAdapter$InputViewHolder_ViewBinding implements Unbinder {
  private CustomerSpinnerAddAdapter.InputViewHolder target;

  @UiThread
  public CustomerSpinnerAddAdapter$InputViewHolder_ViewBinding(
      CustomerSpinnerAddAdapter.InputViewHolder target, View source) {
    MethodBeat.i(51833);
    this.target = target;

    target.label_tv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'label_tv'", TextView.class);
    target.delBtn = Utils.findRequiredView(source, R.id.delete_btn, "field 'delBtn'");
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", DeletableEditText.class);
    MethodBeat.o(51833);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Can only be called once. target is cleared before the field references are nulled, so a
    // repeat call throws.
    MethodBeat.i(51834);
    CustomerSpinnerAddAdapter.InputViewHolder target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(51834);
      throw exception;
    }
    this.target = null;

    target.label_tv = null;
    target.delBtn = null;
    target.input = null;
    MethodBeat.o(51834);
  }
}
