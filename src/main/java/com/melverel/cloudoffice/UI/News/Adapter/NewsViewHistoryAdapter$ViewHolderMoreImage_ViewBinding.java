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
import com.melverel.cloudoffice.View.BaseGifImageView;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Binds the views of a multi-image row by id; every lookup is required, so a layout without one of
 * these ids fails here.
 */
public class NewsViewHistoryAdapter$ViewHolderMoreImage_ViewBinding implements Unbinder {
   private NewsViewHistoryAdapter.ViewHolderMoreImage target;

   @UiThread
   public NewsViewHistoryAdapter$ViewHolderMoreImage_ViewBinding(NewsViewHistoryAdapter.ViewHolderMoreImage target, View source) {
      // The MethodBeat enter and exit calls carry the same number so that each exit matches its
      // entry.
      MethodBeat.i(72037);
      this.target = target;
      target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
      target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
      target.datetimeTv = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'datetimeTv'", TextView.class);
      target.occupy = Utils.findRequiredViewAsType(source, R.id.tv_space_occupy, "field 'occupy'", Space.class);
      target.iv_organization_icon = Utils.findRequiredViewAsType(source, R.id.iv_organization_icon, "field 'iv_organization_icon'", CircleImageView.class);
      target.checkView = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkView'", ThemeCheckView.class);
      // The three picture views keep the order iv_image1 to iv_image3, which bindData uses to
      // index pictures.
      target.iv_image = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image'", BaseGifImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'iv_image'", BaseGifImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'iv_image'", BaseGifImageView.class));
      // The duration labels line up by index with the picture views above.
      target.video_duration = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.video_duration1, "field 'video_duration'", TextView.class), Utils.findRequiredViewAsType(source, R.id.video_duration2, "field 'video_duration'", TextView.class), Utils.findRequiredViewAsType(source, R.id.video_duration3, "field 'video_duration'", TextView.class));
      MethodBeat.o(72037);
   }

   @Override
   @CallSuper
   public void unbind() {
      MethodBeat.i(72038);
      NewsViewHistoryAdapter.ViewHolderMoreImage target = this.target;
      // Unbinding twice throws; the exit beat is recorded before the throw so the trace stays
      // balanced.
      if(target == null) {
         IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
         MethodBeat.o(72038);
         throw exception;
      } else {
         // Clearing the target first makes any later unbind call fail.
         this.target = null;
         target.tv_title = null;
         target.tv_user_name = null;
         target.datetimeTv = null;
         target.occupy = null;
         target.iv_organization_icon = null;
         target.checkView = null;
         target.iv_image = null;
         target.video_duration = null;
         MethodBeat.o(72038);
      }
   }
}
