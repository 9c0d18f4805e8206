package com.melverel.cloudoffice.UI.recruit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * These views are optional because header rows use a layout that may not contain them. On such
 * rows the fields can be null, which bindItem avoids by returning early for group 0.
 */
public class RecruitFilterPositionDialogRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private RecruitFilterPositionDialogRecyclerAdapter.ViewHolder target;
  
  @UiThread
  public RecruitFilterPositionDialogRecyclerAdapter$ViewHolder_ViewBinding(RecruitFilterPositionDialogRecyclerAdapter.ViewHolder target, View source)
  {
    MethodBeat.i(39538);
    this.target = target;
    target.tvPosition = Utils.findOptionalViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.iv_image_select = Utils.findOptionalViewAsType(source, R.id.iv_image_select, "field 'iv_image_select'", ImageView.class);
    MethodBeat.o(39538);
  }
  
  /**
   * Unbinding a second time throws, because target is cleared on the first call.
   */
  @Override
  @CallSuper
  public void unbind()
  {
    MethodBeat.i(39539);
    RecruitFilterPositionDialogRecyclerAdapter.ViewHolder target = this.target;
    if (target == null)
    {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(39539);
      throw exception;
    }
    this.target = null;
    target.tvPosition = null;
    target.iv_image_select = null;
    MethodBeat.o(39539);
  }
}
