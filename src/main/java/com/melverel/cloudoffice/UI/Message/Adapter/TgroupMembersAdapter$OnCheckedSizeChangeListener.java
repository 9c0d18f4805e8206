package com.melverel.cloudoffice.UI.Message.Adapter;

/**
 * Called with the number of checked members after each change.
 */
public abstract interface TgroupMembersAdapter$OnCheckedSizeChangeListener
{
  public abstract void onCheckedSizeChanged(int checkedSize);
}
