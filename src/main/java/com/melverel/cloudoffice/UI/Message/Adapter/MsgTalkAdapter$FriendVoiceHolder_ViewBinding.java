package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;

/**
 * Binds an incoming voice row: player layout, unread marker and loading spinner.
 */
public class MsgTalkAdapter$FriendVoiceHolder_ViewBinding<T extends MsgTalkAdapter.FriendVoiceHolder> extends MsgTalkAdapter$FriendBaseViewHolder_ViewBinding<T>
{
  public MsgTalkAdapter$FriendVoiceHolder_ViewBinding(T target, View source)
  {
    super(target, source);

    // The content layout must be a VoicePlayLinearLayout, or the typed lookup throws.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.user_message_item_content_layout, "field 'content_layout'",
            VoicePlayLinearLayout.class);
    // The unread marker is kept as a plain View and only shown or hidden.
    target.voice_read = Utils.findRequiredView(source, R.id.voice_read, "field 'voice_read'");
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'",
            ProgressBar.class);
  }

  public void unbind()
  {
    // Captured ahead of super.unbind, which clears this.target.
    MsgTalkAdapter.FriendVoiceHolder target = (MsgTalkAdapter.FriendVoiceHolder)this.target;

    super.unbind();

    target.content_layout = null;
    target.voice_read = null;
    target.loading = null;
  }
}
