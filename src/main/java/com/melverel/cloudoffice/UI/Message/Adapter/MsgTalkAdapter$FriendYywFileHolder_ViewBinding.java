package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

/**
 * Binds an incoming row with the same ids and field set as the file row, but for the
 * FriendYywFileHolder type.
 */
public class MsgTalkAdapter$FriendYywFileHolder_ViewBinding<T extends MsgTalkAdapter.FriendYywFileHolder> extends MsgTalkAdapter$FriendBaseViewHolder_ViewBinding<T>
{
  public MsgTalkAdapter$FriendYywFileHolder_ViewBinding(T target, View source)
  {
    super(target, source);

    // The card container again reuses the web link content id.
    target.contentView = Utils.findRequiredView(source, R.id.web_url_content, "field 'contentView'");
    target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'",
            ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
            TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'",
            TextView.class);
    // Plain View, needed only for clicks and visibility.
    target.receiveBtn = Utils.findRequiredView(source, R.id.receive_btn, "field 'receiveBtn'");
    target.receiveTv = Utils.findRequiredViewAsType(source, R.id.receive_tv, "field 'receiveTv'",
            TextView.class);
  }

  public void unbind()
  {
    // Captured before super.unbind clears the shared target.
    MsgTalkAdapter.FriendYywFileHolder target = (MsgTalkAdapter.FriendYywFileHolder)this.target;

    super.unbind();

    target.contentView = null;
    target.pic = null;
    target.title = null;
    target.content = null;
    target.receiveBtn = null;
    target.receiveTv = null;
  }
}
