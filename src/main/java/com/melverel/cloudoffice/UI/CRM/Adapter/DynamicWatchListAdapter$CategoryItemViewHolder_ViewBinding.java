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
 * Binds the header row's name view to its holder and clears it again on unbind.
 */
public class DynamicWatchListAdapter$CategoryItemViewHolder_ViewBinding implements Unbinder {
  private DynamicWatchListAdapter.CategoryItemViewHolder target;

  @UiThread
  public DynamicWatchListAdapter$CategoryItemViewHolder_ViewBinding(DynamicWatchListAdapter.CategoryItemViewHolder target, View source) {
    MethodBeat.i(52020);
    this.target = target;
    // Throws if the layout lacks this id or the view is not a TextView.
    target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
    MethodBeat.o(52020);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(52021);
    DynamicWatchListAdapter.CategoryItemViewHolder target = this.target;
    // A second unbind throws, so each binding may be unbound only once.
    if (target == null) {
      IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");MethodBeat.o(52021);throw localIllegalStateException;
    }
    this.target = null;

    target.tv_item_name = null;
    MethodBeat.o(52021);
  }
}
