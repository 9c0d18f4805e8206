package com.melverel.cloudoffice.UI.user.contact.choice.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.melverel.cloudoffice.UI.Message.util.MsgUtil;
import com.melverel.cloudoffice.UI.user.contact.adapter.AbsContactListAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.Utils;

/**
 * 通讯录成员列表 adapter, 包括复制和会话功能
 *
 */

public class OrganizationListShowAdapter extends AbsContactListAdapter {
    private DisplayImageOptions displayOptions;

    public OrganizationListShowAdapter(Context context) {
        super(context);

        // The avatar size dimension serves as the corner radius, rounding square avatars fully.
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
        return R.layout.item_contact_list_show;
    }

    @Override
    protected void bindContactView(CloudContact contact, int section, int position, View convertView, ViewGroup parent) {
        TextView tvName = (TextView) BaseSectionedAdapter.ViewHolder.findCachedView(convertView, R.id.contact_name);
        ImageView ivIcon = (ImageView) BaseSectionedAdapter.ViewHolder.findCachedView(convertView, R.id.contact_icon);

        ImageView ivCopy = (ImageView) BaseSectionedAdapter.ViewHolder.findCachedView(convertView, R.id.contact_copy);
        ImageView ivSend = (ImageView) BaseSectionedAdapter.ViewHolder.findCachedView(convertView, R.id.send_message);

        tvName.setText(contact.getUserName());
        ImageLoader.getInstance().displayImage(contact.getAvatarUrl(), ivIcon, displayOptions);

        // The copy button is hidden when there is nothing to copy, so copyContactValue never runs
        // with a null or empty value.
        ivCopy.setVisibility(TextUtils.isEmpty(contact.getMobile()) ? View.GONE : View.VISIBLE);
        // Listeners are set again on every bind because recycled views would otherwise keep acting
        // on the previous contact.
        ivCopy.setOnClickListener(v -> copyContactValue(contact, v));
        ivSend.setOnClickListener(v -> sendMessageToContact(contact, v));
    }

    private void copyContactValue(CloudContact contact, View view) {
        Utils.copyText(context, contact.getMobile());
    }

    private void sendMessageToContact(CloudContact contact, View view) {
        // Starts a chat with the contact's user id, not with the copied value.
        MsgUtil.openChat(context, contact.getUserId());
    }
}
