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
 * Butter Knife binding for InputViewHolder. The row layout must contain label_tv, delete_btn and
 * an input of type DeletableEditText, otherwise construction throws.
 */
public class CustomeSocialAdapter$InputViewHolder_ViewBinding implements Unbinder {
  private CustomeSocialAdapter.InputViewHolder target;

  @UiThread
  public CustomeSocialAdapter$InputViewHolder_ViewBinding(CustomeSocialAdapter.InputViewHolder target,
      View source) {
    MethodBeat.i(52166);
    this.target = target;
    target.label_tv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'label_tv'", TextView.class);
    target.delBtn = Utils.findRequiredView(source, R.id.delete_btn, "field 'delBtn'");
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", DeletableEditText.class);
    MethodBeat.o(52166);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(52167);
    CustomeSocialAdapter.InputViewHolder target = this.target;
    if (target == null) {
      // The trace is closed before throwing so each entry still has a matching exit.
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(52167);
      throw exception;
    }
    this.target = null;

    target.label_tv = null;
    target.delBtn = null;
    target.input = null;
    MethodBeat.o(52167);
  }
}
