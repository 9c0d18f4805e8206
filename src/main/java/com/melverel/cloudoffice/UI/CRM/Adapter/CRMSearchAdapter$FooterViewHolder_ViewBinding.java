package com.melverel.cloudoffice.UI.CRM.Adapter;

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
 * Binds the footer text and the "more" area. The container is kept only as a click source, not as
 * a field.
 */
public class CRMSearchAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private CRMSearchAdapter.FooterViewHolder target;

  private View moreView;

  @UiThread
  public CRMSearchAdapter$FooterViewHolder_ViewBinding(CRMSearchAdapter.FooterViewHolder target, View source) {
    MethodBeat.i(52076);
    this.target = target;

    target.tv_footer_text = Utils.findRequiredViewAsType(source, R.id.tv_footer_text, "field 'tv_footer_text'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    View view = Utils.findRequiredView(source, R.id.ll_more, "method 'onShowMoreClick'");
    moreView = view;
    // Debounced so a double tap does not open the child screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(51850);
        target.onShowMoreClick();
        MethodBeat.o(51850);
      }
    });
    MethodBeat.o(52076);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(52077);
    CRMSearchAdapter.FooterViewHolder target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(52077);
      throw exception;
    }
    this.target = null;

    target.tv_footer_text = null;
    target.divider = null;

    // The listener is detached before dropping the reference so the view stops calling the holder.
    moreView.setOnClickListener(null);
    moreView = null;
    MethodBeat.o(52077);
  }
}
