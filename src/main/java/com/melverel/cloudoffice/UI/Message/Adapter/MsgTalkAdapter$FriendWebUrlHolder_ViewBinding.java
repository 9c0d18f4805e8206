package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

/**
 * Binds an incoming web link card. Its ids match the customer card, but the container is held in
 * web_url_content rather than contentView.
 */
public class MsgTalkAdapter$FriendWebUrlHolder_ViewBinding<T extends MsgTalkAdapter.FriendWebUrlHolder> extends MsgTalkAdapter$FriendBaseViewHolder_ViewBinding<T>
{
  public MsgTalkAdapter$FriendWebUrlHolder_ViewBinding(T target, View source)
  {
    super(target, source);

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'",
            ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
            TextView.class);
    // Plain View lookups suit containers and dividers that are only shown, hidden or clicked.
    target.web_url_content = Utils.findRequiredView(source, R.id.web_url_content, "field 'web_url_content'");
    // This layout must also provide the source label group used by the customer card.
    target.fromTypeLayout = Utils.findRequiredView(source, R.id.from_type_layout, "field 'fromTypeLayout'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.fromTypeName = Utils.findRequiredViewAsType(source, R.id.from_type_name, "field 'fromTypeName'",
            TextView.class);
    target.fromTypeIcon = Utils.findRequiredViewAsType(source, R.id.from_type_icon, "field 'fromTypeIcon'",
            ImageView.class);
  }

  public void unbind()
  {
    // Held before super.unbind nulls this.target.
    MsgTalkAdapter.FriendWebUrlHolder target = (MsgTalkAdapter.FriendWebUrlHolder)this.target;

    super.unbind();

    target.img = null;
    target.title = null;
    target.web_url_content = null;
    target.fromTypeLayout = null;
    target.divider = null;
    target.fromTypeName = null;
    target.fromTypeIcon = null;
  }
}
