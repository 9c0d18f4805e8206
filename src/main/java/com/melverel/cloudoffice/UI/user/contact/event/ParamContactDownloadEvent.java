package com.melverel.cloudoffice.UI.user.contact.event;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ParamContactDownloadEvent
{
  public List contacts;

  /**
   * Sticky, so later subscribers still receive the contact list.
   */
  public static void postSticky(List paramList)
  {
    ParamContactDownloadEvent localParamContactDownloadEvent = new ParamContactDownloadEvent();
    localParamContactDownloadEvent.contacts = paramList;
    EventBus.getDefault().postSticky(localParamContactDownloadEvent);
  }
}
