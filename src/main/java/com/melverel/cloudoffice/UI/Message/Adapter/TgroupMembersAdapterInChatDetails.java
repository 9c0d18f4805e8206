package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.util.MsgImageUtil;
import com.melverel.cloudoffice.UI.user.contact.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows at most four member avatars in chat details, starting with a marker item when the current
 * user may manage the group.
 */
public class TgroupMembersAdapterInChatDetails extends BaseAdapter
{
  private final int maxShown = 4;
  private int shownCount = 0;
  private Context context;
  private LayoutInflater inflater;

  private List<Object> items;
  private String initialGroupId;
  private String groupId;

  TgroupMembersAdapterInChatDetails$OnFaceClickListener faceClickListener;

  public TgroupMembersAdapterInChatDetails(Context context, String groupId)
  {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    // initialGroupId is stored but not used; getView looks up contacts by groupId, which starts
    // as the given id and can be changed by setGroupId.
    this.initialGroupId = groupId;
    this.groupId = groupId;
    this.items = new ArrayList<Object>();
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  /**
   * A null list is ignored. The marker Integer 1 is added once for each matching entry, so a
   * duplicated self entry adds it twice.
   */
  public void setMembers(List<TgroupMember> members) {
    if (members != null) {
      this.items.clear();
      for (TgroupMember member : members) {
        // Marker item for the extra button shown to managers and the creator
        if ((member.getUserId().equals(YYWCloudOfficeApplication.getInstance().getAccount().getUserId())) && ((member.getMemberType() == TgroupMember.MemberType.MANAGER) || (member.getMemberType() == TgroupMember.MemberType.CREATER))) {
          this.items.add(new Integer(1));
        }
      }
      // Marker items come first, so with a marker only three members fit in the four shown slots.
      this.items.addAll(members);

      notifyDataSetChanged();
    }
  }

  /**
   * Only TgroupMember items are removed; the marker item stays.
   */
  public void removeMembers(List<String> memberIds)
  {
    if (memberIds != null) {
      List<TgroupMember> toBeRemove = new ArrayList<TgroupMember>();
      for (Object item : this.items) {
        if (!(item instanceof TgroupMember)) {
          continue;
        }
        TgroupMember member = (TgroupMember)item;
        if (memberIds.contains(member.getUserId())) {
          toBeRemove.add(member);
        }
      }
      this.items.removeAll(toBeRemove);
      notifyDataSetChanged();
    }
  }

  @Override
  public int getCount()
  {
    // Limits the count to 4. Example: 10 items give 4 rows, 2 items give 2.
    int size = this.items.size();
    if (size < 4)
      shownCount = size;
    else
      shownCount = 4;
    return shownCount;
  }

  @Override
  public Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View v, ViewGroup parent)
  {
    TgroupMembersAdapterInChatDetails$ViewHolder holder;
    if (v == null) {
      v = this.inflater.inflate(2130903154, null);
      holder = new TgroupMembersAdapterInChatDetails$ViewHolder(this, v);
      v.setTag(holder);
    } else {
      holder = (TgroupMembersAdapterInChatDetails$ViewHolder)v.getTag();
    }

    Object item = this.items.get(position);
    // A marker row does not reset nameText, so a recycled view can still show an earlier member's
    // name.
    if ((item instanceof Integer)) {
      if (((Integer)item).intValue() == 1) {
        holder.avatar.setImageResource(2130837610);
      }
    } else {
      TgroupMember member = (TgroupMember)item;

      Logger.debug("tgroupmembers userid=" + member.getUserId());
      CloudContact contact = ContactHelper.getInstance().getContact(this.groupId, member.getUserId());
      if (YYWCloudOfficeApplication.getInstance().getAccount().getUserId().equals(member.getUserId()))
        MsgImageUtil.displayPlainImage(holder.avatar, YYWCloudOfficeApplication.getInstance().getAccount().getFaceUrl());
      else if (contact != null) {
        MsgImageUtil.displayPlainImage(holder.avatar, contact.getFaceUrl());
      }
      if (contact != null)
        holder.nameText.setText(contact.getName());
    }
    // The listener gets the raw item, which is either the Integer marker or a TgroupMember.
    holder.avatar.setOnClickListener(new TgroupMembersAdapterInChatDetails$1(this, item));
    return v;
  }

  public void setOnFaceClickListener(TgroupMembersAdapterInChatDetails$OnFaceClickListener faceClickListener)
  {
    this.faceClickListener = faceClickListener;
  }
}
