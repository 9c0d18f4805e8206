package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binding for the base fragment; the loading view is optional and stays null when the layout lacks
 * it.
 */
public class AttendBaseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AttendBaseFragment target;

  @UiThread
  public AttendBaseFragment_ViewBinding(AttendBaseFragment target, View source) {
    super(target, source);
    MethodBeat.i(69737);
    this.target = target;

    target.mLoading = source.findViewById(R.id.loading_layout);
    MethodBeat.o(69737);
  }

  @Override
  public void unbind() {
    MethodBeat.i(69738);
    AttendBaseFragment target = this.target;
    // Unbinding twice throws; this binding is released before the parent's.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(69738);
      throw e;
    }
    this.target = null;

    target.mLoading = null;

    super.unbind();
    MethodBeat.o(69738);
  }
}
