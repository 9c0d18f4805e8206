package com.melverel.cloudoffice.UI.News.Adapter;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Binds the views of a text-only row by id; each view is required, so a missing id fails during
 * binding.
 */
public class NewsViewHistoryAdapter$ViewHolderNoImage_ViewBinding implements Unbinder {
   private NewsViewHistoryAdapter.ViewHolderNoImage target;

   @UiThread
   public NewsViewHistoryAdapter$ViewHolderNoImage_ViewBinding(NewsViewHistoryAdapter.ViewHolderNoImage target, View source) {
      // The enter and exit MethodBeat calls share one number and must stay paired.
      MethodBeat.i(71960);
      this.target = target;
      target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
      target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
      target.datetimeTv = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'datetimeTv'", TextView.class);
      target.occupy = Utils.findRequiredViewAsType(source, R.id.tv_space_occupy, "field 'occupy'", Space.class);
      target.iv_organization_icon = Utils.findRequiredViewAsType(source, R.id.iv_organization_icon, "field 'iv_organization_icon'", CircleImageView.class);
      target.checkView = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkView'", ThemeCheckView.class);
      MethodBeat.o(71960);
   }

   @Override
   @CallSuper
   public void unbind() {
      MethodBeat.i(71961);
      NewsViewHistoryAdapter.ViewHolderNoImage target = this.target;
      // A second unbind throws, after its exit beat is recorded.
      if(target == null) {
         IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
         MethodBeat.o(71961);
         throw exception;
      } else {
         // Clearing every field lets the row's views be released even while the holder is still
         // referenced.
         this.target = null;
         target.tv_title = null;
         target.tv_user_name = null;
         target.datetimeTv = null;
         target.occupy = null;
         target.iv_organization_icon = null;
         target.checkView = null;
         MethodBeat.o(71961);
      }
   }
}
