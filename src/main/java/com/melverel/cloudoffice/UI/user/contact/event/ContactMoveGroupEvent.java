package com.melverel.cloudoffice.UI.user.contact.event;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactMoveGroupResult;

public class ContactMoveGroupEvent extends ContactBaseEvent
{
  /**
   * Posts move-group results through the base post, so the tag and cached flag are set.
   */
  public static void postMoveGroup(ContactMoveGroupResult paramContactMoveGroupResult, String paramString)
  {
    ContactMoveGroupEvent localContactMoveGroupEvent = new ContactMoveGroupEvent();
    localContactMoveGroupEvent.tag = paramString;
    localContactMoveGroupEvent.model = paramContactMoveGroupResult;
    localContactMoveGroupEvent.post();
  }
}
