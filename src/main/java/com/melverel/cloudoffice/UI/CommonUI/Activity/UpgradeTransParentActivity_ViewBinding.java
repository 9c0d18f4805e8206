package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Accept is bound both as a field and as a click target. Cancel is bound only as a click target.
 */
public class UpgradeTransParentActivity_ViewBinding implements Unbinder {
  private UpgradeTransParentActivity target;

  private View acceptView;

  private View cancelView;

  @UiThread
  public UpgradeTransParentActivity_ViewBinding(final UpgradeTransParentActivity target,
      View source) {
    MethodBeat.i(73388);
    this.target = target;

    View view;
    target.tvUpgradeMessage = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_message, "field 'tvUpgradeMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onAcceptClick'");
    target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", TextView.class);
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(73305);
        target.onAcceptClick();
        MethodBeat.o(73305);
      }
    });
    // Cancel has no field on the target, so cancelView is the only reference unbind can use to
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(73248);
        target.onCancelClick();
        MethodBeat.o(73248);
      }
    });
    MethodBeat.o(73388);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(73389);
    UpgradeTransParentActivity target = this.target;
    // The binding is single use: target is nulled below, so any later unbind fails here.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(73389);
      throw e;
    }
    this.target = null;

    target.tvUpgradeMessage = null;
    target.btnAccept = null;

    // Listeners are detached through the kept views so the detached layout no longer calls into
    // the activity.
    acceptView.setOnClickListener(null);
    acceptView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    MethodBeat.o(73389);
  }
}
