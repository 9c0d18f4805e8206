package com.melverel.cloudoffice.View;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the dialog's fields and click handlers to the inflated view, and undoes this in unbind().
 */
public class AgreementChangeDialog_ViewBinding implements Unbinder {
  private AgreementChangeDialog target;

  private View diagreeView;
  private View agreeView;

  @UiThread
  public AgreementChangeDialog_ViewBinding(AgreementChangeDialog target, View source) {
    MethodBeat.i(93984);
    this.target = target;

    View view;
    // Each required view must exist with the right type, or binding fails at once and names the
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_message_html = Utils.findRequiredViewAsType(source, R.id.tv_message_html, "field 'tv_message_html'", HtmlTextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_diagree, "field 'btn_diagree' and method 'onViewClicked'");
    target.btn_diagree = Utils.castView(view, R.id.btn_diagree, "field 'btn_diagree'", TextView.class);
    diagreeView = view;
    // Debouncing drops quick repeated taps, so one fast double tap fires only one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodBeat.i(94253);
        target.onViewClicked(clicked);
        MethodBeat.o(94253);
      }
    });
    // The agree button has no field and is only kept so its click listener can be removed.
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodBeat.i(94916);
        target.onViewClicked(clicked);
        MethodBeat.o(94916);
      }
    });
    MethodBeat.o(93984);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(93985);
    // A second unbind throws, because the target is cleared the first time.
    AgreementChangeDialog target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(93985);
      throw e;
    }
    this.target = null;

    target.tvTitle = null;
    target.tv_message_html = null;
    target.tv_message = null;
    target.btn_diagree = null;

    diagreeView.setOnClickListener(null);
    diagreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;

    MethodBeat.o(93985);
  }
}
