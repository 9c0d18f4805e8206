package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds an incoming sticker row: the GIF image plus loading and GIF badge images.
 */
public class MsgTalkAdapter$FriendSmileHolder_ViewBinding<T extends MsgTalkAdapter.FriendSmileHolder> extends MsgTalkAdapter$FriendBaseViewHolder_ViewBinding<T>
{
  public MsgTalkAdapter$FriendSmileHolder_ViewBinding(T target, View source)
  {
    super(target, source);

    // The img id must be a GifImageView here, unlike the plain ImageView in other rows.
    target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'",
            GifImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'",
            ImageView.class);
    target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'",
            ImageView.class);
  }

  public void unbind()
  {
    // Read before super.unbind so the fields below can still be cleared.
    MsgTalkAdapter.FriendSmileHolder target = (MsgTalkAdapter.FriendSmileHolder)this.target;

    super.unbind();

    target.pic = null;
    target.progress = null;
    target.gif = null;
  }
}
