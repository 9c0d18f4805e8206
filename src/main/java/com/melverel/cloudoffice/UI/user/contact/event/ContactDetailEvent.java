package com.melverel.cloudoffice.UI.user.contact.event;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetailWrapper;

public class ContactDetailEvent extends ContactBaseEvent
{
  /**
   * Posts detail results under the caller's tag so subscribers can match their own request.
   */
  public static void postDetail(ContactDetailWrapper paramContactDetailWrapper, String paramString)
  {
    ContactDetailEvent localContactDetailEvent = new ContactDetailEvent();
    localContactDetailEvent.tag = paramString;
    localContactDetailEvent.model = paramContactDetailWrapper;
    localContactDetailEvent.post();
  }
}
