package com.melverel.cloudoffice.UI.user.contact.event;

import de.greenrobot.event.EventBus;

public class InviteLocalContactFinishEvent
{
  /**
   * Field-less signal that inviting local contacts has finished.
   */
  public static void postFinish()
  {
    InviteLocalContactFinishEvent localInviteLocalContactFinishEvent = new InviteLocalContactFinishEvent();
    EventBus.getDefault().post(localInviteLocalContactFinishEvent);
  }
}
