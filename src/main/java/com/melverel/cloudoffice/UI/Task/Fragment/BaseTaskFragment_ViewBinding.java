package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the shared loading view used by task fragments.
 */
public class BaseTaskFragment_ViewBinding extends BaseFragment_ViewBinding {

   private BaseTaskFragment target;

   @UiThread
   public BaseTaskFragment_ViewBinding(BaseTaskFragment target, View view) {
      super(target, view);
      MethodBeat.i(81749);
      this.target = target;
      // Plain lookup so layouts without loading_view bind to null; showLoading and hideLoading
      // tolerate that.
      target.mLoading = view.findViewById(R.id.loading_view);
      MethodBeat.o(81749);
   }

   @Override
   public void unbind() {
      MethodBeat.i(81750);
      BaseTaskFragment target = this.target;
      if(target == null) {
         IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
         MethodBeat.o(81750);
         throw exception;
      } else {
         // Fields are cleared before the base binding so the base can be released last.
         this.target = null;
         target.mLoading = null;
         super.unbind();
         MethodBeat.o(81750);
      }
   }
}
