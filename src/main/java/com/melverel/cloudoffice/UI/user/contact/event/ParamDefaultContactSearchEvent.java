package com.melverel.cloudoffice.UI.user.contact.event;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoiceCache;

import de.greenrobot.event.EventBus;

public class ParamDefaultContactSearchEvent
{
  public ContactChoiceCache choiceCache;

  /**
   * Sticky, so a search screen registering later still receives the cache.
   */
  public static void postSticky(ContactChoiceCache paramContactChoiceCache)
  {
    ParamDefaultContactSearchEvent localParamDefaultContactSearchEvent = new ParamDefaultContactSearchEvent();
    localParamDefaultContactSearchEvent.choiceCache = paramContactChoiceCache;
    EventBus.getDefault().postSticky(localParamDefaultContactSearchEvent);
  }
}
