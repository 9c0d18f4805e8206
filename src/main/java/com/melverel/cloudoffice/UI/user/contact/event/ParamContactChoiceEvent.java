package com.melverel.cloudoffice.UI.user.contact.event;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoiceCache;

import de.greenrobot.event.EventBus;

public class ParamContactChoiceEvent
{
  public ContactChoiceCache choiceCache;

  /**
   * Sticky, so a screen registering after this post still receives the choice cache.
   */
  public static void postSticky(ContactChoiceCache paramContactChoiceCache)
  {
    ParamContactChoiceEvent localParamContactChoiceEvent = new ParamContactChoiceEvent();
    localParamContactChoiceEvent.choiceCache = paramContactChoiceCache;
    EventBus.getDefault().postSticky(localParamContactChoiceEvent);
  }
}
