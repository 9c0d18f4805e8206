package com.melverel.cloudoffice.UI.user.contact.event;

import de.greenrobot.event.EventBus;

public class ContactSearchMultiChoiceEvent
{
  public String keyword;

  /**
   * Carries the search keyword to multi-choice subscribers.
   */
  public static void postMultiChoice(String paramString)
  {
    ContactSearchMultiChoiceEvent localContactSearchMultiChoiceEvent = new ContactSearchMultiChoiceEvent();
    localContactSearchMultiChoiceEvent.keyword = paramString;
    EventBus.getDefault().post(localContactSearchMultiChoiceEvent);
  }
}
