package com.melverel.cloudoffice.UI.circle.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Binds the single button of RecruitUseActivity and clears it again on unbind.
 */
public class RecruitUseActivity_ViewBinding implements Unbinder {
  private RecruitUseActivity target;

  @UiThread
  public RecruitUseActivity_ViewBinding(RecruitUseActivity target, View source) {
    MethodBeat.i(85237);
    this.target = target;

    target.recruit_use_btn = Utils.findRequiredViewAsType(source, R.id.recruit_use_btn, "field 'recruit_use_btn'", RoundedButton.class);
    MethodBeat.o(85237);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(85238);
    RecruitUseActivity target = this.target;
    // A second unbind throws, so unbind must run exactly once per binding.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(85238);
      throw exception;
    }
    this.target = null;

    target.recruit_use_btn = null;
    MethodBeat.o(85238);
  }
}
