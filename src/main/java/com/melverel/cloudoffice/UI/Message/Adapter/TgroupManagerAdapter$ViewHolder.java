package com.melverel.cloudoffice.UI.Message.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches avatar and name views for recycled rows.
 */
class TgroupManagerAdapter$ViewHolder
{
  ImageView avatarView;
  TextView nameView;
  final TgroupManagerAdapter adapter;

  TgroupManagerAdapter$ViewHolder(TgroupManagerAdapter paramAdapter)
  {
    this.adapter = paramAdapter;
  }
}
