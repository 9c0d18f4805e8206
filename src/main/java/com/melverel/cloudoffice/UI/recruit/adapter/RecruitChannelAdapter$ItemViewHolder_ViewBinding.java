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
 * Binding for a channel row. All five views are required, so the layout must contain every id,
 * even though ivArrow, ivDrag and ivEdit are never touched by the adapter.
 */
public class RecruitChannelAdapter$ItemViewHolder_ViewBinding implements Unbinder
{
  private RecruitChannelAdapter.ItemViewHolder target;
  
  @UiThread
  public RecruitChannelAdapter$ItemViewHolder_ViewBinding(RecruitChannelAdapter.ItemViewHolder target, View source)
  {
    MethodBeat.i(39192);
    this.target = target;
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.ivDrag = Utils.findRequiredViewAsType(source, R.id.iv_drag, "field 'ivDrag'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    MethodBeat.o(39192);
  }
  
  /**
   * A second unbind throws IllegalStateException, because target is nulled on the first call.
   */
  @Override
  @CallSuper
  public void unbind()
  {
    MethodBeat.i(39193);
    RecruitChannelAdapter.ItemViewHolder target = this.target;
    if (target == null)
    {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(39193);
      throw exception;
    }
    this.target = null;
    target.ivArrow = null;
    target.ivDelete = null;
    target.ivDrag = null;
    target.ivEdit = null;
    target.tvTitle = null;
    MethodBeat.o(39193);
  }
}
