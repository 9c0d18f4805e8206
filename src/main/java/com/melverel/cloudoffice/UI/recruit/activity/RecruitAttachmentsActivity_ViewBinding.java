package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * View binder for RecruitAttachmentsActivity. The recycler view is required and is cleared on
 * unbind.
 */
public class RecruitAttachmentsActivity_ViewBinding implements Unbinder {
  private RecruitAttachmentsActivity activity;

  @UiThread
  public RecruitAttachmentsActivity_ViewBinding(RecruitAttachmentsActivity activity,
                                                View source) {
    MethodBeat.i(37487);
    this.activity = activity;

    activity.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    MethodBeat.o(37487);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(37488);
    // A second unbind throws IllegalStateException, and the reference is cleared before the field
    // is nulled.
    RecruitAttachmentsActivity target = this.activity;
    if (target == null) {
      MethodBeat.o(37488);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    target.recycler_view = null;
    MethodBeat.o(37488);
  }
}
