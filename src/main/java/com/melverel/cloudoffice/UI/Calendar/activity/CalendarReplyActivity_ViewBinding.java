package com.melverel.cloudoffice.UI.Calendar.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class CalendarReplyActivity_ViewBinding extends CalendarBaseActivity_ViewBinding {
  private CalendarReplyActivity target;

  @UiThread
  public CalendarReplyActivity_ViewBinding(CalendarReplyActivity target, View source) {
    super(target, source);
    MethodBeat.i(42692);

    this.target = target;

    target.replyEditText = Utils.findRequiredViewAsType(source, R.id.calendar_reply_edit, "field 'replyEditText'", EditText.class);
    MethodBeat.o(42692);
  }

  @Override
  public void unbind() {
    MethodBeat.i(42693);
    CalendarReplyActivity target = this.target;
    // A second unbind() throws, so it must be called only once per binding.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");

      MethodBeat.o(42693);

      throw exception;
    } else {
      // The target is cleared before the views are nulled, so a failure later in this method still
      // counts the binding as released.
      this.target = null;

      target.replyEditText = null;

      super.unbind();
      MethodBeat.o(42693);
    }
  }
}
