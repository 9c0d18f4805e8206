package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the required list view for RecruitNewPositionFragment, using the same pattern as the other
 * generated bindings in this package.
 */
public class RecruitNewPositionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RecruitNewPositionFragment target;

  @UiThread
  public RecruitNewPositionFragment_ViewBinding(RecruitNewPositionFragment target, View source) {
    super(target, source);
      MethodBeat.i(39785);
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
      MethodBeat.o(39785);
  }

  @Override
  public void unbind() {
      MethodBeat.i(39786);
    RecruitNewPositionFragment target = this.target;
    // Throws when the bindings were already cleared, so a double unbind is reported instead of
    // being ignored.
    if (target == null) {
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(39786);
        throw illegalStateException;
    }
    // Dropping the target and the list view reference lets the fragment's views be collected once
    // it is torn down.
    this.target = null;

    target.mListView = null;

    super.unbind();
      MethodBeat.o(39786);
  }
}
