package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;

/**
 * Forwards an avatar tap to the face-click listener, if one is set.
 */
class TgroupMembersAdapterInChatDetails$1
  implements View.OnClickListener
{
  final TgroupMembersAdapterInChatDetails details;
  final Object item;

  TgroupMembersAdapterInChatDetails$1(TgroupMembersAdapterInChatDetails details, Object item)
  {
    this.details = details;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    if (this.details.faceClickListener != null)
      this.details.faceClickListener.onFaceClick(this.item);
  }
}
