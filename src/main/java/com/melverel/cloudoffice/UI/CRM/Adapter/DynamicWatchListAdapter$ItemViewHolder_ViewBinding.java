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

/**
 * Binds the user row's avatar and name views to its holder and clears them on unbind.
 */
public class DynamicWatchListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DynamicWatchListAdapter.ItemViewHolder target;

  @UiThread
  public DynamicWatchListAdapter$ItemViewHolder_ViewBinding(DynamicWatchListAdapter.ItemViewHolder target, View source) {
    MethodBeat.i(51953);
    this.target = target;
    // Each lookup throws if the id is missing or the view type does not match, so a bad layout
    // fails while binding, not later.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    MethodBeat.o(51953);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(51954);
    DynamicWatchListAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws; the target is dropped before the fields are cleared.
    if (target == null) {
      IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");MethodBeat.o(51954);throw localIllegalStateException;
    }
    this.target = null;

    target.iv_avatar = null;
    target.tv_user_name = null;
    MethodBeat.o(51954);
  }
}
