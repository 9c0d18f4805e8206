package com.melverel.cloudoffice.UI.Message.Adapter;

/**
 * Callback receiving the adapter position of the tapped action.
 */
public abstract interface MsgBottomMoreAdatper$OnItemclick
{
  public abstract void onItemClick(int paramInt);
}
