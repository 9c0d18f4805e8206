package com.melverel.cloudoffice.UI.Message.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the avatar and name views of one recycled row.
 */
class TgroupMemberListAdapter$Holder
{
  ImageView avatar;
  TextView nameText;
  final TgroupMemberListAdapter adapter;

  TgroupMemberListAdapter$Holder(TgroupMemberListAdapter adapter)
  {
    this.adapter = adapter;
  }
}
