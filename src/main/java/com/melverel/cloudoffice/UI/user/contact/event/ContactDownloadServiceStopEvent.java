package com.melverel.cloudoffice.UI.user.contact.event;

import de.greenrobot.event.EventBus;

public class ContactDownloadServiceStopEvent
{
  /**
   * Field-less signal that the contact download service stopped.
   */
  public static void postStop()
  {
    ContactDownloadServiceStopEvent localContactDownloadServiceStopEvent = new ContactDownloadServiceStopEvent();
    EventBus.getDefault().post(localContactDownloadServiceStopEvent);
  }
}
