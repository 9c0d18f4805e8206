package com.melverel.cloudoffice.UI.user.account.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.base.activity.BaseValidateCodeActivity_ViewBinding;

/**
 * Adds the click wiring for useless_tv on top of the base class bindings.
 */
public class AccountMobileUnbindActivity_ViewBinding extends BaseValidateCodeActivity_ViewBinding {
  private AccountMobileUnbindActivity target;

  private View uselessTvView;

  @UiThread
  public AccountMobileUnbindActivity_ViewBinding(AccountMobileUnbindActivity target,
      View source) {
    super(target, source);
    MethodBeat.i(67509);

    this.target = target;

    View view;
    // Throws if the layout lacks useless_tv, naming the method in the message.
    view = Utils.findRequiredView(source, R.id.useless_tv, "method 'onClickUselessTv'");
    uselessTvView = view;
    // The debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(67463);
        target.onClickUselessTv();
        MethodBeat.o(67463);
      }
    });
    MethodBeat.o(67509);
  }

  @Override
  public void unbind() {
    MethodBeat.i(67510);

    AccountMobileUnbindActivity target = this.target;
    // A second unbind is an error: target is cleared on the first call.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(67510);
      throw e;
    }
    this.target = null;

    // The listener is removed before the reference is dropped, so it no longer points back to the
    // activity.
    uselessTvView.setOnClickListener(null);
    uselessTvView = null;

    // The base bindings are released last.
    super.unbind();
    MethodBeat.o(67510);
  }
}
