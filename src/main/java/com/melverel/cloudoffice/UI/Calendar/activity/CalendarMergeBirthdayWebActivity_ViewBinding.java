package com.melverel.cloudoffice.UI.Calendar.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;

public class CalendarMergeBirthdayWebActivity_ViewBinding implements Unbinder {
  private CalendarMergeBirthdayWebActivity target;

  @UiThread
  public CalendarMergeBirthdayWebActivity_ViewBinding(CalendarMergeBirthdayWebActivity target,
                                                      View source) {
    MethodBeat.i(43094);
    this.target = target;

    // Both views are required, so a layout missing either id throws while binding.
    target.mLoading = Utils.findRequiredView(source, R.id.progress_determinate, "field 'mLoading'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'mWebView'", CustomWebView.class);
    MethodBeat.o(43094);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(43095);
    CalendarMergeBirthdayWebActivity target = this.target;
    // unbind may run only once; a second call throws because the target is already cleared.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(43095);
      throw exception;
    }
    this.target = null;

    target.mLoading = null;
    target.mWebView = null;
    MethodBeat.o(43095);
  }
}
