package com.melverel.cloudoffice.UI.circle.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the holder's views by id. Every view is required, so a layout missing one fails here with
 * an exception naming the field.
 */
public class CircleWriteInfoAddressAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private CircleWriteInfoAddressAdapter.AddressViewHolder target;

  @UiThread
  public CircleWriteInfoAddressAdapter$AddressViewHolder_ViewBinding(CircleWriteInfoAddressAdapter.AddressViewHolder target,
      View source) {
    MethodBeat.i(86706);
    this.target = target;

    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.et_detailed_address = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'et_detailed_address'", EditText.class);
    target.add_address = Utils.findRequiredViewAsType(source, R.id.add_address, "field 'add_address'", TextView.class);
    target.rl_add_address = Utils.findRequiredViewAsType(source, R.id.rl_add_address, "field 'rl_add_address'", RelativeLayout.class);
    MethodBeat.o(86706);
  }

  /**
   * Clears the view references held by the holder. A second call throws IllegalStateException
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(86707);
    CircleWriteInfoAddressAdapter.AddressViewHolder target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      // The trace is closed before the throw so each i call stays paired with an o call.
      MethodBeat.o(86707);
      throw illegalStateException;
    }
    this.target = null;

    target.tv_delete = null;
    target.tv_area = null;
    target.et_detailed_address = null;
    target.add_address = null;
    target.rl_add_address = null;
    MethodBeat.o(86707);
  }
}
