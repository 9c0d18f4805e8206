package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorView;

public class ReplyPostFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReplyPostFragment target;

  @UiThread
  public ReplyPostFragment_ViewBinding(ReplyPostFragment target, View source) {
    super(target, source);
    MethodBeat.i(81528);
    this.target = target;
    // Both views are required, so binding throws if the layout lacks either id.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", H5EditorView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.progress, "field 'loading'", ProgressBar.class);
    MethodBeat.o(81528);
  }

  @Override
  public void unbind() {
    MethodBeat.i(81529);
    ReplyPostFragment target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
    if (target == null) {
      // The trace marker is closed before throwing so the begin and end calls stay paired.
      IllegalStateException obj = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(81529);
      throw obj;
    }
    this.target = null;

    target.mWebView = null;
    target.loading = null;

    super.unbind();
    MethodBeat.o(81529);
  }
}
