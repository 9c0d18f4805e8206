package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorView;

/**
 * Binds the editor web view and its progress bar; both ids are required in the fragment layout.
 */
public class H5EditorFragment_ViewBinding extends BaseFragment_ViewBinding {

   private H5EditorFragment target;

   @UiThread
   public H5EditorFragment_ViewBinding(H5EditorFragment target, View view) {
      super(target, view);
      MethodBeat.i(82627);
      this.target = target;
      // Throws at bind time if either view is missing or of a different type, rather than failing
      // later in the fragment.
      target.mWebView = Utils.findRequiredViewAsType(view, R.id.webview, "field 'mWebView'", H5EditorView.class);
      target.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
      MethodBeat.o(82627);
   }

   @Override
   public void unbind() {
      MethodBeat.i(82628);
      H5EditorFragment target = this.target;
      if(target == null) {
         IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
         MethodBeat.o(82628);
         throw exception;
      } else {
         // Nulling the web view field drops the fragment's reference to it; the view itself is not
         // destroyed here.
         this.target = null;
         target.mWebView = null;
         target.mProgressBar = null;
         // Base bindings are released after this class's fields, matching the order of the other
         // bindings.
         super.unbind();
         MethodBeat.o(82628);
      }
   }

}
