package com.melverel.cloudoffice.UI.Message.Adapter;

import com.melverel.cloudoffice.View.ReboundableTextView;

/**
 * Caches the label view so recycled rows skip findViewById.
 */
class MsgBottomMoreAdatper$ViewHolder
{
  ReboundableTextView textView;
  final MsgBottomMoreAdatper adapter;

  MsgBottomMoreAdatper$ViewHolder(MsgBottomMoreAdatper paramAdapter)
  {
    this.adapter = paramAdapter;
  }
}
