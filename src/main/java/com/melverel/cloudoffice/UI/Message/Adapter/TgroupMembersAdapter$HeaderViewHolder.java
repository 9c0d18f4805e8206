package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the title view of a header row.
 */
class TgroupMembersAdapter$HeaderViewHolder
{
  final TgroupMembersAdapter adapter;
  TextView titleText;

public TgroupMembersAdapter$HeaderViewHolder(final TgroupMembersAdapter adapter, View v)
  {
	this.adapter = adapter;
    this.titleText = ((TextView)v.findViewById(2131624767));
  }
}
