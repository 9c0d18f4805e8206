package com.melverel.cloudoffice.UI.user.contact.entity;

public class ContactLocalSaveResult extends ContactBaseModel
{
  public CloudContactPush contactPush;
  public boolean changed;

  /**
   * Returns null when no push data is attached.
   */
  public String getPushName()
  {
    String str = null;
    if (this.contactPush != null)
      str = this.contactPush.getContact().getUserName();
    return str;
  }
}
