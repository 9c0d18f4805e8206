package com.melverel.cloudoffice.UI.user.contact.event;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactLocalSaveResult;

public class ContactLocalSaveEvent extends ContactBaseEvent
{
  /**
   * Posts local save results through the base post, so the tag and cached flag are set.
   */
  public static void postLocalSave(ContactLocalSaveResult paramContactLocalSaveResult, String paramString)
  {
    ContactLocalSaveEvent localContactLocalSaveEvent = new ContactLocalSaveEvent();
    localContactLocalSaveEvent.tag = paramString;
    localContactLocalSaveEvent.model = paramContactLocalSaveResult;
    localContactLocalSaveEvent.post();
  }
}
