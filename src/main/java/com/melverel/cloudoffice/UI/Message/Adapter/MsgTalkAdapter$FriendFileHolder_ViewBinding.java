package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

/**
 * Binds an incoming file row, including the receive button and its label.
 */
public class MsgTalkAdapter$FriendFileHolder_ViewBinding<T extends MsgTalkAdapter.FriendFileHolder> extends MsgTalkAdapter$FriendBaseViewHolder_ViewBinding<T>
{
  public MsgTalkAdapter$FriendFileHolder_ViewBinding(T target, View source)
  {
    super(target, source);

    // The file card reuses the web link content id for its clickable container.
    target.contentView = Utils.findRequiredView(source, R.id.web_url_content, "field 'contentView'");
    target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'",
            ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
            TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'",
            TextView.class);
    // Kept as a plain View, the button is used for clicks and visibility only.
    target.receiveBtn = Utils.findRequiredView(source, R.id.receive_btn, "field 'receiveBtn'");
    target.receiveTv = Utils.findRequiredViewAsType(source, R.id.receive_tv, "field 'receiveTv'",
            TextView.class);
  }

  public void unbind()
  {
    // Read before super.unbind clears the stored target.
    MsgTalkAdapter.FriendFileHolder target = (MsgTalkAdapter.FriendFileHolder)this.target;

    super.unbind();

    target.contentView = null;
    target.pic = null;
    target.title = null;
    target.content = null;
    target.receiveBtn = null;
    target.receiveTv = null;
  }
}
