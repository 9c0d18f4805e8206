package com.melverel.cloudoffice.UI.user.contact.event;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactSetManagerResult;

public class ContactSetManagerResultEvent extends ContactBaseEvent
{
  /**
   * Posts set-manager results through the base post with the caller's tag.
   */
  public static void postSetManagerResult(ContactSetManagerResult paramContactSetManagerResult, String paramString)
  {
    ContactSetManagerResultEvent localContactSetManagerResultEvent = new ContactSetManagerResultEvent();
    localContactSetManagerResultEvent.tag = paramString;
    localContactSetManagerResultEvent.model = paramContactSetManagerResult;
    localContactSetManagerResultEvent.post();
  }
}
