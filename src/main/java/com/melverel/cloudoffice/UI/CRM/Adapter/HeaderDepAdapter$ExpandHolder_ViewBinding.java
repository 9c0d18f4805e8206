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
 * Binds the single expand TextView; the layout must have R.id.expand, or construction throws.
 */
public class HeaderDepAdapter$ExpandHolder_ViewBinding implements Unbinder {
  private HeaderDepAdapter.ExpandHolder target;

  @UiThread
  public HeaderDepAdapter$ExpandHolder_ViewBinding(HeaderDepAdapter.ExpandHolder target, View source) {
    MethodBeat.i(51858);
    this.target = target;

    target.expand = Utils.findRequiredViewAsType(source, R.id.expand, "field 'expand'", TextView.class);
    MethodBeat.o(51858);
  }

  /**
   * A second unbind throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(51859);
    HeaderDepAdapter.ExpandHolder target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(51859);
      throw illegalStateException;
    }
    this.target = null;

    target.expand = null;
    MethodBeat.o(51859);
  }
}
