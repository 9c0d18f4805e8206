package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

/**
 * Binds the link preview views for a MeWebUrlHolder, which are the image, title, container, source
 * row, divider and source name and icon.
 */
public class MsgTalkAdapter$MeWebUrlHolder_ViewBinding<T extends MsgTalkAdapter.MeWebUrlHolder> extends MsgTalkAdapter$MeBaseViewHolder_ViewBinding<T> {
  public MsgTalkAdapter$MeWebUrlHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // These three views use findRequiredView with no cast, so their layout types can change freely
    // as long as the ids exist.
    target.web_url_content = Utils.findRequiredView(source, R.id.web_url_content, "field 'web_url_content'");
    target.fromTypeLayout = Utils.findRequiredView(source, R.id.from_type_layout, "field 'fromTypeLayout'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.fromTypeName = Utils.findRequiredViewAsType(source, R.id.from_type_name, "field 'fromTypeName'", TextView.class);
    target.fromTypeIcon = Utils.findRequiredViewAsType(source, R.id.from_type_icon, "field 'fromTypeIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Capture the target before super.unbind() can clear it, then null each field so the holder
    // drops its references to the views.
    MsgTalkAdapter.MeWebUrlHolder target = this.target;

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
