package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

/**
 * Adds the send-state views every outgoing row needs: status text, read time, failure icon and
 * progress.
 */
public class MsgTalkAdapter$MeBaseViewHolder_ViewBinding<T extends MsgTalkAdapter.MeBaseViewHolder> extends MsgTalkAdapter$AbsBaseViewHolder_ViewBinding<T>
{
  public MsgTalkAdapter$MeBaseViewHolder_ViewBinding(T target, View source)
  {
    super(target, source);

    // These lookups are required, unlike the optional base ones, so every outgoing layout must
    // define all four ids.
    target.state = Utils.findRequiredViewAsType(source, R.id.message_item_state, "field 'state'",
            TextView.class);
    target.read_time = Utils.findRequiredViewAsType(source, R.id.message_item_read_time, "field 'read_time'",
            TextView.class);
    target.send_fail = Utils.findRequiredViewAsType(source, R.id.message_send_fail, "field 'send_fail'",
            ImageView.class);
    // Typed as plain View, so any progress widget can sit under this id.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  public void unbind()
  {
    // Taken before super.unbind, which nulls this.target.
    MsgTalkAdapter.MeBaseViewHolder target = (MsgTalkAdapter.MeBaseViewHolder)this.target;

    super.unbind();

    target.state = null;
    target.read_time = null;
    target.send_fail = null;
    target.progress = null;
  }
}
