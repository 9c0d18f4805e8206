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

/**
 * Binds the company row's views by id; each lookup throws if the layout lacks the view or it has
 * the wrong type.
 */
public class CRMSearchAdapter$CustomCompanyViewHolder_ViewBinding implements Unbinder {
  private CRMSearchAdapter.CustomCompanyViewHolder target;

  @UiThread
  public CRMSearchAdapter$CustomCompanyViewHolder_ViewBinding(CRMSearchAdapter.CustomCompanyViewHolder target,
      View source) {
    MethodBeat.i(51852);
    this.target = target;

    target.company_logo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'company_logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    MethodBeat.o(51852);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(51853);
    CRMSearchAdapter.CustomCompanyViewHolder target = this.target;
    // A second unbind throws, so each binding may be cleared only once.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(51853);
      throw exception;
    }
    // Clearing target first makes the null check above catch repeated calls.
    this.target = null;

    target.company_logo = null;
    target.name = null;
    target.number = null;
    MethodBeat.o(51853);
  }
}
