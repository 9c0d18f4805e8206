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

public class CustomerAddCompanyInfoAdapter$InputViewHolder_ViewBinding implements Unbinder {
  private CustomerAddCompanyInfoAdapter.InputViewHolder target;

  /**
   * Fills every input row view field from the row layout. Each lookup is required, so a layout
   * without one of these ids fails here rather than at bind time.
   */
  @UiThread public CustomerAddCompanyInfoAdapter$InputViewHolder_ViewBinding(
      CustomerAddCompanyInfoAdapter.InputViewHolder target, View source) {
    MethodBeat.i(52041);
    this.target = target;

    target.text_label_company = Utils.findRequiredViewAsType(source, R.id.text_label_company, "field 'text_label_company'", TextView.class);
    target.text_label_position = Utils.findRequiredViewAsType(source, R.id.text_label_position, "field 'text_label_position'", TextView.class);
    target.contact_real_company = Utils.findRequiredViewAsType(source, R.id.contact_real_company, "field 'contact_real_company'", DeletableEditText.class);
    target.contact_position = Utils.findRequiredViewAsType(source, R.id.contact_position, "field 'contact_position'", DeletableEditText.class);
    // The delete button is bound as a plain View, with no cast, because only its click is used.
    target.delBtn = Utils.findRequiredView(source, R.id.delete_btn, "field 'delBtn'");
    MethodBeat.o(52041);
  }

  /**
   * Clears all five view references after the first call. A second call finds target null and
   * throws, so unbinding happens only once.
   */
  @CallSuper @Override public void unbind() {
    MethodBeat.i(52042);
    CustomerAddCompanyInfoAdapter.InputViewHolder target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(52042);
      throw illegalStateException;
    }
    this.target = null;

    target.text_label_company = null;
    target.text_label_position = null;
    target.contact_real_company = null;
    target.contact_position = null;
    target.delBtn = null;
    MethodBeat.o(52042);
  }
}
