package com.melverel.cloudoffice.UI.Message.Adapter;

/**
 * Receives the tapped item: the Integer marker or a TgroupMember.
 */
public abstract interface TgroupMembersAdapterInChatDetails$OnFaceClickListener
{
  public abstract void onFaceClick(Object item);
}
