package com.melverel.cloudoffice.UI.Message.Adapter;

import android.util.Log;
import android.widget.CompoundButton;

import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;

/**
 * Adds or removes the row's member in checkedMembers and reports the new count.
 */
class TgroupMembersAdapter$OnCheckListener
implements CompoundButton.OnCheckedChangeListener
{
  TgroupMembersAdapter.ViewType viewType;
  final TgroupMembersAdapter adapter;

  public TgroupMembersAdapter$OnCheckListener(final TgroupMembersAdapter adapter, TgroupMembersAdapter.ViewType type) {
	
	this.adapter = adapter;
	this.viewType = type;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    // Any exception here is only logged, so the checkbox and checkedMembers may then disagree.
    try
    {
      // A repeated check is not guarded, so the same member can be added twice.
      if (isChecked)
        this.adapter.checkedMembers.add((TgroupMember)this.viewType.data);
      else
        this.adapter.checkedMembers.remove(this.viewType.data);

      if (this.adapter.sizeChangeListener != null)
        this.adapter.sizeChangeListener.onCheckedSizeChanged(this.adapter.checkedMembers.size());
    }
    catch (Exception ce)
    {
      Log.d("TgroupMembersAdapter", "tgroup members adapter adding or removing object error,occur in onCheckedChanged!!!");
    }
  }
}
