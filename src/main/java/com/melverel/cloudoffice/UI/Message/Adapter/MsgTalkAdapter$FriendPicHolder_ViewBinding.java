package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MsgRoundImageView;

/**
 * Binds an incoming picture row with a single rounded image.
 */
public class MsgTalkAdapter$FriendPicHolder_ViewBinding<T extends MsgTalkAdapter.FriendPicHolder> extends MsgTalkAdapter$FriendBaseViewHolder_ViewBinding<T>
{
  public MsgTalkAdapter$FriendPicHolder_ViewBinding(T target, View source)
  {
    super(target, source);

    target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'",
            MsgRoundImageView.class);
  }

  public void unbind()
  {
    // Must be read before super.unbind clears the shared target.
    MsgTalkAdapter.FriendPicHolder target = (MsgTalkAdapter.FriendPicHolder)this.target;

    super.unbind();

    target.pic = null;
  }
}
