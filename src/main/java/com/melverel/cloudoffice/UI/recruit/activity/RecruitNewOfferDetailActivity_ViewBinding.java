/*
 * Binds RecruitNewOfferDetailActivity's loading overlay and progress bar from the inflated layout,
 * and unbind clears them again. The overlay is optional and the progress bar is required.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class RecruitNewOfferDetailActivity_ViewBinding implements Unbinder {
  private RecruitNewOfferDetailActivity target;

  @UiThread
  public RecruitNewOfferDetailActivity_ViewBinding(RecruitNewOfferDetailActivity target,
      View source) {
    MethodBeat.i(37437);
    this.target = target;

    // findViewById is used here, so a missing loading_layout leaves mLoading null instead of
    // throwing.
    target.mLoading = source.findViewById(R.id.loading_layout);
    // This lookup throws if progressBar is absent or is not a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    MethodBeat.o(37437);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(37438);
    RecruitNewOfferDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(37438);
      throw illegalStateException;
    }
    this.target = null;

    target.mLoading = null;
    target.progressBar = null;
    MethodBeat.o(37438);
  }
}
