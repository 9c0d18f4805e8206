package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.View.ShareLinkLayout;

/**
 * Binds every feed item view by id; a missing view or wrong type makes construction throw.
 */
public class CRMSearchAdapter$DynamicViewHolder_ViewBinding implements Unbinder {
  private CRMSearchAdapter.DynamicViewHolder target;

  @UiThread
  public CRMSearchAdapter$DynamicViewHolder_ViewBinding(CRMSearchAdapter.DynamicViewHolder target, View source) {
    MethodBeat.i(52168);
    this.target = target;

    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_post_time = Utils.findRequiredViewAsType(source, R.id.tv_post_time, "field 'tv_post_time'", TextView.class);
    target.iv_dynamic_pic = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_pic, "field 'iv_dynamic_pic'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.shareLinkLayout = Utils.findRequiredViewAsType(source, R.id.sl_share_link, "field 'shareLinkLayout'", ShareLinkLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    MethodBeat.o(52168);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(52169);
    CRMSearchAdapter.DynamicViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(52169);
      throw exception;
    }
    this.target = null;

    // The fields are nulled so the holder releases its views after unbind.
    target.iv_avatar = null;
    target.tv_user_name = null;
    target.tv_post_time = null;
    target.iv_dynamic_pic = null;
    target.tv_content = null;
    target.shareLinkLayout = null;
    target.divider = null;
    MethodBeat.o(52169);
  }
}
