package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.material.SwitchButton;

/**
 * Binds the views of TaskRemindMainActivity to its fields; each view is required, so a missing id
 * fails at bind time.
 */
public class TaskRemindMainActivity_ViewBinding implements Unbinder {
  private TaskRemindMainActivity target;

  @UiThread
  public TaskRemindMainActivity_ViewBinding(TaskRemindMainActivity target, View source) {
    MethodBeat.i(79275);
    this.target = target;

    target.mRemindRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_remind, "field 'mRemindRecyclerView'", RecyclerView.class);
    target.btRemindSwitch = Utils.findRequiredViewAsType(source, R.id.bt_remind_switch, "field 'btRemindSwitch'", SwitchButton.class);
    target.llTimeAndUnit = Utils.findRequiredViewAsType(source, R.id.ll_time_and_unit, "field 'llTimeAndUnit'", LinearLayout.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    MethodBeat.o(79275);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(79276);
    TaskRemindMainActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(79276);
      throw illegalStateException;
    }
    this.target = null;

    // Clearing the fields lets the views be released with the activity's layout.
    target.mRemindRecyclerView = null;
    target.btRemindSwitch = null;
    target.llTimeAndUnit = null;
    target.etTime = null;
    target.tvUnit = null;
    MethodBeat.o(79276);
  }
}
