package com.melverel.cloudoffice.UI.user.contact.event;

import de.greenrobot.event.EventBus;

public class GroupUpdateEvent
{
  /**
   * Field-less signal that group data changed.
   */
  public static void postUpdate()
  {
    GroupUpdateEvent localGroupUpdateEvent = new GroupUpdateEvent();
    EventBus.getDefault().post(localGroupUpdateEvent);
  }
}
