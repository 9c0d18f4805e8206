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
 * Binding for the attachment row. Every view is required, so a layout missing any of these ids
 * fails at bind time instead of giving a null field later.
 */
public class RecruitAttachmentsAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private RecruitAttachmentsAdapter.ViewHolder target;
  
  @UiThread
  public RecruitAttachmentsAdapter$ViewHolder_ViewBinding(RecruitAttachmentsAdapter.ViewHolder target, View source)
  {
    MethodBeat.i(39429);
    this.target = target;
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_file_name = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tv_file_name'", TextView.class);
    target.tv_file_size = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tv_file_size'", TextView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    MethodBeat.o(39429);
  }
  
  /**
   * Unbinding twice throws. The target reference is cleared first, so the second call sees null.
   */
  @Override
  @CallSuper
  public void unbind()
  {
    MethodBeat.i(39430);
    RecruitAttachmentsAdapter.ViewHolder target = this.target;
    if (target == null)
    {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(39430);
      throw exception;
    }
    this.target = null;
    target.iv_icon = null;
    target.tv_file_name = null;
    target.tv_file_size = null;
    target.tv_download = null;
    MethodBeat.o(39430);
  }
}
