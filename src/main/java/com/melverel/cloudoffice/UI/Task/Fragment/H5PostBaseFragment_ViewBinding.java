package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;

/**
 * Binds the post-apply web view and loading view; unlike BaseTaskFragment, loading_view is
 * required here.
 */
public class H5PostBaseFragment_ViewBinding extends BaseFragment_ViewBinding {
   private H5PostBaseFragment target;

   @UiThread
   public H5PostBaseFragment_ViewBinding(H5PostBaseFragment target, View view) {
      super(target, view);
      MethodBeat.i(82778);
      this.target = target;
      target.mWebView = Utils.findRequiredViewAsType(view, R.id.webview_post_apply, "field 'mWebView'", CustomWebView.class);
      // Required lookup, so layouts for this fragment must contain loading_view or binding throws.
      target.mLoading = Utils.findRequiredView(view, R.id.loading_view, "field 'mLoading'");
      MethodBeat.o(82778);
   }

   @Override
   public void unbind() {
      MethodBeat.i(82779);
      H5PostBaseFragment target = this.target;
      if(target == null) {
         IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
         MethodBeat.o(82779);
         throw exception;
      } else {
         // Clearing target first makes any repeat unbind throw "Bindings already cleared."
         this.target = null;
         target.mWebView = null;
         target.mLoading = null;
         super.unbind();
         MethodBeat.o(82779);
      }
   }
}
