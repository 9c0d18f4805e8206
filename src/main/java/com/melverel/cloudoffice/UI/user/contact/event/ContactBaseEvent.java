package com.melverel.cloudoffice.UI.user.contact.event;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactBaseModel;

import de.greenrobot.event.EventBus;

public class ContactBaseEvent
{
  public boolean cached = false;
  public ContactBaseModel model;
  public String tag;

  /**
   * Copies this event's tag onto the model only when the model has none. cached mirrors the
   * model's success flag.
   */
  public void post()
  {
    if (this.model != null)
    {
      if (this.model.tag == null)
        this.model.tag = this.tag;
      this.cached = this.model.success;
    }
    EventBus.getDefault().post(this);
  }
}
