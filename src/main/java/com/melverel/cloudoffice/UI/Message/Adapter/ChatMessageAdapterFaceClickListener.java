package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;

import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Holds the row state at creation so a later click forwards the same view, check view, message and
 * sender, plus the clicked view, to the adapter.
 */
public final class ChatMessageAdapterFaceClickListener implements View.OnClickListener {

  private final com.melverel.cloudoffice.UI.Message.Adapter.ChatMessageAdapter owner;
  private final View view;
  private final com.melverel.cloudoffice.View.ThemeCheckView checkView;
  private final com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message;
  private final String senderId;

  public ChatMessageAdapterFaceClickListener(ChatMessageAdapter owner, View view, ThemeCheckView checkView, com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message, String senderId) {
    this.owner = owner;
    this.view = view;
    this.checkView = checkView;
    this.message = message;
    this.senderId = senderId;
  }

  @Override
  public final void onClick(View clickedView) {
    owner.onFaceClickWithSender(view, checkView, message, senderId, clickedView);
  }
}
