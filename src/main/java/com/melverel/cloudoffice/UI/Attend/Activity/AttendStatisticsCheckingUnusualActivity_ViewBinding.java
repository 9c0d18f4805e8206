package com.melverel.cloudoffice.UI.Attend.Activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;

/**
 * Binds and clears the web view field on top of the base activity's bindings.
 */
public class AttendStatisticsCheckingUnusualActivity_ViewBinding extends AttendBaseActivity_ViewBinding {
  private AttendStatisticsCheckingUnusualActivity target;

  @UiThread
  public AttendStatisticsCheckingUnusualActivity_ViewBinding(AttendStatisticsCheckingUnusualActivity target, View source) {
    super(target, source);
    MethodBeat.i(69436);
    this.target = target;

    // Throws if the layout lacks this id or the view is not a CustomWebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.statistics_checking_unusual_webview, "field 'webView'", CustomWebView.class);
    MethodBeat.o(69436);
  }

  @Override
  public void unbind() {
    MethodBeat.i(69437);
    AttendStatisticsCheckingUnusualActivity target = this.target;
    // Guards against unbinding twice; the first call nulls target.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(69437);
      throw illegalStateException;
    }
    this.target = null;

    // Dropping the reference lets the web view be released with the activity.
    target.webView = null;

    super.unbind();
    MethodBeat.o(69437);
  }
}
