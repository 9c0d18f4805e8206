package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one member row, including the checkbox used in edit mode.
 */
class TgroupMembersAdapter$ItemViewHolder
{
  final TgroupMembersAdapter adapter;
  ImageView avatar;
  TextView nameText;
  CheckBox checkBox;
  TextView timeText;

public TgroupMembersAdapter$ItemViewHolder(final TgroupMembersAdapter adapter, View v)
  {
	this.adapter = adapter;
    this.avatar = ((ImageView)v.findViewById(2131624763));
    this.nameText = ((TextView)v.findViewById(2131624764));
    this.checkBox = ((CheckBox)v.findViewById(2131624766));
    this.timeText = ((TextView)v.findViewById(2131624765));
  }

  public void setCheckVisible(boolean visible)
  {
    // GONE also frees the checkbox's space.
    if (visible)
      this.checkBox.setVisibility(View.VISIBLE);
    else
      this.checkBox.setVisibility(View.GONE);
  }
}
