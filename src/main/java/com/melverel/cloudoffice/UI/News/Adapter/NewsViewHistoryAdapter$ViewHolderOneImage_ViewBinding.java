package com.melverel.cloudoffice.UI.News.Adapter;

import android.view.View;
import android.widget.LinearLayout;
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
 * Binds the views of a single-image row; all nine ids, including video_duration and top_linear,
 * must be present in the layout.
 */
public class NewsViewHistoryAdapter$ViewHolderOneImage_ViewBinding implements Unbinder {
   private NewsViewHistoryAdapter.ViewHolderOneImage target;

   @UiThread
   public NewsViewHistoryAdapter$ViewHolderOneImage_ViewBinding(NewsViewHistoryAdapter.ViewHolderOneImage target, View source) {
      // The MethodBeat enter and exit calls use the same number and are paired on every path.
      MethodBeat.i(71899);
      this.target = target;
      target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
      target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
      target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'imageView'", BaseGifImageView.class);
      target.datetimeTv = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'datetimeTv'", TextView.class);
      target.occupy = Utils.findRequiredViewAsType(source, R.id.tv_space_occupy, "field 'occupy'", Space.class);
      target.iv_organization_icon = Utils.findRequiredViewAsType(source, R.id.iv_organization_icon, "field 'iv_organization_icon'", CircleImageView.class);
      target.videoDuration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'videoDuration'", TextView.class);
      // bgLayout is bound here but bindData never uses it.
      target.bgLayout = Utils.findRequiredViewAsType(source, R.id.top_linear, "field 'bgLayout'", LinearLayout.class);
      target.checkView = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkView'", ThemeCheckView.class);
      MethodBeat.o(71899);
   }

   @Override
   @CallSuper
   public void unbind() {
      MethodBeat.i(71900);
      NewsViewHistoryAdapter.ViewHolderOneImage target = this.target;
      // Calling unbind a second time throws, after recording its exit beat.
      if(target == null) {
         IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
         MethodBeat.o(71900);
         throw exception;
      } else {
         // The target is cleared before its fields, so each holder can be unbound only once.
         this.target = null;
         target.tv_title = null;
         target.tv_user_name = null;
         target.imageView = null;
         target.datetimeTv = null;
         target.occupy = null;
         target.iv_organization_icon = null;
         target.videoDuration = null;
         target.bgLayout = null;
         target.checkView = null;
         MethodBeat.o(71900);
      }
   }
}
