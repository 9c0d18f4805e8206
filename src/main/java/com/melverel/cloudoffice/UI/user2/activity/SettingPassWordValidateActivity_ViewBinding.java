package com.melverel.cloudoffice.UI.user2.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.view.FlowTipsView;

public class SettingPassWordValidateActivity_ViewBinding implements Unbinder {
  private SettingPassWordValidateActivity target;

  public SettingPassWordValidateActivity_ViewBinding(SettingPassWordValidateActivity target, View source) {
    this.target = target;

    // Fails at bind time if ftv_top is missing or is not a FlowTipsView.
    target.mFtvTop = Utils.findRequiredViewAsType(source, R.id.ftv_top, "field 'mFtvTop'", FlowTipsView.class);
  }

  @Override
  public void unbind() {
    SettingPassWordValidateActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFtvTop = null;
  }
}
