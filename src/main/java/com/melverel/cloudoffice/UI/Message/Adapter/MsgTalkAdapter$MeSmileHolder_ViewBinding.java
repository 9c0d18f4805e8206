package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds the GIF smiley view and its two image indicators for a MeSmileHolder.
 */
public class MsgTalkAdapter$MeSmileHolder_ViewBinding<T extends MsgTalkAdapter.MeSmileHolder> extends MsgTalkAdapter$MeBaseViewHolder_ViewBinding<T> {
  public MsgTalkAdapter$MeSmileHolder_ViewBinding(T target, View source) {
    super(target, source);

    // Here R.id.img is cast to GifImageView, so this layout needs a GIF capable view under the
    // same id that other holders bind as a plain ImageView.
    target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'", GifImageView.class);
    target.smiley_progress = Utils.findRequiredViewAsType(source, R.id.smiley_progress, "field 'smiley_progress'", ImageView.class);
    target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Capture the target before the base unbind can release it.
    MsgTalkAdapter.MeSmileHolder target = this.target;

    super.unbind();

    target.pic = null;
    target.smiley_progress = null;
    target.gif = null;
  }
}
