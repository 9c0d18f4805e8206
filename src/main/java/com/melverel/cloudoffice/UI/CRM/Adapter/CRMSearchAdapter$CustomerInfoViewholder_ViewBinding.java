package com.melverel.cloudoffice.UI.CRM.Adapter;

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
 * Binds the customer row's views and routes taps on the call icon to callClick.
 */
public class CRMSearchAdapter$CustomerInfoViewholder_ViewBinding implements Unbinder {
  private CRMSearchAdapter.CustomerInfoViewholder target;

  private View callView;

  @UiThread
  public CRMSearchAdapter$CustomerInfoViewholder_ViewBinding(CRMSearchAdapter.CustomerInfoViewholder target,
      View source) {
    MethodBeat.i(52161);
    this.target = target;

    target.face = Utils.findRequiredViewAsType(source, R.id.face, "field 'face'", ImageView.class);
    // The same view supplies both the field and the click, so it is looked up once and then cast.
    View view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'callClick'");
    target.call = Utils.castView(view, R.id.call, "field 'call'", ImageView.class);
    callView = view;
    // The debouncing listener drops rapid repeat taps, preventing multiple dial attempts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(52153);
        target.callClick();
        MethodBeat.o(52153);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.cate_name = Utils.findRequiredViewAsType(source, R.id.cate_name, "field 'cate_name'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    MethodBeat.o(52161);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(52162);
    CRMSearchAdapter.CustomerInfoViewholder target = this.target;
    // A second unbind throws; bindings can be cleared only once.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(52162);
      throw exception;
    }
    this.target = null;

    target.face = null;
    target.call = null;
    target.name = null;
    target.cate_name = null;
    target.divider = null;

    // The click listener is removed so the detached view no longer points at the holder.
    callView.setOnClickListener(null);
    callView = null;
    MethodBeat.o(52162);
  }
}
