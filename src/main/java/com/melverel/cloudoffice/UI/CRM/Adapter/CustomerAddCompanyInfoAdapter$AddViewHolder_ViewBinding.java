package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class CustomerAddCompanyInfoAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private CustomerAddCompanyInfoAdapter.AddViewHolder target;

  /**
   * Looks up the add row's label view in the inflated row. A missing id makes
   * findRequiredViewAsType throw instead of leaving the field null.
   */
  @UiThread public CustomerAddCompanyInfoAdapter$AddViewHolder_ViewBinding(
      CustomerAddCompanyInfoAdapter.AddViewHolder target, View source) {
    MethodBeat.i(52044);
    this.target = target;

    target.add_label_tv = Utils.findRequiredViewAsType(source, R.id.add_label_tv, "field 'add_label_tv'", TextView.class);
    MethodBeat.o(52044);
  }

  /**
   * Clears the view reference so the holder stops holding the row view. Calling it a second time
   * throws IllegalStateException.
   */
  @CallSuper @Override public void unbind() {
    MethodBeat.i(52045);
    CustomerAddCompanyInfoAdapter.AddViewHolder target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(52045);
      throw illegalStateException;
    }
    this.target = null;

    target.add_label_tv = null;
    MethodBeat.o(52045);
  }
}
