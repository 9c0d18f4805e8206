package com.melverel.cloudoffice.UI.recruit.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class RecruitFilterRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
   private RecruitFilterRecyclerAdapter.ViewHolder target;

   @UiThread
   public RecruitFilterRecyclerAdapter$ViewHolder_ViewBinding(RecruitFilterRecyclerAdapter.ViewHolder target, View source) {
      // The value passed to MethodBeat.i must match the one passed to MethodBeat.o on every exit
      // path, including the one that throws.
      MethodBeat.i(39197);
      this.target = target;
      target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
      MethodBeat.o(39197);
   }

   @Override
   @CallSuper
   public void unbind() {
      MethodBeat.i(39198);
      RecruitFilterRecyclerAdapter.ViewHolder target = this.target;
      // Calling unbind a second time throws, because target was already set to null.
      if (target == null) {
         IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
         MethodBeat.o(39198);
         throw exception;
      } else {
         this.target = null;
         target.tv_item = null;
         MethodBeat.o(39198);
      }
   }
}
