package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MsgRoundImageView;

/**
 * Binds the image view of a MePicHolder after the base views are bound.
 */
public class MsgTalkAdapter$MePicHolder_ViewBinding<T extends MsgTalkAdapter.MePicHolder> extends MsgTalkAdapter$MeBaseViewHolder_ViewBinding<T> {
  public MsgTalkAdapter$MePicHolder_ViewBinding(T target, View source) {
    super(target, source);

    // R.id.img must be a MsgRoundImageView in this layout, or binding throws.
    target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'", MsgRoundImageView.class);
  }

  @Override
  public void unbind() {
    // Read the target before super.unbind(), which may null the inherited field.
    MsgTalkAdapter.MePicHolder target = this.target;

    super.unbind();

    target.pic = null;
  }
}
