package com.melverel.cloudoffice.UI.Message.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.UI.Message.util.MsgImageUtil;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

/**
 * Adapter over CloudContact items held in the inherited list; each row shows a rounded avatar and
 * the contact name.
 */
public class TgroupMemberListAdapter extends ArrayListAdapter
{
  private LayoutInflater inflater;

  public TgroupMemberListAdapter(Activity activity)
  {
    super(activity);
    this.inflater = LayoutInflater.from(activity);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // Rows are recycled: a holder is built once per inflated view and fetched back from its tag,
    // so findViewById runs only on first inflation.
    TgroupMemberListAdapter$Holder holder;
    if (convertView == null)
    {
      holder = new TgroupMemberListAdapter$Holder(this);
      convertView = this.inflater.inflate(2130903155, null);
      holder.avatar = ((ImageView)convertView.findViewById(2131624395));
      holder.nameText = ((TextView)convertView.findViewById(2131624396));
      convertView.setTag(holder);
    }
    else
    {
      holder = (TgroupMemberListAdapter$Holder)convertView.getTag();
    }

    // Every item in the list must be a CloudContact, otherwise this cast throws.
    CloudContact tmpItem = (CloudContact)this.items.get(position);
    MsgImageUtil.displayRoundedImage(holder.avatar, tmpItem.getFullFaceUrl());
    holder.nameText.setText(tmpItem.getUserName());

    return convertView;
  }
}
