package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Fills the VH view fields on construction and nulls them on unbind; the ids must match the item
 * layout.
 */
public class WorkStyleAdapter$VH_ViewBinding implements Unbinder {
  private WorkStyleAdapter.VH target;

  @UiThread
  public WorkStyleAdapter$VH_ViewBinding(WorkStyleAdapter.VH target, View source) {
    MethodBeat.i(58013);
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.styleIcon = Utils.findRequiredViewAsType(source, R.id.style_icon, "field 'styleIcon'", ImageView.class);
    target.styleName = Utils.findRequiredViewAsType(source, R.id.style_name, "field 'styleName'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    MethodBeat.o(58013);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(58014);
    WorkStyleAdapter.VH target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) {
      IllegalStateException ex = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(58014);
      throw ex;
    }
    this.target = null;

    target.styleIcon = null;
    target.styleName = null;
    target.layout = null;
    MethodBeat.o(58014);
  }
}
