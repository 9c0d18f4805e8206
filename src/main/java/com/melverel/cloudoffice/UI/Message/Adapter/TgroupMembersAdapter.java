package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.util.MsgImageUtil;
import com.melverel.cloudoffice.UI.Message.util.MsgUtil;
import com.melverel.cloudoffice.UI.user.contact.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.TimeSpanUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Flattens a group's members into one list of header rows (type 0) and member rows (type 1):
 * owner, then managers, then normal members split by first letter.
 */
public class TgroupMembersAdapter extends BaseAdapter
{
  private List<TgroupMember> managers = new ArrayList<TgroupMember>();
  List<TgroupMember> checkedMembers = new ArrayList<TgroupMember>();
  Tgroup group;

  private List<TgroupMember> members;
  private TgroupMember selfMember;
  private List<ViewType> viewItems = new ArrayList<ViewType>();
  private Map<String, Integer> indexPositions = new HashMap<String, Integer>();
  private boolean editing = false;

  private Context context;
  private LayoutInflater inflater;

  /** Grouping Section */
  private static String[] sectionTitles = { "群主", "群管理员", "群成员",
      "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
      "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

  /**
   * Orders members by first character, with "#" after every letter.
   */
  Comparator<TgroupMember> memberComparator = new TgroupMembersAdapter$1(this);

  OnCheckedSizeChangeListener sizeChangeListener;

  /** Constructors */
  public TgroupMembersAdapter(Context context, Tgroup params) {
    this.group = params;
    this.context = context;

    refreshMembers();
    inflater = LayoutInflater.from(context.getApplicationContext());
    rebuildItems();
  }

  /**
   * Fills in a missing face and name from the contact cache, then stores each member's first
   * character so the comparator and the letter headers agree.
   */
  public void refreshMembers(){
    this.members = this.group.getMembers();
    for (TgroupMember member : this.members) {
      if(TextUtils.isEmpty(member.getFace())){
        CloudContact contact = ContactHelper.getInstance().getContact(group.getGroupId(), member.getUserId());
        if (contact != null) {
          member.setFace(contact.getFaceUrl());
          member.setName(contact.getName());
        }
      }
      member.setFirstChar(member.getFirstChar(group.getGroupId()));
    }
    // Sorts the group's own member list in place, so the order of the list passed in also changes.
    Collections.sort(this.members, memberComparator);
  }

  /**
   * Call after refreshMembers, since it relies on the sorted list to emit each letter header
   * before its members.
   */
  private void rebuildItems() {

    findSelfMember();
    collectManagers();

    this.viewItems.clear();

    this.viewItems.add(new ViewType(0, context.getString(2131165542)));
    // The owner row is always added, even when findSelfMember found nobody and selfMember stays
    // null or keeps an earlier value.
    this.viewItems.add(new ViewType(1, selfMember));

    if (this.managers.size() > 0) {
      this.viewItems.add(new ViewType(0, context.getString(2131165541)));
      for (TgroupMember member : this.managers) {
        this.viewItems.add(new ViewType(1, member));
      }
    }

    this.viewItems.add(new ViewType(0, context.getString(2131165543)));
    int membersSize = members.size();
	group.getCount();
	
	TgroupMember member;
	ViewType tmpType1, tmpType2;
	
    // Only NORMAL members go under letter headers; the owner and managers were listed above.
    for (int i = 0; i < membersSize; i++) {
      member = members.get(i);
      if(member.getMemberType() == TgroupMember.MemberType.NORMAL){
        if(i == 0){
          tmpType1 = new ViewType(0, member.getFirstChar(group.getGroupId()));

          this.viewItems.add(tmpType1);
          // indexPositions maps a letter to its header row. Example: with rows owner header,
          // owner, members header, the first letter header lands at index 3.
          indexPositions.put(member.getFirstChar(group.getGroupId()), new Integer(viewItems.size() - 1));
        }else{
          tmpType1 = new ViewType(0, member.getFirstChar(group.getGroupId()));
          // ViewType equality compares type and data, so a header for a letter already in the list
          // is not added twice.
          if(!viewItems.contains(tmpType1))
            this.viewItems.add(tmpType1);

          TgroupMember lastMember = members.get(i - 1);

          String firstChar = member.getFirstChar(group.getGroupId());
          if(!lastMember.getFirstChar(group.getGroupId()).equalsIgnoreCase(firstChar)){
            tmpType2 = new ViewType(0, member.getFirstChar(group.getGroupId()));
            if(!viewItems.contains(tmpType2))
              this.viewItems.add(tmpType2);

            // Recorded only when the letter differs from the previous member's. An existing header
            // is not re-added, so the stored index is then the last row rather than that header.
            indexPositions.put(member.getFirstChar(group.getGroupId()), new Integer(viewItems.size() - 1));
          }
        }

        this.viewItems.add(new ViewType(1, member));
      }
    }
  }

  /**
   * The owner is matched by group.getOwnerId(); if no member matches, selfMember keeps its
   * previous value.
   */
  private void findSelfMember() {
    for (TgroupMember member : this.members) {
      if (group.getOwnerId().equals(member.getUserId())) {
        this.selfMember = member;
        break;
      }
    }
  }

  private void collectManagers() {
    this.managers.clear();
    for (TgroupMember member : this.members) {
      if (member.getMemberType() == TgroupMember.MemberType.MANAGER) {
        this.managers.add(member);
      }
    }
  }

  /** View builders */

  public View itemView(int position, View v, ViewGroup parent) {

    TgroupMembersAdapter$ItemViewHolder holder;

    if (v == null) {
      v = inflater.inflate(2130903338, null);
      holder = new TgroupMembersAdapter$ItemViewHolder(this, v);
      v.setTag(holder);
    } else {
      holder = (TgroupMembersAdapter$ItemViewHolder) v.getTag();
    }

    ViewType currentType = (ViewType) getItem(position);
    if (currentType != null && currentType.data != null) {
      TgroupMember member = (TgroupMember) currentType.data;
      // The signed-in user's avatar comes from the account rather than the member record.
      if(member.getUserId().equals(YYWCloudOfficeApplication.getInstance().getAccount().getUserId())){
        MsgImageUtil.displayRoundedImage(holder.avatar, YYWCloudOfficeApplication.getInstance().getAccount().getFaceUrl());
      }else{
    	Logger.debug("tgroupmember friend face="+member.getFace());
        MsgImageUtil.displayRoundedImage(holder.avatar, member.getFace());
      }

      holder.nameText.setText(MsgUtil.getContactName(group.getGroupId(), member.getUserId()));
      // The member time is scaled by 1000 before formatting, so it is treated as seconds. Example:
      // 1500 becomes 1500000.
      holder.timeText.setText(TimeSpanUtil.toNoticeTimeSpanString(member.getTime() * 1000L));
      // Only NORMAL and MANAGER rows can be checked; any other type, such as the owner, never
      // shows a checkbox.
      if (((TgroupMember) currentType.data).getMemberType() != TgroupMember.MemberType.NORMAL &&
    	  ((TgroupMember) currentType.data).getMemberType() != TgroupMember.MemberType.MANAGER ) {
        holder.setCheckVisible(false);
      } else {
        holder.setCheckVisible(editing);
        if (editing) {
          // The old listener is removed before setChecked so that restoring the state of a
          // recycled row does not change checkedMembers.
          holder.checkBox.setOnCheckedChangeListener(null);
          if (checkedMembers.contains(currentType.data))
            holder.checkBox.setChecked(true);
          else
            holder.checkBox.setChecked(false);
        } else {
          holder.checkBox.setChecked(false);
        }
        holder.checkBox.setOnCheckedChangeListener(new TgroupMembersAdapter$OnCheckListener(this, currentType));
      }
    }

    return v;
  }

  public View headerView(int position, View v, ViewGroup parent) {

    TgroupMembersAdapter$HeaderViewHolder holder;

    if (v == null) {
      v = inflater.inflate(2130903339, null);
      holder = new TgroupMembersAdapter$HeaderViewHolder(this, v);
      v.setTag(holder);
    } else {
      holder = (TgroupMembersAdapter$HeaderViewHolder) v.getTag();
    }

    ViewType viewType = viewItems.get(position);
    String title = (String) viewType.data;

    holder.titleText.setText(title);

    return v;
  }

  /** Listeners set */

  public void setOnCheckedSizeChangeListener(
      OnCheckedSizeChangeListener listener) {
    this.sizeChangeListener = listener;
  }

  /** Methods */
  public int getMemberCount() {
    return members.size();
  }

  public List<TgroupMember> getCheckedMembers() {
    return checkedMembers;
  }

  public boolean enterEditMode() {
    // Three rows are always present (owner header, owner, members header), so edit mode is entered
    // only when at least one more row exists.
    if (viewItems.size() > 3) {
      editing = true;
      notifyDataSetChanged();
    }
    return editing;
  }

  public void exitEditMode() {
    editing = false;
    checkedMembers.clear();
    notifyDataSetInvalidated();
  }

  public boolean isEditing() {
    return editing;
  }

  /**
   * Removes the checked members from the group's list, then rebuilds, re-sorts and leaves edit
   * mode.
   */
  public void deleteCheckedMembers() {
    for (TgroupMember member : this.checkedMembers) {
      this.members.remove(member);
    }
    this.checkedMembers.clear();

    // Refresh ui
    refreshMembers();
    rebuildItems();

    editing = false;
    notifyDataSetInvalidated();
  }

  /**
   * Returns null for a letter that has no header.
   */
  public Integer getPositionOf(String itemName) {
    return indexPositions.get(itemName);
  }

  /** Adapter overrides */

  @Override
  public int getCount() {
    return viewItems.size();
  }

  @Override
  public Object getItem(int position) {

    int size = viewItems.size();

    if (position >= 0 && position < size) {
      return viewItems.get(position);
    }

    return null;

  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    return viewItems.get(position).type;
  }

  @Override
  public int getViewTypeCount() {
    // Must match the two type values used in viewItems: 0 for a header, 1 for a member.
    return 2;
  }

  @Override
  public View getView(int position, View v, ViewGroup parent) {

    switch (getItemViewType(position)) {
    case 0:
      v = headerView(position, v, parent);
      break;
    case 1:
      v = itemView(position, v, parent);
      break;
    }

    return v;

  }

  /**
   * Called with the number of checked members after each change.
   */
  public interface OnCheckedSizeChangeListener
  {
    void onCheckedSizeChanged(int checkedSize);
  }

  /**
   * One row of TgroupMembersAdapter: type 0 carries a title String, type 1 a TgroupMember.
   */
  public static class ViewType
  {
    int type;
    public Object data;

  public ViewType(int type, Object data)
    {
      this.type = type;
      this.data = data;
    }

    @Override
    public boolean equals(Object o)
    {
      if (o == null)
        return false;
      if (o == this)
        return true;
      // Throws NullPointerException when the other object's data is null, as with an owner row that
      // has no member.
      if (((o instanceof ViewType)) && (((ViewType)o).type == this.type) && (((ViewType)o).data.equals(this.data)))
        return true;
      return false;
    }

    @Override
    public int hashCode()
    {
      int code = 17;
      // The hash uses data only; it still agrees with equals, because equal objects have equal data.
      code = 31 * code + this.data.hashCode();
      return code;
    }
  }
}
