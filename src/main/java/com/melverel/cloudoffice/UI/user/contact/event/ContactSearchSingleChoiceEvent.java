package com.melverel.cloudoffice.UI.user.contact.event;

import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import de.greenrobot.event.EventBus;

public class ContactSearchSingleChoiceEvent
{
  public CloudContact contact;
  public int position;
  public String source;

  /**
   * The source and position are passed through so subscribers can tell where the chosen contact
   * came from.
   */
  public static void postSingleChoice(CloudContact paramCloudContact, String paramString, int paramInt)
  {
    ContactSearchSingleChoiceEvent localContactSearchSingleChoiceEvent = new ContactSearchSingleChoiceEvent();
    localContactSearchSingleChoiceEvent.contact = paramCloudContact;
    localContactSearchSingleChoiceEvent.source = paramString;
    localContactSearchSingleChoiceEvent.position = paramInt;
    EventBus.getDefault().post(localContactSearchSingleChoiceEvent);
  }
}
