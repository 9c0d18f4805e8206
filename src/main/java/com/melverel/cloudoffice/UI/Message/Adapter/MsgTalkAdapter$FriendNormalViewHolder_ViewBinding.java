package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgGifTextView;

/**
 * Binds a plain text row whose text view handles inline GIFs.
 */
public class MsgTalkAdapter$FriendNormalViewHolder_ViewBinding<T extends MsgTalkAdapter.FriendNormalViewHolder> extends MsgTalkAdapter$FriendBaseViewHolder_ViewBinding<T>
{
  public MsgTalkAdapter$FriendNormalViewHolder_ViewBinding(T target, View source)
  {
    super(target, source);

    // Requires the itemtitle view to be a MsgGifTextView, not a plain TextView.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'contentView'",
            MsgGifTextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.user_message_item_content_layout, "field 'contentLayout'",
            LinearLayout.class);
  }

  public void unbind()
  {
    // Stored before super.unbind clears this.target.
    MsgTalkAdapter.FriendNormalViewHolder target = (MsgTalkAdapter.FriendNormalViewHolder)this.target;

    super.unbind();

    target.contentView = null;
    target.contentLayout = null;
  }
}
