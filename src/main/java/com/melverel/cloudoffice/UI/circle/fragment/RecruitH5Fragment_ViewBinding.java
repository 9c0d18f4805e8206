package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Wires the three fields of RecruitH5Fragment to views found by id; each view is required and must
 * exist in the layout.
 */
public class RecruitH5Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private RecruitH5Fragment target;

  @UiThread
  public RecruitH5Fragment_ViewBinding(RecruitH5Fragment target, View source) {
    super(target, source);
    MethodBeat.i(86772);

    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_post_apply, "field 'mWebView'", CustomWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);

    MethodBeat.o(86772);
  }

  @Override
  public void unbind() {
    MethodBeat.i(86773);

    // A second unbind throws, because target is cleared on the first call.
    RecruitH5Fragment target = this.target;
    if (target == null) {
      MethodBeat.o(86773);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Fields are nulled so the fragment holds no views after unbind; the null checks in the
    // fragment rely on this.
    target.mWebView = null;
    target.mProgressBar = null;
    target.mRefreshLayout = null;

    super.unbind();
    MethodBeat.o(86773);
  }
}
