package com.melverel.cloudoffice.UI.Attend.Adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

/**
 * Binds HolderDetail's two TextViews and its ImageButton, requiring each id to exist with the
 * matching type.
 */
public class PersonalAttendListByMonthAdapter$HolderDetail_ViewBinding implements Unbinder {
  private PersonalAttendListByMonthAdapter.HolderDetail target;

  @UiThread
  public PersonalAttendListByMonthAdapter$HolderDetail_ViewBinding(
      PersonalAttendListByMonthAdapter.HolderDetail target, View source) {
    this.target = target;

    target.tv_time_detail = Utils.findRequiredViewAsType(source, R.id.tv_time_detail, "field 'tv_time_detail'", TextView.class);
    target.tv_time_statue = Utils.findRequiredViewAsType(source, R.id.tv_time_statue, "field 'tv_time_statue'", TextView.class);
    target.ib_action = Utils.findRequiredViewAsType(source, R.id.ib_action, "field 'ib_action'", ImageButton.class);
  }

  /**
   * Releases the bound views. The target is cleared first, so a repeated unbind throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalAttendListByMonthAdapter.HolderDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time_detail = null;
    target.tv_time_statue = null;
    target.ib_action = null;
  }
}
