package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

/**
 * Binds a customer card row on the incoming side; it shares the content, source-label and divider
 * ids used by the web link rows.
 */
public class MsgTalkAdapter$FriendCustomerHolder_ViewBinding<T extends MsgTalkAdapter.FriendCustomerHolder> extends MsgTalkAdapter$FriendBaseViewHolder_ViewBinding<T>
{
  public MsgTalkAdapter$FriendCustomerHolder_ViewBinding(T target, View source)
  {
    super(target, source);

    // Every lookup below is required, so the card layout must define all nine ids or binding
    // throws.
    target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'",
            ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
            TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'",
            TextView.class);
    target.subContent = Utils.findRequiredViewAsType(source, R.id.sub_content, "field 'subContent'",
            TextView.class);
    // Bound as a plain View because only visibility or clicks need it, not a specific widget type.
    target.contentView = Utils.findRequiredView(source, R.id.web_url_content, "field 'contentView'");
    target.fromTypeLayout = Utils.findRequiredView(source, R.id.from_type_layout, "field 'fromTypeLayout'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.fromTypeName = Utils.findRequiredViewAsType(source, R.id.from_type_name, "field 'fromTypeName'",
            TextView.class);
    target.fromTypeIcon = Utils.findRequiredViewAsType(source, R.id.from_type_icon, "field 'fromTypeIcon'",
            ImageView.class);
  }

  public void unbind()
  {
    // Taken before super.unbind, since the parent nulls this.target and a later read would return
    // null.
    MsgTalkAdapter.FriendCustomerHolder target = (MsgTalkAdapter.FriendCustomerHolder)this.target;

    super.unbind();

    target.pic = null;
    target.title = null;
    target.content = null;
    target.subContent = null;
    target.contentView = null;
    target.fromTypeLayout = null;
    target.divider = null;
    target.fromTypeName = null;
    target.fromTypeIcon = null;
  }
}
