package com.melverel.cloudoffice.UI.user.contact.choice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.melverel.cloudoffice.Base.BaseSectionedAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.AbsContactListAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.event.ChoiceDispatchEvent;
import com.melverel.cloudoffice.Util.TimeUtils;

import java.util.List;

public class VIPContactChoiceAdapter extends AbsContactListAdapter {

    private DisplayImageOptions displayOptions;

    public VIPContactChoiceAdapter(Context context) {
        super(context);
        int radius = context.getResources().getDimensionPixelSize(R.dimen.contact_member_avatar_size);
        displayOptions = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.ic_default_avatar_circle)
                .showImageOnLoading(R.drawable.ic_default_avatar_circle)
                .showImageForEmptyUri(R.drawable.ic_default_avatar_circle)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(radius))
                .build();
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.item_contact_list_vip_selected;
    }

    @Override
    protected void bindContactView(CloudContact contact, int section, int position, View convertView, ViewGroup parent) {
        TextView tvName = (TextView) BaseSectionedAdapter.ViewHolder.findCachedView(convertView, R.id.contact_name);
        ImageView ivIcon = (ImageView) BaseSectionedAdapter.ViewHolder.findCachedView(convertView, R.id.contact_icon);
        TextView tvStatus = (TextView) BaseSectionedAdapter.ViewHolder.findCachedView(convertView, R.id.vip_status);

        tvName.setText(contact.getUserName());

        ImageLoader.getInstance().displayImage(contact.getAvatarUrl(), ivIcon, displayOptions);

        String msg;

        // Three states: a non-VIP contact, a permanent VIP, and a VIP with an expiry time
        // formatted into the message.
        if (contact.isVip()) {
            if (contact.isVipForever()) {
                msg = context.getString(R.string.vip_permission);
            } else {
                // Only time-limited VIPs have their expiry read; for permanent ones it is never
                // used.
                String time = TimeUtils.formatDate(new java.util.Date(contact.getVipExpireTime()));
                msg = context.getString(R.string.vip_permission_time, time);
            }
        } else {
            msg = context.getString(R.string.no_vip_permission);
        }
        tvStatus.setText(msg);
    }

    /**
     * 全选vip
     */
    public void dispatchVipSelection(boolean checked) {
        List contacts = getAllContacts();
        if (contacts.size() > 0) {
            ChoiceDispatchEvent.postContacts(checked, contacts);
        }
    }
}
