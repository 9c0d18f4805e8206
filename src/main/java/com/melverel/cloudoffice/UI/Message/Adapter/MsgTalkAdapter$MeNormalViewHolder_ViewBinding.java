package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgGifTextView;

/**
 * Binds the plain text message views of a MeNormalViewHolder, on top of the views that the base
 * binding sets.
 */
public class MsgTalkAdapter$MeNormalViewHolder_ViewBinding<T extends MsgTalkAdapter.MeNormalViewHolder> extends MsgTalkAdapter$MeBaseViewHolder_ViewBinding<T> {
  public MsgTalkAdapter$MeNormalViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type, so a
    // layout change fails at bind time.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'contentView'", MsgGifTextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.user_message_item_content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Keep the holder in a local first, because super.unbind() may clear the shared target
    // reference.
    MsgTalkAdapter.MeNormalViewHolder target = this.target;

    super.unbind();

    target.contentView = null;
    target.contentLayout = null;
  }
}
