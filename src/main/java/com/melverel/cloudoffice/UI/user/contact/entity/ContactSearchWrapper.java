package com.melverel.cloudoffice.UI.user.contact.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results tagged with the keyword that produced them.
 */
public class ContactSearchWrapper extends ContactBaseModel
{
  private List contacts;
  private String keyword;

  /**
   * Lazily created, so callers can add to it without a null check.
   */
  public List getContacts()
  {
    if (this.contacts == null)
      this.contacts = new ArrayList();
    return this.contacts;
  }

  public String getKeyword()
  {
    return this.keyword;
  }

  public void setKeyword(String paramString)
  {
    this.keyword = paramString;
  }
}
