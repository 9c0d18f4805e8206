package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.material.SwitchButton;

/**
 * Binds the two switches and the two rows whose visibility follows the lock state.
 */
public class LockPreferenceFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
  private LockPreferenceFragment target;

  @UiThread
  public LockPreferenceFragment_ViewBinding(LockPreferenceFragment target, View source) {
    super(target, source);MethodBeat.i(74465);

    this.target = target;

    target.mGesturePwdSwitch = Utils.findRequiredViewAsType(source, R.id.gesture_pwd_switch, "field 'mGesturePwdSwitch'", SwitchButton.class);
    target.mHideLineSwitch = Utils.findRequiredViewAsType(source, R.id.hide_lock_line_switch, "field 'mHideLineSwitch'", SwitchButton.class);
    // A plain lookup with no type check, because the field is typed View.
    target.mResetGesturePwd = Utils.findRequiredView(source, R.id.lr_reset_gesture_pwd, "field 'mResetGesturePwd'");
    target.mHideLineLayout = Utils.findRequiredView(source, R.id.lr_hide_lock_line, "field 'mHideLineLayout'");MethodBeat.o(74465);
  }

  @Override
  public void unbind() {MethodBeat.i(74466);
    LockPreferenceFragment target = this.target;
    // A second unbind throws. MethodBeat.o runs before the throw.
    if (target == null) {
      MethodBeat.o(74466);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mGesturePwdSwitch = null;
    target.mHideLineSwitch = null;
    target.mResetGesturePwd = null;
    target.mHideLineLayout = null;

    super.unbind();MethodBeat.o(74466);
  }
}
