package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the grid of the dialog; the view passed in is the dialog layout inflated in
 * onCreateDialog.
 */
public class BaseIconTextDialogFragment_ViewBinding implements Unbinder {
   private BaseIconTextDialogFragment target;

   @UiThread
   public BaseIconTextDialogFragment_ViewBinding(BaseIconTextDialogFragment target, View view) {
      MethodBeat.i(82421);
      this.target = target;
      // Throws if the layout lacks grid_manager, so onCreateDialog can use mGridView without a
      // null check.
      target.mGridView = Utils.findRequiredViewAsType(view, R.id.grid_manager, "field 'mGridView'", GridView.class);
      MethodBeat.o(82421);
   }

   @Override
   @CallSuper
   public void unbind() {
      // Subclass bindings call this last; a second unbind throws because target is already null.
      MethodBeat.i(82422);
      BaseIconTextDialogFragment target = this.target;
      if(target == null) {
         IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
         MethodBeat.o(82422);
         throw exception;
      } else {
         this.target = null;
         target.mGridView = null;
         MethodBeat.o(82422);
      }
   }
}
