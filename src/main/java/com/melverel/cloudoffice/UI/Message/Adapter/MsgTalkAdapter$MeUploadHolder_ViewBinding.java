package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MsgUploadRoundImageView;

/**
 * Binds the upload progress text and the upload image for a MeUploadHolder.
 */
public class MsgTalkAdapter$MeUploadHolder_ViewBinding<T extends MsgTalkAdapter.MeUploadHolder> extends MsgTalkAdapter$MeBaseViewHolder_ViewBinding<T> {
  public MsgTalkAdapter$MeUploadHolder_ViewBinding(T target, View source) {
    super(target, source);

    // The field name loading is bound to R.id.mPercent_txt, so the id and the field name differ.
    target.loading = Utils.findRequiredViewAsType(source, R.id.mPercent_txt, "field 'loading'", TextView.class);
    target.upload_pic = Utils.findRequiredViewAsType(source, R.id.upload_pic, "field 'upload_pic'", MsgUploadRoundImageView.class);
  }

  @Override
  public void unbind() {
    // Hold the target locally so it stays usable after super.unbind().
    MsgTalkAdapter.MeUploadHolder target = this.target;

    super.unbind();

    target.loading = null;
    target.upload_pic = null;
  }
}
