package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;

/**
 * Binds the voice playback layout and its spinner for a MeVoiceHolder.
 */
public class MsgTalkAdapter$MeVoiceHolder_ViewBinding<T extends MsgTalkAdapter.MeVoiceHolder> extends MsgTalkAdapter$MeBaseViewHolder_ViewBinding<T> {
  public MsgTalkAdapter$MeVoiceHolder_ViewBinding(T target, View source) {
    super(target, source);

    // This reuses the content layout id from the normal text holder, but the layout must declare
    // it as a VoicePlayLinearLayout.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.user_message_item_content_layout, "field 'content_layout'", VoicePlayLinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Keep a local target before the base unbind runs.
    MsgTalkAdapter.MeVoiceHolder target = this.target;

    super.unbind();

    target.content_layout = null;
    target.loading = null;
  }
}
