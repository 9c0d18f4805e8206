package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;

/**
 * Binds the web view and the no-network view. Both are required, so a missing or mistyped id
 * throws at bind time.
 */
public class TalentStartResumeDetailActivity_ViewBinding implements Unbinder {
  private TalentStartResumeDetailActivity target;

  @UiThread
  public TalentStartResumeDetailActivity_ViewBinding(TalentStartResumeDetailActivity target,
      View source) {
    MethodBeat.i(38952);
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", CustomWebView.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", LinearLayout.class);
    MethodBeat.o(38952);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(38953);
    TalentStartResumeDetailActivity target = this.target;
    // Unbinding twice throws. After that, the fields are nulled so the activity drops its views.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(38953);
      throw exception;
    }
    this.target = null;

    target.mWebview = null;
    target.noNetwork = null;
    MethodBeat.o(38953);
  }
}
