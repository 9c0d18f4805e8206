package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the fields of ViewHolder to the views of one row and clears them again on unbind.
 */
public class CalendarNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
   private CalendarNoticeAdapter.ViewHolder target;

   @UiThread
   public CalendarNoticeAdapter$ViewHolder_ViewBinding(CalendarNoticeAdapter.ViewHolder target, View source) {
      MethodBeat.i(43710);
      this.target = target;
      // Each lookup throws if its id is missing or the view has another type, so the layout must
      // provide every view listed here.
      target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
      target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
      target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
      target.recState = Utils.findRequiredViewAsType(source, R.id.rec_state, "field 'recState'", TextView.class);
      // Bound as a plain View, so any widget type with this id works.
      target.recRemind = Utils.findRequiredView(source, R.id.iv_remind, "field 'recRemind'");
      target.noticeBackground = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'noticeBackground'", LinearLayout.class);
      target.groupIcon = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'groupIcon'", ImageView.class);
      target.replyFloor = Utils.findRequiredViewAsType(source, R.id.reply_floor, "field 'replyFloor'", TextView.class);
      MethodBeat.o(43710);
   }

   @Override
   @CallSuper
   public void unbind() {
      MethodBeat.i(43711);
      CalendarNoticeAdapter.ViewHolder target = this.target;
      // Unbind may run only once; a second call throws IllegalStateException.
      if (target == null) {
         IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
         MethodBeat.o(43711);
         throw exception;
      } else {
         this.target = null;
         target.subject = null;
         target.content = null;
         target.time = null;
         target.recState = null;
         target.recRemind = null;
         target.noticeBackground = null;
         target.groupIcon = null;
         target.replyFloor = null;
         MethodBeat.o(43711);
      }
   }
}
