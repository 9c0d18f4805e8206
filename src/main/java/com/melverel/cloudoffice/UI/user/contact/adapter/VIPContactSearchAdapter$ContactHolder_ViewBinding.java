package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

public class VIPContactSearchAdapter$ContactHolder_ViewBinding implements Unbinder {
  private VIPContactSearchAdapter.ContactHolder target;

  @UiThread
  public VIPContactSearchAdapter$ContactHolder_ViewBinding(VIPContactSearchAdapter.ContactHolder target,
      View source) {
    // MethodBeat.i and MethodBeat.o bracket the body with matching ids; every exit path closes its
    // own id.
    MethodBeat.i(64679);
    this.target = target;

    // Each lookup throws when the id is missing from the layout, so the layout must hold all five
    // views.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
    target.face = Utils.findRequiredViewAsType(source, R.id.face, "field 'face'", ImageView.class);
    target.upgrade = Utils.findRequiredViewAsType(source, R.id.btn_upgrade, "field 'upgrade'", RoundedButton.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    MethodBeat.o(64679);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(64680);
    VIPContactSearchAdapter.ContactHolder target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      // The trace is closed before the throw so the entry and exit pair stays matched.
      MethodBeat.o(64680);
      throw exception;
    } else {
      // The target is cleared first, so any further unbind call takes the throwing branch.
      this.target = null;

      target.name = null;
      target.info = null;
      target.face = null;
      target.upgrade = null;
      target.divider = null;
      MethodBeat.o(64680);
    }
  }
}
