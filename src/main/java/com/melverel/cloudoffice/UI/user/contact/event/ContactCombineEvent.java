package com.melverel.cloudoffice.UI.user.contact.event;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactCombineWrapper;

public class ContactCombineEvent extends ContactBaseEvent
{
  /**
   * Posts combine results under the caller's tag so subscribers can match their own request.
   */
  public static void postCombine(ContactCombineWrapper paramContactCombineWrapper, String paramString)
  {
    ContactCombineEvent localContactCombineEvent = new ContactCombineEvent();
    localContactCombineEvent.model = paramContactCombineWrapper;
    localContactCombineEvent.tag = paramString;
    localContactCombineEvent.post();
  }
}
