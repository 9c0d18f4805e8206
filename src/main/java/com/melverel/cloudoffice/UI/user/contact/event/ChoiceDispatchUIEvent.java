package com.melverel.cloudoffice.UI.user.contact.event;

import com.melverel.cloudoffice.UI.user.contact.entity.ChoiceResultWrapper;

import de.greenrobot.event.EventBus;

public class ChoiceDispatchUIEvent
{
  public ChoiceResultWrapper result;

  /**
   * Delivers the selection result to UI subscribers. The wrapper is passed as given and may be
   * null.
   */
  public static void post(ChoiceResultWrapper paramChoiceResultWrapper)
  {
    ChoiceDispatchUIEvent localChoiceDispatchUIEvent = new ChoiceDispatchUIEvent();
    localChoiceDispatchUIEvent.result = paramChoiceResultWrapper;
    EventBus.getDefault().post(localChoiceDispatchUIEvent);
  }
}
