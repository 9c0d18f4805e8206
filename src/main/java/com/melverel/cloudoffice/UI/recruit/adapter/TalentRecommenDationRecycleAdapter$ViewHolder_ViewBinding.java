package com.melverel.cloudoffice.UI.recruit.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds tv_item when a holder is created. unbind may run only once.
 */
public class TalentRecommenDationRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TalentRecommenDationRecycleAdapter.ViewHolder target;

  @UiThread
  public TalentRecommenDationRecycleAdapter$ViewHolder_ViewBinding(TalentRecommenDationRecycleAdapter.ViewHolder target,
                                                                    View source) {
    MethodBeat.i(39245);
    this.target = target;

    target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
    MethodBeat.o(39245);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(39246);
    TalentRecommenDationRecycleAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(39246);
      throw exception;
    }
    // The target is cleared before the view field, so a later call always hits the check above.
    this.target = null;

    target.tv_item = null;
    MethodBeat.o(39246);
  }
}
