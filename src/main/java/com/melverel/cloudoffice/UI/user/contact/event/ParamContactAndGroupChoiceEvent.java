package com.melverel.cloudoffice.UI.user.contact.event;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoiceCache;

import de.greenrobot.event.EventBus;

public class ParamContactAndGroupChoiceEvent
{
  public ContactChoiceCache choiceCache;

  /**
   * Sticky post: the latest cache stays available to subscribers that register later, until it is
   * replaced or removed.
   */
  public static void postSticky(ContactChoiceCache paramContactChoiceCache)
  {
    ParamContactAndGroupChoiceEvent localParamContactAndGroupChoiceEvent = new ParamContactAndGroupChoiceEvent();
    localParamContactAndGroupChoiceEvent.choiceCache = paramContactChoiceCache;
    EventBus.getDefault().postSticky(localParamContactAndGroupChoiceEvent);
  }
}
