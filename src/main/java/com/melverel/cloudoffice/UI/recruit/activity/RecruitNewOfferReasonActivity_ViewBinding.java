package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the activity's views. The reply and watch-info views are optional and may be null; the
 * others must be present or binding fails.
 */
public class RecruitNewOfferReasonActivity_ViewBinding implements Unbinder {
  private RecruitNewOfferReasonActivity target;

  @UiThread
  public RecruitNewOfferReasonActivity_ViewBinding(RecruitNewOfferReasonActivity target,
      View source) {
    MethodBeat.i(38782);
    this.target = target;

    target.tvWatchInfo = Utils.findOptionalViewAsType(source, R.id.text_view, "field 'tvWatchInfo'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
    target.reply = Utils.findOptionalViewAsType(source, R.id.reply, "field 'reply'", TextView.class);
    MethodBeat.o(38782);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(38783);
    RecruitNewOfferReasonActivity target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(38783);
      throw exception;
    }
    // The target is cleared first, so an exception while clearing the fields still leaves the
    // binding marked as unbound.
    this.target = null;

    target.tvWatchInfo = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.fragmentContent = null;
    target.reply = null;
    MethodBeat.o(38783);
  }
}
