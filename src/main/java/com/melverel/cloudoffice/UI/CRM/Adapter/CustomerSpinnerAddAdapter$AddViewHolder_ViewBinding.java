package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds add_label_tv from the row view. It throws if the view is missing or has the wrong type.
 */
public class CustomerSpinnerAddAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private CustomerSpinnerAddAdapter.AddViewHolder target;

  @UiThread
  public CustomerSpinnerAddAdapter$AddViewHolder_ViewBinding(CustomerSpinnerAddAdapter.AddViewHolder target,
      View source) {
    // The MethodBeat i/o calls with the same id bracket each method. Every exit path must call o,
    // including the throw.
    MethodBeat.i(51823);
    this.target = target;

    target.add_label_tv = Utils.findRequiredViewAsType(source, R.id.add_label_tv, "field 'add_label_tv'", TextView.class);
    MethodBeat.o(51823);
  }

  /**
   * Can only be called once. A second call throws IllegalStateException, because target is nulled
   * after the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(51824);
    CustomerSpinnerAddAdapter.AddViewHolder target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(51824);
      throw exception;
    }
    this.target = null;

    target.add_label_tv = null;
    MethodBeat.o(51824);
  }
}
