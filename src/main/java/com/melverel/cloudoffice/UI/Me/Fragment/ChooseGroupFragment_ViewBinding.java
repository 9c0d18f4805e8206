package com.melverel.cloudoffice.UI.Me.Fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the list view, which is required; binding fails if the layout does not contain it.
 */
public class ChooseGroupFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ChooseGroupFragment target;

  @UiThread
  public ChooseGroupFragment_ViewBinding(ChooseGroupFragment target, View source) {
    super(target, source);
    MethodBeat.i(77773);

    this.target = target;

    target.lv_choose_group_listview = Utils.findRequiredViewAsType(source, R.id.lv_choose_group_listview, "field 'lv_choose_group_listview'", ListView.class);
    MethodBeat.o(77773);
  }

  @Override
  public void unbind() {
    MethodBeat.i(77774);
    ChooseGroupFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(77774);
      throw exception;
    }
    this.target = null;

    target.lv_choose_group_listview = null;
    super.unbind();
    MethodBeat.o(77774);
  }
}
