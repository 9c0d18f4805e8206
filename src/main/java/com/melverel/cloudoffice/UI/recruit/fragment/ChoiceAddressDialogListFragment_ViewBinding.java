package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the recycler view of the address dialog fragment from the inflated layout.
 */
public class ChoiceAddressDialogListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ChoiceAddressDialogListFragment target;

  @UiThread
  public ChoiceAddressDialogListFragment_ViewBinding(ChoiceAddressDialogListFragment target, View source) {
    super(target, source);
    MethodBeat.i(41000);
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    MethodBeat.o(41000);
  }

  @Override
  public void unbind() {
    MethodBeat.i(41001);
    ChoiceAddressDialogListFragment target = this.target;
    // A second unbind throws, since the target is released after the first call.
    if (target == null) {
      IllegalStateException e =new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(41001);
      throw e;
    }
    this.target = null;

    target.recycler_view = null;

    super.unbind();
    MethodBeat.o(41001);
  }
}
