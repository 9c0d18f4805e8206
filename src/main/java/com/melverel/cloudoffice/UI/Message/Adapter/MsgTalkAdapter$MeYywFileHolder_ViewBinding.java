package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

/**
 * Binds the file card views for a MeYywFileHolder.
 */
public class MsgTalkAdapter$MeYywFileHolder_ViewBinding<T extends MsgTalkAdapter.MeYywFileHolder> extends MsgTalkAdapter$MeBaseViewHolder_ViewBinding<T> {
  public MsgTalkAdapter$MeYywFileHolder_ViewBinding(T target, View source) {
    super(target, source);

    // contentView takes the web_url_content id, so the file card shares its container id with the
    // link preview layout and is held as a plain View.
    target.contentView = Utils.findRequiredView(source, R.id.web_url_content, "field 'contentView'");
    target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.receiveTv = Utils.findRequiredViewAsType(source, R.id.receive_tv, "field 'receiveTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Keep a local target, since super.unbind() may release the shared reference.
    MsgTalkAdapter.MeYywFileHolder target = this.target;

    super.unbind();

    target.contentView = null;
    target.pic = null;
    target.title = null;
    target.content = null;
    target.receiveTv = null;
  }
}
