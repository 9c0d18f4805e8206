package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

public class RecruitNewPositionConditionsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RecruitNewPositionConditionsFragment target;

  @UiThread
  public RecruitNewPositionConditionsFragment_ViewBinding(RecruitNewPositionConditionsFragment target,
      View source) {
    super(target, source);
    MethodBeat.i(39688);
    this.target = target;

    // Throws if the layout has no list_view view with the ListView type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    MethodBeat.o(39688);
  }

  @Override
  public void unbind() {
    MethodBeat.i(39689);
    RecruitNewPositionConditionsFragment target = this.target;
    // Calling unbind a second time throws, because the target reference is cleared on the first
    // call.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(39689);
      throw illegalStateException;
    }
    this.target = null;

    // The view is cleared before calling the base class, so the fragment keeps no reference to the
    // destroyed layout.
    target.mListView = null;

    super.unbind();
    MethodBeat.o(39689);
  }
}
