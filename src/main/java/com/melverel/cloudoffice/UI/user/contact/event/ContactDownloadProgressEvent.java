package com.melverel.cloudoffice.UI.user.contact.event;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactDownload;

import de.greenrobot.event.EventBus;

public class ContactDownloadProgressEvent
{
  public ContactDownload download;
  public float progress;

  /**
   * Progress is passed as given, with no range check. Each call posts a new event for the
   * download.
   */
  public static void postProgress(ContactDownload paramContactDownload, float paramFloat)
  {
    ContactDownloadProgressEvent localContactDownloadProgressEvent = new ContactDownloadProgressEvent();
    localContactDownloadProgressEvent.progress = paramFloat;
    localContactDownloadProgressEvent.download = paramContactDownload;
    EventBus.getDefault().post(localContactDownloadProgressEvent);
  }
}
