package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

/**
 * Outgoing counterpart of the incoming customer card, binding the same nine ids on top of the
 * send-state views.
 */
public class MsgTalkAdapter$MeCustomerHolder_ViewBinding<T extends MsgTalkAdapter.MeCustomerHolder> extends MsgTalkAdapter$MeBaseViewHolder_ViewBinding<T>
{
  public MsgTalkAdapter$MeCustomerHolder_ViewBinding(T target, View source)
  {
    super(target, source);

    // All nine lookups are required, so a missing id in the outgoing card layout throws while
    // binding.
    target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'",
            ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
            TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'",
            TextView.class);
    target.subContent = Utils.findRequiredViewAsType(source, R.id.sub_content, "field 'subContent'",
            TextView.class);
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
    // Read before super.unbind clears this.target; reading it afterwards would give null.
    MsgTalkAdapter.MeCustomerHolder target = (MsgTalkAdapter.MeCustomerHolder)this.target;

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
