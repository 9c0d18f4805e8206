package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class RecruitResumeStateListActivity_ViewBinding implements Unbinder {

   private RecruitResumeStateListActivity target;

   @UiThread
   public RecruitResumeStateListActivity_ViewBinding(RecruitResumeStateListActivity target, View source) {
      MethodBeat.i(37191);
      this.target = target;
      target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", LinearLayout.class);
      target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
      target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
      target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
      MethodBeat.o(37191);
   }

   @Override
   @CallSuper
   public void unbind() {
      MethodBeat.i(37192);
      RecruitResumeStateListActivity target = this.target;
      // A second unbind throws. The trace exit call is made first so the enter and exit calls stay
      // paired.
      if (target == null) {
         IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
         MethodBeat.o(37192);
         throw illegalStateException;
      } else {
         // The target reference is cleared before the fields, so a repeated call hits the check
         // above instead of writing to a released activity.
         this.target = null;
         target.noNetwork = null;
         target.root_layout = null;
         target.toolbar_title = null;
         target.list_view = null;
         MethodBeat.o(37192);
      }
   }
}
