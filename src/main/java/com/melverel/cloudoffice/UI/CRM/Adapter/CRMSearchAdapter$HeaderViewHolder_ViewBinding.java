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
 * Binds the header's spacer, title and divider by id; construction throws when any is missing.
 */
public class CRMSearchAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CRMSearchAdapter.HeaderViewHolder target;

  @UiThread
  public CRMSearchAdapter$HeaderViewHolder_ViewBinding(CRMSearchAdapter.HeaderViewHolder target, View source) {
    MethodBeat.i(52159);
    this.target = target;

    target.place_holder = Utils.findRequiredView(source, R.id.place_holder, "field 'place_holder'");
    target.tv_text_header_name = Utils.findRequiredViewAsType(source, R.id.tv_text_header_name, "field 'tv_text_header_name'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    MethodBeat.o(52159);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(52160);
    CRMSearchAdapter.HeaderViewHolder target = this.target;
    // Repeated unbind throws, since target is cleared on first use.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(52160);
      throw exception;
    }
    this.target = null;

    target.place_holder = null;
    target.tv_text_header_name = null;
    target.divider = null;
    MethodBeat.o(52160);
  }
}
