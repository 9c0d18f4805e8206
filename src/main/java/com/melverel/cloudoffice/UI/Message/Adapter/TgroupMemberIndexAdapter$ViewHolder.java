package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One holder for both header and member rows; the check box is found but not bound here.
 */
class TgroupMemberIndexAdapter$ViewHolder
{
  ImageView avatarView;
  CheckBox checkBox;
  View divider;
  TextView nameView;
  TextView titleView;
  final TgroupMemberIndexAdapter adapter;

  TgroupMemberIndexAdapter$ViewHolder(TgroupMemberIndexAdapter paramAdapter)
  {
    this.adapter = paramAdapter;
  }
}
