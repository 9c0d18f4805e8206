package com.melverel.cloudoffice.UI.File.activity.v2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Binds the two views of RenameCombineEditActivity and clears them on unbind. unbind may be called
 * only once.
 */
public class RenameCombineEditActivity_ViewBinding implements Unbinder {
   private RenameCombineEditActivity target;

   @UiThread
   public RenameCombineEditActivity_ViewBinding(RenameCombineEditActivity target, View source) {
      MethodBeat.i(47651);
      this.target = target;
      // A required view throws if the layout lacks that id. The quoted text names the field in
      // that error.
      target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
      target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", RoundedButton.class);
      MethodBeat.o(47651);
   }

   @Override
   @CallSuper
   public void unbind() {
      MethodBeat.i(47652);
      RenameCombineEditActivity target = this.target;
      // A second unbind throws instead of clearing views that are already null.
      if(target == null) {
         IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
         MethodBeat.o(47652);
         throw exception;
      } else {
         this.target = null;
         target.rvContent = null;
         target.btnConfirm = null;
         MethodBeat.o(47652);
      }
   }
}
