package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

/**
 * Butter Knife binding for the six switches. Each lookup throws when the layout lacks the id or
 * the view has a different type.
 */
public class AutoSpaceActivity_ViewBinding implements Unbinder {
  private AutoSpaceActivity target;

  @UiThread
  public AutoSpaceActivity_ViewBinding(AutoSpaceActivity target, View source) {
    MethodBeat.i(73249);
    this.target = target;
    target.autoSpaceSwitch = Utils.findRequiredViewAsType(source, R.id.auto_space_switch,
        "field 'autoSpaceSwitch'", CustomSwitchSettingView.class);
    target.exclamatoryMarkSwitch = Utils.findRequiredViewAsType(source, R.id.exclamatory_mark,
        "field 'exclamatoryMarkSwitch'", CustomSwitchSettingView.class);
    target.fullStopSwitch = Utils.findRequiredViewAsType(source, R.id.full_stop, "field 'fullStopSwitch'", CustomSwitchSettingView.class);
    target.semicolonSwitch = Utils.findRequiredViewAsType(source, R.id.semicolon, "field 'semicolonSwitch'", CustomSwitchSettingView.class);
    target.commaSwitch = Utils.findRequiredViewAsType(source, R.id.comma, "field 'commaSwitch'", CustomSwitchSettingView.class);
    target.colonSwitch = Utils.findRequiredViewAsType(source, R.id.colon, "field 'colonSwitch'", CustomSwitchSettingView.class);
    MethodBeat.o(73249);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(73250);
    AutoSpaceActivity target = this.target;
    // A second unbind call is an error, so every bind is paired with exactly one unbind.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(73250);
      throw illegalStateException;
    }
    // Nulls the target reference and the view fields so the detached views can be collected after
    // the activity is torn down.
    this.target = null;
    target.autoSpaceSwitch = null;
    target.exclamatoryMarkSwitch = null;
    target.fullStopSwitch = null;
    target.semicolonSwitch = null;
    target.commaSwitch = null;
    target.colonSwitch = null;
    MethodBeat.o(73250);
  }
}
