package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.View.CircleImageView;

/**
 * Caches the circular avatar and name views of one chat-details cell.
 */
class TgroupMembersAdapterInChatDetails$ViewHolder
{
  final TgroupMembersAdapterInChatDetails details;
  CircleImageView avatar;
  TextView nameText;

public TgroupMembersAdapterInChatDetails$ViewHolder(final TgroupMembersAdapterInChatDetails details, View v)
  {
	this.details = details;
    this.avatar = ((CircleImageView)v.findViewById(2131624384));
    this.nameText = ((TextView)v.findViewById(2131624188));
  }
}
