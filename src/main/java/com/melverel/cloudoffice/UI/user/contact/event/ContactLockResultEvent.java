package com.melverel.cloudoffice.UI.user.contact.event;

import de.greenrobot.event.EventBus;

public class ContactLockResultEvent
{
  public boolean locked;

  public ContactLockResultEvent(boolean paramBoolean)
  {
    this.locked = paramBoolean;
  }

  /**
   * Posted directly, with no tag or cache handling.
   */
  public void post()
  {
    EventBus.getDefault().post(this);
  }
}
