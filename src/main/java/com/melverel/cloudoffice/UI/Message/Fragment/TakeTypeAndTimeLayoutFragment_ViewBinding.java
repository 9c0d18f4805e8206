package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the six filter-bar views on top of the base fragment bindings.
 */
public class TakeTypeAndTimeLayoutFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TakeTypeAndTimeLayoutFragment target;

  @UiThread
  public TakeTypeAndTimeLayoutFragment_ViewBinding(TakeTypeAndTimeLayoutFragment target,
      View source) {
    super(target, source);
    MethodBeat.i(60345);

    this.target = target;

    // Every view here is required, so the layout must contain the member row even when it is
    // hidden for non-group use.
    target.type_choose_layout = Utils.findRequiredViewAsType(source, R.id.type_choose_layout, "field 'type_choose_layout'", LinearLayout.class);
    target.type_choose = Utils.findRequiredViewAsType(source, R.id.type_choose, "field 'type_choose'", TextView.class);
    target.time_choose_layout = Utils.findRequiredViewAsType(source, R.id.time_choose_layout, "field 'time_choose_layout'", LinearLayout.class);
    target.time_choose = Utils.findRequiredViewAsType(source, R.id.time_choose, "field 'time_choose'", TextView.class);
    target.member_choose_layout = Utils.findRequiredViewAsType(source, R.id.member_choose_layout, "field 'member_choose_layout'", LinearLayout.class);
    target.member_choose = Utils.findRequiredViewAsType(source, R.id.member_choose, "field 'member_choose'", TextView.class);
    MethodBeat.o(60345);
  }

  @Override
  public void unbind() {
    MethodBeat.i(60346);
    TakeTypeAndTimeLayoutFragment target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(60346);
      throw e;
    }
    // Clearing target makes a repeated unbind throw instead of nulling twice.
    this.target = null;

    target.type_choose_layout = null;
    target.type_choose = null;
    target.time_choose_layout = null;
    target.time_choose = null;
    target.member_choose_layout = null;
    target.member_choose = null;

    // Base bindings are released last, after this fragment's own fields.
    super.unbind();
    MethodBeat.o(60346);
  }
}
