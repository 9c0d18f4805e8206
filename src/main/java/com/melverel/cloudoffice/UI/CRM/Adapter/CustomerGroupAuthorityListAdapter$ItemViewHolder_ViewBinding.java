package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class CustomerGroupAuthorityListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CustomerGroupAuthorityListAdapter.ItemViewHolder target;

  /**
   * Binds the avatar and name views. Both are required, so a layout missing either id throws while
   * the holder is built.
   */
  @UiThread public CustomerGroupAuthorityListAdapter$ItemViewHolder_ViewBinding(
      CustomerGroupAuthorityListAdapter.ItemViewHolder target, View source) {
    MethodBeat.i(52047);
    this.target = target;

    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    MethodBeat.o(52047);
  }

  /**
   * Nulls both view references. A repeated call is rejected with IllegalStateException.
   */
  @CallSuper @Override public void unbind() {
    MethodBeat.i(52048);
    CustomerGroupAuthorityListAdapter.ItemViewHolder target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(52048);
      throw illegalStateException;
    }
    this.target = null;

    target.iv_avatar = null;
    target.tv_user_name = null;
    MethodBeat.o(52048);
  }
}
