package com.melverel.cloudoffice.UI.user.contact.event;

import com.melverel.cloudoffice.UI.user.contact.entity.ChoiceDispatch;
import com.melverel.cloudoffice.UI.user.contact.entity.ChoiceDispatchWrapper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice;
import com.melverel.cloudoffice.UI.user.contact.util.IChoice;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Carries a batch of selection changes, or a request to clear all of them, to subscribers.
 */
public class ChoiceDispatchEvent
{
  private ChoiceDispatchWrapper wrapper;

  public static void postChoice(boolean paramBoolean, IChoice paramIChoice)
  {
    postDispatch(new ChoiceDispatch(paramBoolean, paramIChoice));
  }

  /**
   * Posts a wrapper with an empty dispatch list and clearAll true.
   */
  public static void postClear()
  {
    ChoiceDispatchEvent localChoiceDispatchEvent = new ChoiceDispatchEvent();
    localChoiceDispatchEvent.wrapper = new ChoiceDispatchWrapper();
    localChoiceDispatchEvent.wrapper.setClearAll(true);
    EventBus.getDefault().post(localChoiceDispatchEvent);
  }

  /**
   * A null dispatch posts nothing.
   */
  private static void postDispatch(ChoiceDispatch paramChoiceDispatch)
  {
    if (paramChoiceDispatch != null)
    {
      ChoiceDispatchEvent localChoiceDispatchEvent = new ChoiceDispatchEvent();
      localChoiceDispatchEvent.wrapper = new ChoiceDispatchWrapper();
      localChoiceDispatchEvent.wrapper.setClearAll(false);
      localChoiceDispatchEvent.wrapper.getDispatches().add(paramChoiceDispatch);
      EventBus.getDefault().post(localChoiceDispatchEvent);
    }
  }

  /**
   * Posts all dispatches as one event, so subscribers handle the batch together.
   */
  private static void postDispatchList(List paramList)
  {
    if (paramList != null)
    {
      ChoiceDispatchEvent localChoiceDispatchEvent = new ChoiceDispatchEvent();
      localChoiceDispatchEvent.wrapper = new ChoiceDispatchWrapper();
      localChoiceDispatchEvent.wrapper.setClearAll(false);
      localChoiceDispatchEvent.wrapper.getDispatches().addAll(paramList);
      EventBus.getDefault().post(localChoiceDispatchEvent);
    }
  }

  /**
   * Nothing is posted when the choice or its inner choice is null.
   */
  public static void postContactChoice(boolean paramBoolean, ContactChoice paramContactChoice)
  {
    if ((paramContactChoice != null) && (paramContactChoice.choice != null))
      postChoice(paramBoolean, paramContactChoice.choice);
  }

  /**
   * Null or empty lists post nothing. Every element must be a CloudContact, otherwise the cast
   * throws.
   */
  public static void postContacts(boolean paramBoolean, List paramList)
  {
    if ((paramList != null) && (paramList.size() > 0))
    {
      ArrayList localArrayList = new ArrayList();
      Iterator localIterator = paramList.iterator();
      while (localIterator.hasNext())
        localArrayList.add(new ChoiceDispatch(paramBoolean, (CloudContact)localIterator.next()));
      postDispatchList(localArrayList);
    }
  }

  public ChoiceDispatchWrapper getWrapper()
  {
    return this.wrapper;
  }
}
