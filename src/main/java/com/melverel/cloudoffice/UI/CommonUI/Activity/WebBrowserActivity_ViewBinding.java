package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the browser views and the close button. The refresh layout is the only optional lookup.
 */
public class WebBrowserActivity_ViewBinding implements Unbinder {
  private WebBrowserActivity target;

  private View closeView;

  @UiThread
  public WebBrowserActivity_ViewBinding(final WebBrowserActivity target, View source) {
    MethodBeat.i(73279);
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'mWebView'", CustomWebView.class);
    // This field is null when the layout has no refresh layout, so the target must check it before
    // use.
    target.mRefreshLayout = Utils.findOptionalViewAsType(source, R.id.sw_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_close, "field 'mTitleCloseTv' and method 'onCloseClick'");
    target.mTitleCloseTv = Utils.castView(view, R.id.toolbar_close, "field 'mTitleCloseTv'", TextView.class);
    closeView = view;
    // Repeat taps on close in quick succession are dropped, so onCloseClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(73868);
        // The handler receives the clicked view.
        target.onCloseClick(v);
        MethodBeat.o(73868);
      }
    });
    // The divider is bound as a plain View with no type check.
    target.mTitleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'mTitleDivider'");
    MethodBeat.o(73279);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(73280);
    WebBrowserActivity target = this.target;
    // The binding is single use: target is nulled below, so a second unbind fails here.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(73280);
      throw e;
    }
    this.target = null;

    target.mWebView = null;
    target.mRefreshLayout = null;
    target.mLoading = null;
    target.mTitleCloseTv = null;
    target.mTitleDivider = null;

    // The listener is removed through the kept view, because mTitleCloseTv is already null.
    closeView.setOnClickListener(null);
    closeView = null;

    MethodBeat.o(73280);
  }
}
