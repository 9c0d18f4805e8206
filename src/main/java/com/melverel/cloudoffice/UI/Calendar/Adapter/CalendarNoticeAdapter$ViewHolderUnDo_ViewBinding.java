package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binding for the undone row: the parent binds the shared views, then this adds itemLayout.
 */
public class CalendarNoticeAdapter$ViewHolderUnDo_ViewBinding extends CalendarNoticeAdapter$ViewHolder_ViewBinding {
   private CalendarNoticeAdapter.ViewHolderUnDo target;

   @UiThread
   public CalendarNoticeAdapter$ViewHolderUnDo_ViewBinding(CalendarNoticeAdapter.ViewHolderUnDo target, View source) {
      super(target, source);
      MethodBeat.i(43704);
      this.target = target;
      // Throws if the layout has no notice_item_layout, so the layout shared by both row types
      // must include it.
      target.itemLayout = Utils.findRequiredView(source, R.id.notice_item_layout, "field 'itemLayout'");
      MethodBeat.o(43704);
   }

   @Override
   public void unbind() {
      MethodBeat.i(43705);
      CalendarNoticeAdapter.ViewHolderUnDo target = this.target;
      // A second unbind is rejected with an exception instead of being ignored.
      if (target == null) {
         IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
         MethodBeat.o(43705);
         throw exception;
      } else {
         // This class's own field is cleared before super.unbind, which then clears the inherited
         // fields and its own target.
         this.target = null;
         target.itemLayout = null;
         super.unbind();
         MethodBeat.o(43705);
      }
   }
}
