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
 * Butter Knife binding for AddViewHolder. It looks up add_label_tv in the row view, which must
 * contain that id or construction throws.
 */
public class CustomeSocialAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private CustomeSocialAdapter.AddViewHolder target;

  @UiThread
  public CustomeSocialAdapter$AddViewHolder_ViewBinding(CustomeSocialAdapter.AddViewHolder target,
      View source) {
    // The MethodBeat i/o pairs wrap each method for Matrix tracing and use the same id on every
    // exit path.
    MethodBeat.i(51803);
    this.target = target;
    target.add_label_tv = Utils.findRequiredViewAsType(source, R.id.add_label_tv, "field 'add_label_tv'", TextView.class);
    MethodBeat.o(51803);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(51804);
    CustomeSocialAdapter.AddViewHolder target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(51804);
      throw exception;
    }
    this.target = null;

    target.add_label_tv = null;
    MethodBeat.o(51804);
  }
}
