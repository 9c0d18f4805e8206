package com.melverel.cloudoffice.UI.CommonUI.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RedCircleView;

/**
 * Binds the holder's fields to views in its row; every id is required, so a layout missing one
 * fails on bind.
 */
public class CompanyAdapter$UnCurrentCompanyViewHolder_ViewBinding implements Unbinder {
  private CompanyAdapter.UnCurrentCompanyViewHolder target;

  @UiThread
  public CompanyAdapter$UnCurrentCompanyViewHolder_ViewBinding(CompanyAdapter.UnCurrentCompanyViewHolder target,
      View source) {
      MethodBeat.i(74128);
      this.target = target;

      // Both row layouts must contain all ten ids, since createHolder uses this binding for either
      // view type.
      target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.ic_commpany_pic, "field 'simpleDraweeView'", ImageView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.iv_seleted_state = Utils.findRequiredViewAsType(source, R.id.iv_seleted_state, "field 'iv_seleted_state'", ImageView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_group_id = Utils.findRequiredViewAsType(source, R.id.tv_group_id, "field 'tv_group_id'", TextView.class);
    target.tv_red_point = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'tv_red_point'", TextView.class);
    target.redCircleView = Utils.findRequiredViewAsType(source, R.id.view_red_count, "field 'redCircleView'", RedCircleView.class);
    target.tv_company_expiration_time = Utils.findRequiredViewAsType(source, R.id.tv_company_expiration_time, "field 'tv_company_expiration_time'", TextView.class);

      target.ll_group_id = Utils.findRequiredViewAsType(source, R.id.ll_group_id, "field 'll_group_id'", LinearLayout.class);
      MethodBeat.o(74128);
  }

  @Override
  @CallSuper
  public void unbind() {
      MethodBeat.i(74129);
      CompanyAdapter.UnCurrentCompanyViewHolder target = this.target;
    // Unbinding twice is an error; the first call clears target so a second call throws.
    if (target == null) {
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(74129);
        throw illegalStateException;
    }
    this.target = null;

    // Nulling the fields lets the row views be released while the holder object may still be
    // referenced.
    target.simpleDraweeView = null;
    target.tv_company_name = null;
    target.iv_seleted_state = null;
    target.tv_confirm = null;
    target.iv_right = null;
    target.tv_group_id = null;
    target.tv_red_point = null;
    target.redCircleView = null;
    target.tv_company_expiration_time = null;

      target.ll_group_id = null;
      MethodBeat.o(74129);
  }
}
