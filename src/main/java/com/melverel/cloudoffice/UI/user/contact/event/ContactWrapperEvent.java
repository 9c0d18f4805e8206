package com.melverel.cloudoffice.UI.user.contact.event;

import com.melverel.cloudoffice.UI.user.contact.entity.CloudContactWrapper;

public class ContactWrapperEvent extends ContactBaseEvent
{
  /**
   * Posts the contact list through the base post with the caller's tag.
   */
  public static void postWrapper(CloudContactWrapper paramCloudContactWrapper, String paramString)
  {
    ContactWrapperEvent localContactWrapperEvent = new ContactWrapperEvent();
    localContactWrapperEvent.tag = paramString;
    localContactWrapperEvent.model = paramCloudContactWrapper;
    localContactWrapperEvent.post();
  }
}
