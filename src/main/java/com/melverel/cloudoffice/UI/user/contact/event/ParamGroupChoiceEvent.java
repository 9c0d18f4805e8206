package com.melverel.cloudoffice.UI.user.contact.event;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoiceCache;

/**
 * Holder for a choice cache, with no post helper of its own.
 */
public class ParamGroupChoiceEvent
{
  public ContactChoiceCache choiceCache;
}
