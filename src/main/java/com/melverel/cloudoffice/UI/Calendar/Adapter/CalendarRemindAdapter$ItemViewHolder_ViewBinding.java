package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the text and check views of an option row. unbind may be called only once; a second call
 * throws IllegalStateException.
 */
public class CalendarRemindAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CalendarRemindAdapter.ItemViewHolder target;

  @UiThread
  public CalendarRemindAdapter$ItemViewHolder_ViewBinding(CalendarRemindAdapter.ItemViewHolder target,
      View source) {
    MethodBeat.i(43631);
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // Any view type is accepted for check, but it must exist in the layout or this call throws.
    target.check = Utils.findRequiredView(source, R.id.check, "field 'check'");
    MethodBeat.o(43631);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(43632);
    CalendarRemindAdapter.ItemViewHolder target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(43632);
      throw illegalStateException;
    }
    // The target is cleared before the fields, so a second unbind throws rather than doing the
    // work again.
    this.target = null;

    target.text = null;
    target.check = null;
    MethodBeat.o(43632);
  }
}
