package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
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
 * Binds each ViewHolder field to its view by id; every view is required, so a layout missing one
 * fails at bind time.
 */
public class ExportMsgRecordsSingleChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExportMsgRecordsSingleChatAdapter.ViewHolder target;

  @UiThread
  public ExportMsgRecordsSingleChatAdapter$ViewHolder_ViewBinding(
      ExportMsgRecordsSingleChatAdapter.ViewHolder target, View source) {
    MethodBeat.i(58279);
    this.target = target;

    target.checked_view = Utils.findRequiredViewAsType(source, R.id.checked_view, "field 'checked_view'", ThemeCheckView.class);
    target.iv_user_face = Utils.findRequiredViewAsType(source, R.id.iv_user_face, "field 'iv_user_face'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_cate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tv_cate'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", CircleImageView.class);
    MethodBeat.o(58279);
  }

  /**
   * May be called once; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(58280);
    ExportMsgRecordsSingleChatAdapter.ViewHolder target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
          MethodBeat.o(58280);
          throw e;
    }
    // Cleared before the fields so the instance is marked spent even while views are released.
    this.target = null;

    target.checked_view = null;
    target.iv_user_face = null;
    target.tv_user_name = null;
    target.tv_cate = null;
    target.logo = null;
      MethodBeat.o(58280);
  }
}
