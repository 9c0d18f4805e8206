package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MsgRoundImageView;

/**
 * Binds an incoming location row: map preview, place name and address.
 */
public class MsgTalkAdapter$FriendLocationHolder_ViewBinding<T extends MsgTalkAdapter.FriendLocationHolder> extends MsgTalkAdapter$FriendBaseViewHolder_ViewBinding<T>
{
  public MsgTalkAdapter$FriendLocationHolder_ViewBinding(T target, View source)
  {
    super(target, source);

    // The preview must be a MsgRoundImageView; another view type under this id fails the typed
    // lookup.
    target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'",
            MsgRoundImageView.class);
    target.location_name = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'location_name'",
            TextView.class);
    target.location_address = Utils.findRequiredViewAsType(source, R.id.location_address, "field 'location_address'",
            TextView.class);
  }

  public void unbind()
  {
    // Captured first because super.unbind sets this.target to null.
    MsgTalkAdapter.FriendLocationHolder target = (MsgTalkAdapter.FriendLocationHolder)this.target;

    super.unbind();

    target.pic = null;
    target.location_name = null;
    target.location_address = null;
  }
}
