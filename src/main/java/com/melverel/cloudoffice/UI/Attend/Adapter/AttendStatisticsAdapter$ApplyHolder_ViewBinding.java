package com.melverel.cloudoffice.UI.Attend.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

/**
 * Binds the three TextViews of ApplyHolder by id. Each lookup throws if the view is missing or is
 * not a TextView.
 */
public class AttendStatisticsAdapter$ApplyHolder_ViewBinding implements Unbinder {
  private AttendStatisticsAdapter.ApplyHolder target;

  @UiThread
  public AttendStatisticsAdapter$ApplyHolder_ViewBinding(AttendStatisticsAdapter.ApplyHolder target,
      View source) {
    this.target = target;

    target.staticsApplyState = Utils.findRequiredViewAsType(source, R.id.statics_apply_state, "field 'staticsApplyState'", TextView.class);
    target.staticsApplyType = Utils.findRequiredViewAsType(source, R.id.statics_apply_type, "field 'staticsApplyType'", TextView.class);
    target.staticsApplySubscribe = Utils.findRequiredViewAsType(source, R.id.statics_apply_subscribe, "field 'staticsApplySubscribe'", TextView.class);
  }

  /**
   * Clears the fields so the holder no longer references its views. A second call throws because
   * the target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AttendStatisticsAdapter.ApplyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.staticsApplyState = null;
    target.staticsApplyType = null;
    target.staticsApplySubscribe = null;
  }
}
