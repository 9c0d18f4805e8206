package com.melverel.cloudoffice.UI.clock_in.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds every annotated holder view by id; each view is required, so a layout missing any of these
 * ids throws while the holder is built.
 */
public class ClockTodayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClockTodayAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Fields are assigned directly, so they must stay non-private in the
   * holder. The order follows the annotation order and is not significant.
   */
  @UiThread
  public ClockTodayAdapter$ViewHolder_ViewBinding(ClockTodayAdapter.ViewHolder target,
      View source) {
    MethodBeat.i(84399);
    this.target = target;

    target.ll_adapter_fragent_no_clock_in = Utils.findRequiredViewAsType(source, R.id.ll_adapter_fragent_no_clock_in, "field 'll_adapter_fragent_no_clock_in'", LinearLayout.class);
    target.rl_adapter_fragment_clcok_in_all = Utils.findRequiredViewAsType(source, R.id.rl_adapter_fragment_clcok_in_all, "field 'rl_adapter_fragment_clcok_in_all'", RelativeLayout.class);
    target.tv_adapter_fragmemt_clock_status = Utils.findRequiredViewAsType(source, R.id.tv_adapter_fragmemt_clock_status, "field 'tv_adapter_fragmemt_clock_status'", TextView.class);
    target.tv_adapter_fragment_clock_current_time = Utils.findRequiredViewAsType(source, R.id.tv_adapter_fragment_clock_current_time, "field 'tv_adapter_fragment_clock_current_time'", TextView.class);
    target.iv_adater_fragment_clock_reminder = Utils.findRequiredViewAsType(source, R.id.iv_adater_fragment_clock_reminder, "field 'iv_adater_fragment_clock_reminder'", ImageView.class);
    target.tv_adater_fragment_clock_reminder_message = Utils.findRequiredViewAsType(source, R.id.tv_adater_fragment_clock_reminder_message, "field 'tv_adater_fragment_clock_reminder_message'", TextView.class);
    target.tv_adapter_fragent_clock_item_type = Utils.findRequiredViewAsType(source, R.id.tv_adapter_fragent_clock_item_type, "field 'tv_adapter_fragent_clock_item_type'", TextView.class);
    target.ll_adapter_fragent_refresh = Utils.findRequiredViewAsType(source, R.id.ll_adapter_fragent_refresh, "field 'll_adapter_fragent_refresh'", LinearLayout.class);
    target.ll_adapter_fragent_lool_wifi = Utils.findRequiredViewAsType(source, R.id.ll_adapter_fragent_lool_wifi, "field 'll_adapter_fragent_lool_wifi'", LinearLayout.class);
    target.ll_adapter_fragent_clock_item_detil = Utils.findRequiredViewAsType(source, R.id.ll_adapter_fragent_clock_item_detil, "field 'll_adapter_fragent_clock_item_detil'", LinearLayout.class);
    target.tv_adapter_fragent_clock_item_time = Utils.findRequiredViewAsType(source, R.id.tv_adapter_fragent_clock_item_time, "field 'tv_adapter_fragent_clock_item_time'", TextView.class);
    target.tv_adapter_fragent_clock_item_is_out_attendance = Utils.findRequiredViewAsType(source, R.id.tv_adapter_fragent_clock_item_is_out_attendance, "field 'tv_adapter_fragent_clock_item_is_out_attendance'", TextView.class);
    target.tv_adapter_fragent_clock_item_time_error = Utils.findRequiredViewAsType(source, R.id.tv_adapter_fragent_clock_item_time_error, "field 'tv_adapter_fragent_clock_item_time_error'", TextView.class);
    target.tv_auto_clock_in = Utils.findRequiredViewAsType(source, R.id.tv_auto_clock_in, "field 'tv_auto_clock_in'", TextView.class);
    target.tv_adapter_fragent_clock_item_address = Utils.findRequiredViewAsType(source, R.id.tv_adapter_fragent_clock_item_address, "field 'tv_adapter_fragent_clock_item_address'", TextView.class);
    target.tv_adapter_fragent_clock_item_apply_make_new_card = Utils.findRequiredViewAsType(source, R.id.tv_adapter_fragent_clock_item_apply_make_new_card, "field 'tv_adapter_fragent_clock_item_apply_make_new_card'", TextView.class);
    target.tv_adapter_fragent_clock_item_review_remark = Utils.findRequiredViewAsType(source, R.id.tv_adapter_fragent_clock_item_review_remark, "field 'tv_adapter_fragent_clock_item_review_remark'", TextView.class);
    target.ll_adater_fragment_work = Utils.findRequiredViewAsType(source, R.id.ll_adater_fragment_work, "field 'll_adater_fragment_work'", LinearLayout.class);
    target.ll_adapter_fragment_select_all = Utils.findRequiredViewAsType(source, R.id.ll_adapter_fragment_select_all, "field 'll_adapter_fragment_select_all'", LinearLayout.class);
    target.rl_adapter_fragment_clcok_in = Utils.findRequiredViewAsType(source, R.id.rl_adapter_fragment_clcok_in, "field 'rl_adapter_fragment_clcok_in'", RelativeLayout.class);
    target.iv_adapter_fragment_iswork = Utils.findRequiredViewAsType(source, R.id.iv_adapter_fragment_iswork, "field 'iv_adapter_fragment_iswork'", ImageView.class);
    target.tv_adapter_fragment_iswork = Utils.findRequiredViewAsType(source, R.id.tv_adapter_fragment_iswork, "field 'tv_adapter_fragment_iswork'", TextView.class);
    MethodBeat.o(84399);
  }

  /**
   * Clears the target first so a second call throws instead of running twice; then nulls every
   * view field so the holder no longer keeps the views alive. Subclasses overriding this must call
   * super.
   */
  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(84400);
    ClockTodayAdapter.ViewHolder target = this.target;
    if (target == null) {
      // Created before the trace exit so the exit marker is recorded before the exception leaves
      // the method.
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(84400);
      throw illegalStateException;
    }
    this.target = null;

    target.ll_adapter_fragent_no_clock_in = null;
    target.rl_adapter_fragment_clcok_in_all = null;
    target.tv_adapter_fragmemt_clock_status = null;
    target.tv_adapter_fragment_clock_current_time = null;
    target.iv_adater_fragment_clock_reminder = null;
    target.tv_adater_fragment_clock_reminder_message = null;
    target.tv_adapter_fragent_clock_item_type = null;
    target.ll_adapter_fragent_refresh = null;
    target.ll_adapter_fragent_lool_wifi = null;
    target.ll_adapter_fragent_clock_item_detil = null;
    target.tv_adapter_fragent_clock_item_time = null;
    target.tv_adapter_fragent_clock_item_is_out_attendance = null;
    target.tv_adapter_fragent_clock_item_time_error = null;
    target.tv_auto_clock_in = null;
    target.tv_adapter_fragent_clock_item_address = null;
    target.tv_adapter_fragent_clock_item_apply_make_new_card = null;
    target.tv_adapter_fragent_clock_item_review_remark = null;
    target.ll_adater_fragment_work = null;
    target.ll_adapter_fragment_select_all = null;
    target.rl_adapter_fragment_clcok_in = null;
    target.iv_adapter_fragment_iswork = null;
    target.tv_adapter_fragment_iswork = null;

    MethodBeat.o(84400);
  }
}
