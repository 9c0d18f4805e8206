package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class CustomerGroupAuthorityListAdapter$CategoryItemViewHolder_ViewBinding implements Unbinder {
  private CustomerGroupAuthorityListAdapter.CategoryItemViewHolder target;

  /**
   * Binds the header text view. The id is required, so a missing view throws right away.
   */
  @UiThread public CustomerGroupAuthorityListAdapter$CategoryItemViewHolder_ViewBinding(
      CustomerGroupAuthorityListAdapter.CategoryItemViewHolder target, View source) {
    MethodBeat.i(51841);
    this.target = target;

    target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
    MethodBeat.o(51841);
  }

  /**
   * Drops the header view reference. A second call throws, because target is already cleared.
   */
  @CallSuper @Override public void unbind() {
    MethodBeat.i(51842);
    CustomerGroupAuthorityListAdapter.CategoryItemViewHolder target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(51842);
      throw illegalStateException;
    }
    this.target = null;

    target.tv_item_name = null;
    MethodBeat.o(51842);
  }
}
