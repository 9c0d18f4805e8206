/*
 * Connects JoinGroupFragment's fields to views in the inflated layout and sends scan and apply
 * clicks to onRadarClick and onApplyClick. The constructor must run on a view that contains all
 * four ids. unbind undoes the field and listener setup and may be called only once.
 */
package com.melverel.cloudoffice.UI.Me.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;

public class JoinGroupFragment_ViewBinding extends BaseFragment_ViewBinding {
  private JoinGroupFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296614;

  private View view2131296561;

  @UiThread
  public JoinGroupFragment_ViewBinding(final JoinGroupFragment target, View source) {
    super(target, source);
    MethodBeat.i(77943);
    this.target = target;

    View view;
    // Required lookups throw if the id is missing, and the message names the field.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", CustomWebView.class);
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'mScanBtn' and method 'onRadarClick'");
    target.mScanBtn = Utils.castView(view, R.id.btn_scan, "field 'mScanBtn'", Button.class);
    view2131296614 = view;
    // Debouncing drops a repeated tap that arrives before the previous one has been handled, so
    // one tap launches the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(77703);
        target.onRadarClick();
        MethodBeat.o(77703);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'mApplyBtn' and method 'onApplyClick'");
    target.mApplyBtn = Utils.castView(view, R.id.btn_apply, "field 'mApplyBtn'", Button.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(77895);
        target.onApplyClick();
        MethodBeat.o(77895);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    MethodBeat.o(77943);
  }

  @Override
  public void unbind() {
    MethodBeat.i(77944);
    JoinGroupFragment target = this.target;
    // target is cleared by the first unbind, so a second call throws.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(77944);
      throw exception;
    } else {
      this.target = null;

      // After this the fragment's view fields are null; later fragment callbacks such as
      // showIntResult have to check for that.
      target.mWebView = null;
      target.mScanBtn = null;
      target.mApplyBtn = null;
      target.mProgressBar = null;

      // Removing the listeners means the views no longer call into the fragment after unbind.
      view2131296614.setOnClickListener(null);
      view2131296614 = null;
      view2131296561.setOnClickListener(null);
      view2131296561 = null;
      super.unbind();
      MethodBeat.o(77944);
    }
  }
}
