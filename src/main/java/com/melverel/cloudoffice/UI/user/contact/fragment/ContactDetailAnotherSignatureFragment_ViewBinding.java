package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;

/** Binding class for {@link com.melverel.cloudoffice.UI.user.contact.fragment.ContactDetailAnotherSignatureFragment}. */
public class ContactDetailAnotherSignatureFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * A null value means the binding was already cleared; unbind then throws.
   */
  private ContactDetailAnotherSignatureFragment fragment;

  @UiThread
  public ContactDetailAnotherSignatureFragment_ViewBinding(
      ContactDetailAnotherSignatureFragment fragment, View source) {
    super(fragment, source);
    MethodBeat.i(65669);

    this.fragment = fragment;

    // Both views are required; if either id is missing from the layout, binding throws.
    fragment.mSignRootLayout =
        Utils.findRequiredViewAsType(
            source, R.id.sign_root_layout, "field 'mSignRootLayout'", LinearLayout.class);
    fragment.mWebView =
        Utils.findRequiredViewAsType(
            source, R.id.web_view_signature, "field 'mWebView'", CustomWebView.class);
    MethodBeat.o(65669);
  }

  /**
   * A second unbind throws IllegalStateException rather than clearing the fields again.
   */
  @Override
  public void unbind() {
    MethodBeat.i(65670);
    ContactDetailAnotherSignatureFragment target = this.fragment;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      // The trace exit runs before the throw so that trace entries and exits stay paired.
      MethodBeat.o(65670);
      throw illegalStateException;
    }
    this.fragment = null;

    target.mSignRootLayout = null;
    target.mWebView = null;

    super.unbind();
    MethodBeat.o(65670);
  }
}
