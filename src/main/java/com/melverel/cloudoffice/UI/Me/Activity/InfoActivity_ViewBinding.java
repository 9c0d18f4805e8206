package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoResizeTextView;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Binds InfoActivity's views and click handlers; unbind must run before the activity is dropped so
 * the views stop referencing it.
 */
public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  /**
   * Click-only views are held here rather than on the target so unbind can detach their listeners.
   */
  private View transferCompanyView;

  private View exitCompanyView;

  private View baseInfoView;

  private View companyNameView;

  private View companyTelView;

  private View companyIdView;

  @UiThread
  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    MethodBeat.i(76303);
    this.target = target;

    View view;
    target.logoRight = Utils.findRequiredViewAsType(source, R.id.logo_right, "field 'logoRight'", ImageView.class);
    target.logoCompanyName = Utils.findRequiredViewAsType(source, R.id.logo_company_name, "field 'logoCompanyName'", ImageView.class);
    target.company_info = Utils.findRequiredViewAsType(source, R.id.company_info, "field 'company_info'", LinearLayout.class);
    target.civ_logo = Utils.findRequiredViewAsType(source, R.id.civ_logo, "field 'civ_logo'", CircleImageView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", AutoResizeTextView.class);
    target.tv_company_id = Utils.findRequiredViewAsType(source, R.id.tv_company_id, "field 'tv_company_id'", TextView.class);
    target.layout_review_company = Utils.findRequiredViewAsType(source, R.id.layout_review_company, "field 'layout_review_company'", FrameLayout.class);
    target.tv_dealer_name = Utils.findRequiredViewAsType(source, R.id.tv_dealer_name, "field 'tv_dealer_name'", TextView.class);
    target.tv_use_counts = Utils.findRequiredViewAsType(source, R.id.tv_use_counts, "field 'tv_use_counts'", TextView.class);
    target.tv_use_time = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tv_use_time'", TextView.class);
    target.tv_company_location_content = Utils.findRequiredViewAsType(source, R.id.tv_company_location_content, "field 'tv_company_location_content'", TextView.class);
    target.tv_company_trade_content = Utils.findRequiredViewAsType(source, R.id.tv_company_trade_content, "field 'tv_company_trade_content'", TextView.class);
    // The description string appears in the error thrown when the view is missing from the layout,
    // naming both the field and the handler.
    view = Utils.findRequiredView(source, R.id.btn_transfer_company, "field 'btn_transfer_company' and method 'OnTransferCompany'");
    target.btn_transfer_company = Utils.castView(view, R.id.btn_transfer_company, "field 'btn_transfer_company'", RoundedButton.class);
    transferCompanyView = view;
    // The debouncing listener drops taps that arrive too soon after another, so a double tap
    // cannot transfer the company twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(76302);
        target.OnTransferCompany();
        MethodBeat.o(76302);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_company, "field 'exit_company' and method 'OnExitCompany'");
    target.exit_company = Utils.castView(view, R.id.exit_company, "field 'exit_company'", RoundedButton.class);
    exitCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(75851);
        target.OnExitCompany();
        MethodBeat.o(75851);
      }
    });
    target.mCompanyOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_company_owner_name, "field 'mCompanyOwnerName'", TextView.class);
    // No field is assigned for this view; it is only a click target for updateLogo.
    view = Utils.findRequiredView(source, R.id.rl_base_info, "method 'updateLogo'");
    baseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(76272);
        target.updateLogo();
        MethodBeat.o(76272);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company_name, "method 'updateName'");
    companyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(76133);
        target.updateName();
        MethodBeat.o(76133);
      }
    });
    // The tapped view is passed on so onClick can tell which view fired.
    view = Utils.findRequiredView(source, R.id.iv_company_tel, "method 'onClick'");
    companyTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(76413);
        target.onClick(v);
        MethodBeat.o(76413);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company_id, "method 'OnCopyClick'");
    companyIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(75880);
        target.OnCopyClick();
        MethodBeat.o(75880);
      }
    });
    MethodBeat.o(76303);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(76304);
    InfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first; callers must unbind exactly
    // once.
    if (target == null) {
      IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(76304);
      throw localIllegalStateException;
    }
    // Cleared first so any later unbind fails fast even if the steps below throw.
    this.target = null;

    target.logoRight = null;
    target.logoCompanyName = null;
    target.company_info = null;
    target.civ_logo = null;
    target.tv_company_name = null;
    target.tv_company_id = null;
    target.layout_review_company = null;
    target.tv_dealer_name = null;
    target.tv_use_counts = null;
    target.tv_use_time = null;
    target.tv_company_location_content = null;
    target.tv_company_trade_content = null;
    target.btn_transfer_company = null;
    target.exit_company = null;
    target.mCompanyOwnerName = null;

    // Listeners capture the target, so each is removed to let the activity be collected while the
    // views still exist.
    transferCompanyView.setOnClickListener(null);
    transferCompanyView = null;
    exitCompanyView.setOnClickListener(null);
    exitCompanyView = null;
    baseInfoView.setOnClickListener(null);
    baseInfoView = null;
    companyNameView.setOnClickListener(null);
    companyNameView = null;
    companyTelView.setOnClickListener(null);
    companyTelView = null;
    companyIdView.setOnClickListener(null);
    companyIdView = null;
    MethodBeat.o(76304);
  }
}
