package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

/**
 * Outgoing file row. Unlike the incoming one, it binds no receive button, only the receive label.
 */
public class MsgTalkAdapter$MeFileHolder_ViewBinding<T extends MsgTalkAdapter.MeFileHolder> extends MsgTalkAdapter$MeBaseViewHolder_ViewBinding<T>
{
  public MsgTalkAdapter$MeFileHolder_ViewBinding(T target, View source)
  {
    super(target, source);

    target.contentView = Utils.findRequiredView(source, R.id.web_url_content, "field 'contentView'");
    target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'",
            ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
            TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'",
            TextView.class);
    // The receive label is required even though the sender gets no receive button.
    target.receiveTv = Utils.findRequiredViewAsType(source, R.id.receive_tv, "field 'receiveTv'",
            TextView.class);
  }

  public void unbind()
  {
    // Captured before super.unbind nulls the stored target.
    MsgTalkAdapter.MeFileHolder target = (MsgTalkAdapter.MeFileHolder)this.target;

    super.unbind();

    target.contentView = null;
    target.pic = null;
    target.title = null;
    target.content = null;
    target.receiveTv = null;
  }
}
