package com.melverel.cloudoffice.UI.user.contact.event;

import de.greenrobot.event.EventBus;

public class ContactNeedUpdateEvent
{
  /**
   * Field-less signal that contacts should be refreshed.
   */
  public static void postNeedUpdate()
  {
    ContactNeedUpdateEvent localContactNeedUpdateEvent = new ContactNeedUpdateEvent();
    EventBus.getDefault().post(localContactNeedUpdateEvent);
  }
}
