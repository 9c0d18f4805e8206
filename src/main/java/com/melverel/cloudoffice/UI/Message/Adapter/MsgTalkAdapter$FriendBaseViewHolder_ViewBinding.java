package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

/**
 * Adds the group label that every incoming-message row requires.
 */
public class MsgTalkAdapter$FriendBaseViewHolder_ViewBinding<T extends MsgTalkAdapter.FriendBaseViewHolder> extends MsgTalkAdapter$AbsBaseViewHolder_ViewBinding<T>
{
  public MsgTalkAdapter$FriendBaseViewHolder_ViewBinding(T target, View source)
  {
    super(target, source);

    // Required lookup: a layout without this id fails binding with an exception.
    target.user_group = Utils.findRequiredViewAsType(source, R.id.user_group, "field 'user_group'",
            TextView.class);
  }

  public void unbind()
  {
    // Captured before super.unbind clears this.target, which would otherwise leave nothing to
    // null.
    MsgTalkAdapter.FriendBaseViewHolder target = (MsgTalkAdapter.FriendBaseViewHolder)this.target;

    super.unbind();

    target.user_group = null;
  }
}
