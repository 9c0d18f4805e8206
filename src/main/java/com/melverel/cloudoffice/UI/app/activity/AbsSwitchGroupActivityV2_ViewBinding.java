package com.melverel.cloudoffice.UI.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.AbsDynamicCloseActivity_ViewBinding;
import com.melverel.cloudoffice.View.CircleImageView;

/**
 * Binds and clears the three header views of AbsSwitchGroupActivityV2.
 */
public class AbsSwitchGroupActivityV2_ViewBinding extends AbsDynamicCloseActivity_ViewBinding {
  private AbsSwitchGroupActivityV2 target;

  @UiThread
  public AbsSwitchGroupActivityV2_ViewBinding(AbsSwitchGroupActivityV2 target, View source) {
    super(target, source);
    MethodBeat.i(45787);

    this.target = target;

    // Required lookups throw if a layout lacks these ids, so every subclass layout must include
    // them.
    target.ll_switch_group = Utils.findRequiredView(source, R.id.ll_switch_group, "field 'll_switch_group'");
    target.groupAvartar = Utils.findRequiredViewAsType(source, R.id.iv_group_avatar, "field 'groupAvartar'", CircleImageView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'groupName'", TextView.class);
    MethodBeat.o(45787);
  }

  @Override
  public void unbind() {
    MethodBeat.i(45788);
    AbsSwitchGroupActivityV2 target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) {
      IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(45788);
      throw localIllegalStateException;
    }
    // Target is cleared before the fields so any later unbind fails fast.
    this.target = null;

    target.ll_switch_group = null;
    target.groupAvartar = null;
    target.groupName = null;

    super.unbind();
    MethodBeat.o(45788);
  }
}
