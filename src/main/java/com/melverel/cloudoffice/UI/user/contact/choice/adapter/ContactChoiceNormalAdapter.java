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

/**
 * 选择成员联系人页面
 */
public class ContactChoiceNormalAdapter extends AbsContactListAdapter {

    private DisplayImageOptions displayOptions;

    /**
     * Same avatar options as the other contact adapters: one default circle drawable for every
     * fallback state, scaled exactly and rounded.
     */
    public ContactChoiceNormalAdapter(Context context) {
        super(context);

        // The avatar size dimension is used as the corner radius, so an equal-sided image turns
        // fully round.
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
        return R.layout.item_contact_list_choice;
    }

    @Override
    protected void bindContactView(CloudContact contact, int section, int position, View convertView, ViewGroup parent) {
        TextView tvName = (TextView) BaseSectionedAdapter.ViewHolder.findCachedView(convertView, R.id.contact_name);
        ImageView ivIcon = (ImageView) BaseSectionedAdapter.ViewHolder.findCachedView(convertView, R.id.contact_icon);
        tvName.setText(contact.getUserName());
        // A contact with no avatar URL gets the default circle drawable configured above.
        ImageLoader.getInstance().displayImage(contact.getAvatarUrl(), ivIcon, displayOptions);
    }
}
