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
 * Binds the header's text view. unbind may be called only once; a second call throws
 * IllegalStateException.
 */
public class CalendarRemindAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CalendarRemindAdapter.HeaderViewHolder target;

  @UiThread
  public CalendarRemindAdapter$HeaderViewHolder_ViewBinding(CalendarRemindAdapter.HeaderViewHolder target, View source) {
    MethodBeat.i(43778);
    this.target = target;

    // Throws if the view lacks R.id.text or if that view is not a TextView.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    MethodBeat.o(43778);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(43779);
    CalendarRemindAdapter.HeaderViewHolder target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(43779);
      throw illegalStateException;
    }
    // The target is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.text = null;
    MethodBeat.o(43779);
  }
}
