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
 * Binds tv_name into the header holder. It throws if the view is missing or is not a TextView.
 */
public class DynamicHotTopListAdapter$headerItem_ViewBinding implements Unbinder {
  private DynamicHotTopListAdapter.headerItem target;

  @UiThread
  public DynamicHotTopListAdapter$headerItem_ViewBinding(DynamicHotTopListAdapter.headerItem target,
      View source) {
    MethodBeat.i(52052);
    this.target = target;

    target.tvname = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvname'", TextView.class);
    MethodBeat.o(52052);
  }

  /**
   * A second unbind throws IllegalStateException, because target was nulled after the first.
   * MethodBeat.o is still called before the throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(52053);
    DynamicHotTopListAdapter.headerItem target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(52053);
      throw exception;
    }
    this.target = null;

    target.tvname = null;
    MethodBeat.o(52053);
  }
}
