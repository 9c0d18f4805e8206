package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the state panel's root layout and grid.
 */
public class RecruitSearchStateFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RecruitSearchStateFragment target;

  @UiThread
  public RecruitSearchStateFragment_ViewBinding(RecruitSearchStateFragment target, View source) {
    super(target, source);
    MethodBeat.i(40908);
    this.target = target;

    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    MethodBeat.o(40908);
  }

  @Override
  public void unbind() {
    MethodBeat.i(40909);
    RecruitSearchStateFragment target = this.target;
    // Unbinding twice throws, as the target is cleared on the first call.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(40909);
      throw exception;
    }
    this.target = null;

    target.root_layout = null;
    target.recycler_view = null;

    super.unbind();
    MethodBeat.o(40909);
  }
}
