package com.melverel.cloudoffice.UI.Attend.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

/**
 * Binds the CheckingHolder TextViews by id. btnRepairAttend is looked up as a TextView, so the
 * layout view must be one.
 */
public class AttendStatisticsAdapter$CheckingHolder_ViewBinding implements Unbinder {
  private AttendStatisticsAdapter.CheckingHolder target;

  @UiThread
  public AttendStatisticsAdapter$CheckingHolder_ViewBinding(AttendStatisticsAdapter.CheckingHolder target,
      View source) {
    this.target = target;

    target.tvTimeState = Utils.findRequiredViewAsType(source, R.id.tv_time_state, "field 'tvTimeState'", TextView.class);
    target.btnRepairAttend = Utils.findRequiredViewAsType(source, R.id.btn_repair_attend, "field 'btnRepairAttend'", TextView.class);
    target.tvTitleState = Utils.findRequiredViewAsType(source, R.id.tv_title_state, "field 'tvTitleState'", TextView.class);
  }

  /**
   * Nulls the view fields once. Calling it again throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AttendStatisticsAdapter.CheckingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeState = null;
    target.btnRepairAttend = null;
    target.tvTitleState = null;
  }
}
