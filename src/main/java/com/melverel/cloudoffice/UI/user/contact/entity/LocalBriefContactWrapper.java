package com.melverel.cloudoffice.UI.user.contact.entity;

import java.util.ArrayList;
import java.util.List;

public class LocalBriefContactWrapper extends ContactBaseModel
{
  private List contacts;

  /** true once the phone's contacts were read without error */
  public boolean loaded;

  /**
   * Lazily created list, never returned as null.
   */
  public List getContacts()
  {
    if (this.contacts == null)
      this.contacts = new ArrayList();
    return this.contacts;
  }
}
