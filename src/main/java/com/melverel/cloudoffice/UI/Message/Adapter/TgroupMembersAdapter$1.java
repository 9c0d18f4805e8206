package com.melverel.cloudoffice.UI.Message.Adapter;

import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;

import java.util.Comparator;

/**
 * Comparator used to sort the group's members by first character.
 */
class TgroupMembersAdapter$1
  implements Comparator<TgroupMember>
{
  final TgroupMembersAdapter adapter;

  TgroupMembersAdapter$1(TgroupMembersAdapter adapter)
  {
      this.adapter = adapter;
  }

  @Override
  public int compare(TgroupMember object1, TgroupMember object2)
  {
    return compareMembers(object1, object2);
  }

  // Members whose first char is "#" go after all others
  public int compareMembers(TgroupMember object1, TgroupMember object2) {
    // "#" goes after everything else; two "#" members compare equal. All other values use plain
    // String order, so case matters.
    if ((object1.getFirstChar(adapter.group.getGroupId()).equals("#")) && (!object2.getFirstChar(adapter.group.getGroupId()).equals("#")))
      return 1;
    if ((!object1.getFirstChar(adapter.group.getGroupId()).equals("#")) && (object2.getFirstChar(adapter.group.getGroupId()).equals("#")))
      return -1;
    return object1.getFirstChar(adapter.group.getGroupId()).compareTo(object2.getFirstChar(adapter.group.getGroupId()));
  }
}
