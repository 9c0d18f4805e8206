package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MsgRoundImageView;

/**
 * Outgoing location row, binding the same ids as the incoming one.
 */
public class MsgTalkAdapter$MeLocationHolder_ViewBinding<T extends MsgTalkAdapter.MeLocationHolder> extends MsgTalkAdapter$MeBaseViewHolder_ViewBinding<T>
{
  public MsgTalkAdapter$MeLocationHolder_ViewBinding(T target, View source)
  {
    super(target, source);

    // Must be a MsgRoundImageView, or the typed lookup throws.
    target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'",
            MsgRoundImageView.class);
    target.location_name = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'location_name'",
            TextView.class);
    target.location_address = Utils.findRequiredViewAsType(source, R.id.location_address, "field 'location_address'",
            TextView.class);
  }

  public void unbind()
  {
    // Stored before super.unbind clears this.target.
    MsgTalkAdapter.MeLocationHolder target = (MsgTalkAdapter.MeLocationHolder)this.target;

    super.unbind();

    target.pic = null;
    target.location_name = null;
    target.location_address = null;
  }
}
