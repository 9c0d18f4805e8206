package com.melverel.cloudoffice.UI.File.video.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the two views of a holder and clears them again on unbind.
 */
public class BasePopupWindow$FileMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BasePopupWindow.FileMoreAdapter.ViewHolder target;

  @UiThread
  public BasePopupWindow$FileMoreAdapter$ViewHolder_ViewBinding(
      BasePopupWindow.FileMoreAdapter.ViewHolder target,
      View source) {
    MethodBeat.i(47208);
    this.target = target;
    // Both views are required. A layout lacking either id fails here rather than later.
    target.ivShowImage = Utils.findRequiredViewAsType(source, R.id.iv_show_image, "field 'ivShowImage'", ImageView.class);
    target.tvShowContent = Utils.findRequiredViewAsType(source, R.id.tv_show_content, "field 'tvShowContent'", TextView.class);
    MethodBeat.o(47208);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works once only. A second call finds target cleared and throws IllegalStateException.
    MethodBeat.i(47209);
    BasePopupWindow.FileMoreAdapter.ViewHolder target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(47209);
      throw e;
    }
    this.target = null;
    
    target.ivShowImage = null;
    target.tvShowContent = null;
    MethodBeat.o(47209);
  }
}
