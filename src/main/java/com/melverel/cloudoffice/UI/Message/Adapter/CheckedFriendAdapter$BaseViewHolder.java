package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Per-row holder that keeps its adapter so bindView can read the adapter's items.
 */
abstract class CheckedFriendAdapter$BaseViewHolder
{
  final CheckedFriendAdapter adapter;

  CheckedFriendAdapter$BaseViewHolder(CheckedFriendAdapter paramCheckedFriendAdapter)
  {
    this.adapter = paramCheckedFriendAdapter;
  }

  public abstract void bindView(int paramInt, Context paramContext, View paramView, ViewGroup paramViewGroup);
}
