package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * View binder for RecruitAddAnnotationActivity. All three views are required, so a layout without
 * any one of them fails at bind time.
 */
public class RecruitAddAnnotationActivity_ViewBinding implements Unbinder {
  private RecruitAddAnnotationActivity target;

  @UiThread
  public RecruitAddAnnotationActivity_ViewBinding(RecruitAddAnnotationActivity target,
                                                  View source) {
    MethodBeat.i(38695);
    this.target = target;

    target.who_can_review = Utils.findRequiredViewAsType(source, R.id.who_can_review, "field 'who_can_review'", TextView.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    MethodBeat.o(38695);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(38696);
    // unbind may run only once. A second call throws instead of clearing again, and target is set
    // to null first so the activity is not held after unbinding.
    RecruitAddAnnotationActivity target = this.target;
    if (target == null) {
      MethodBeat.o(38696);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.who_can_review = null;
    target.reply = null;
    target.divider = null;
    MethodBeat.o(38696);
  }
}
