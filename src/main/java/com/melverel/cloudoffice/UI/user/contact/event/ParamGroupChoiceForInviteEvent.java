package com.melverel.cloudoffice.UI.user.contact.event;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoiceCache;

import de.greenrobot.event.EventBus;

public class ParamGroupChoiceForInviteEvent
{
  public ContactChoiceCache choiceCache;

  /**
   * Sticky, so an invite screen registering later still receives the cache.
   */
  public static void postSticky(ContactChoiceCache paramContactChoiceCache)
  {
    ParamGroupChoiceForInviteEvent localParamGroupChoiceForInviteEvent = new ParamGroupChoiceForInviteEvent();
    localParamGroupChoiceForInviteEvent.choiceCache = paramContactChoiceCache;
    EventBus.getDefault().postSticky(localParamGroupChoiceForInviteEvent);
  }
}
