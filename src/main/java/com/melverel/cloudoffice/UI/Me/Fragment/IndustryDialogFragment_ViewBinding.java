package com.melverel.cloudoffice.UI.Me.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the three views of IndustryDialogFragment by id and clears them again on unbind.
 */
public class IndustryDialogFragment_ViewBinding implements Unbinder {
  private IndustryDialogFragment target;

  @UiThread
  public IndustryDialogFragment_ViewBinding(IndustryDialogFragment target, View source) {
    MethodBeat.i(77616);
    this.target = target;

    // findRequired fails at once if the layout is missing any of these ids, naming the field in
    // the error.
    target.mIndustryTitle = Utils.findRequiredViewAsType(source, R.id.industry_title, "field 'mIndustryTitle'", TextView.class);
    target.mIndustryInfo = Utils.findRequiredViewAsType(source, R.id.industry_info, "field 'mIndustryInfo'", TextView.class);
    target.mTvUpgradeCancel = Utils.findRequiredView(source, R.id.tv_upgrade_cancel, "field 'mTvUpgradeCancel'");
    MethodBeat.o(77616);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(77617);
    IndustryDialogFragment target = this.target;
    // A second unbind is an error: it throws instead of quietly doing nothing again.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      // The trace marker is closed before throwing so the traced enter and exit calls stay paired.
      MethodBeat.o(77617);
      throw exception;
    }
    this.target = null;

    target.mIndustryTitle = null;
    target.mIndustryInfo = null;
    target.mTvUpgradeCancel = null;
    MethodBeat.o(77617);
  }
}
