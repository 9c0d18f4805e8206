package com.melverel.cloudoffice.UI.user.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Binds the views and the switch click for AccountVerifySwitchActivity and clears them in unbind.
 */
public class AccountVerifySwitchActivity_ViewBinding extends AccountBaseActivity_ViewBinding {
  private AccountVerifySwitchActivity target;

  private View switchButtonView;

  @UiThread
  public AccountVerifySwitchActivity_ViewBinding(final AccountVerifySwitchActivity target,
      View source) {
    super(target, source);
    MethodBeat.i(67610);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.switch_button, "field 'mSwitchBtn' and method 'onSwitchBtnClick'");
    target.mSwitchBtn = Utils.castView(view, R.id.switch_button, "field 'mSwitchBtn'", Button.class);
    switchButtonView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive together, so the submit page
    // is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(67586);
        target.onSwitchBtnClick();
        MethodBeat.o(67586);
      }
    });
    // Each required view throws at bind time if it is missing from the layout, so the activity's
    // null checks only matter after unbind.
    target.mTopLayout = Utils.findRequiredView(source, R.id.top_layout, "field 'mTopLayout'");
    target.mVerifyIcon = Utils.findRequiredViewAsType(source, R.id.verify_icon, "field 'mVerifyIcon'", ImageView.class);
    target.ll_trust = Utils.findRequiredViewAsType(source, R.id.ll_trust, "field 'll_trust'", LinearLayout.class);

    target.theme_check = Utils.findRequiredViewAsType(source, R.id.theme_check, "field 'theme_check'", ThemeCheckView.class);
    target.tv_trust_devices = Utils.findRequiredViewAsType(source, R.id.tv_trust_devices, "field 'tv_trust_devices'", TextView.class);
    target.iv_remind = Utils.findRequiredViewAsType(source, R.id.iv_remind, "field 'iv_remind'", ImageView.class);

    MethodBeat.o(67610);
  }

  /**
   * Unbinding twice throws, because target is cleared on the first call.
   */
  @Override
  public void unbind() {
    MethodBeat.i(67611);
    AccountVerifySwitchActivity target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(67611);
      throw exception;
    }
    this.target = null;

    target.mSwitchBtn = null;
    target.mTopLayout = null;
    target.mVerifyIcon = null;
    target.ll_trust = null;
    target.theme_check = null;
    target.tv_trust_devices = null;
    target.iv_remind = null;

    // Removing the listener keeps the view from holding the activity after unbind.
    switchButtonView.setOnClickListener(null);
    switchButtonView = null;

    super.unbind();
    MethodBeat.o(67611);
  }
}
