package com.melverel.cloudoffice.View.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Connects the dialog's views and OK click handler. unbind releases them and may be called only
 * once.
 */
public class GlobalPermissionTipsDialog_ViewBinding implements Unbinder {
  private GlobalPermissionTipsDialog target;

  private View okBtnView;

  @UiThread
  public GlobalPermissionTipsDialog_ViewBinding(final GlobalPermissionTipsDialog target,
      View source) {
    MethodBeat.i(94005);
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The OK view is kept in okBtnView so unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_ok, "field 'tvOkBtn' and method 'onOkBtnClick'");
    target.tvOkBtn = Utils.castView(view, R.id.tv_btn_ok, "field 'tvOkBtn'", TextView.class);
    okBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap dismisses once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(94007);
        target.onOkBtnClick();
        MethodBeat.o(94007);
      }
    });
    MethodBeat.o(94005);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(94006);
    GlobalPermissionTipsDialog target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) {
      RuntimeException error = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(94006);
      throw error;
    }
    // Cleared before the fields so any later call hits the check above.
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvOkBtn = null;

    okBtnView.setOnClickListener(null);
    okBtnView = null;
    MethodBeat.o(94006);
  }
}
