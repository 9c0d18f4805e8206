package com.melverel.cloudoffice.UI.user.contact.event;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactInviteDealResult;

public class ContactInviteDealResultEvent extends ContactBaseEvent
{
  /**
   * Posts invite handling results through the base post, which fills the model tag and the cached
   * flag.
   */
  public static void postInviteDealResult(ContactInviteDealResult paramContactInviteDealResult, String paramString)
  {
    ContactInviteDealResultEvent localContactInviteDealResultEvent = new ContactInviteDealResultEvent();
    localContactInviteDealResultEvent.tag = paramString;
    localContactInviteDealResultEvent.model = paramContactInviteDealResult;
    localContactInviteDealResultEvent.post();
  }
}
