package com.melverel.cloudoffice.UI.Message.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.util.MsgImageUtil;
import com.melverel.cloudoffice.UI.user.contact.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.util.List;

/**
 * Lists group members by contact avatar and name; groupId is kept with the list but not read in
 * the code here.
 */
public class TgroupManagerAdapter extends ArrayListAdapter
{
  private String groupId;
  private LayoutInflater inflater;

  public TgroupManagerAdapter(Activity paramActivity)
  {
    super(paramActivity);
    this.activity = paramActivity;
    this.inflater = LayoutInflater.from(paramActivity);
  }

  public void setItemsForGroup(List paramList, String paramString) {
    // Items are replaced and the list refreshed before groupId changes.
    super.setItems(paramList);
    this.groupId = paramString;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    TgroupManagerAdapter$ViewHolder localViewHolder3;
    if (paramView == null) {
      TgroupManagerAdapter$ViewHolder localViewHolder2 = new TgroupManagerAdapter$ViewHolder(this);
      paramView = this.inflater.inflate(2130903155, null);
      localViewHolder2.avatarView = ((ImageView)paramView.findViewById(2131624395));
      localViewHolder2.nameView = ((TextView)paramView.findViewById(2131624396));
      paramView.setTag(localViewHolder2);
      localViewHolder3 = localViewHolder2;
    }
    else
    {
      localViewHolder3 = (TgroupManagerAdapter$ViewHolder)paramView.getTag();
    }
    TgroupMember localTgroupMember = (TgroupMember)this.items.get(paramInt);
    // Members missing from the local contacts show their raw user id and no
    // avatar.
    CloudContact localCloudContact = ContactHelper.getInstance().findContact(localTgroupMember.getUserId());
    if (localCloudContact != null) {
      String str = localCloudContact.getAvatarUrl();
      ImageView localImageView = localViewHolder3.avatarView;
      MsgImageUtil.displayRoundedImage(localImageView, str);
      localViewHolder3.nameView.setText(localCloudContact.getName());
    } else {
      localViewHolder3.avatarView.setImageDrawable(null);
      localViewHolder3.nameView.setText(localTgroupMember.getUserId());
    }
    return paramView;
  }
}
