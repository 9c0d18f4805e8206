package com.melverel.cloudoffice.UI.user.contact.adapter;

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
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseSectionedAdapter.ViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

/**
 * 一般联系人列表的适配器
 */
public class ContactListNormalAdapter extends AbsContactListAdapter {
    /**
     * Built once in the constructor and shared by all rows. Avatars are drawn rounded with the
     * contact_common_avatar_radius dimension.
     */
    private DisplayImageOptions displayOptions;

    private Callback callback;
    private String currentUserId;

    public ContactListNormalAdapter(Context context) {
        super(context);
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.ic_avatar_normal)
                .showImageOnLoading(R.drawable.ic_avatar_normal)
                .showImageForEmptyUri(R.drawable.ic_avatar_normal)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(context.getResources().getDimensionPixelSize(R.dimen.contact_common_avatar_radius)))
                .build();

        // Read once at construction. With no account currentUserId stays null, no row matches it,
        // and "more" shows on every row.
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getAccount();
        if (account != null) {
            currentUserId = account.getUserId();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.item_contact_list_normal;
    }

    @Override
    protected void bindContactView(final CloudContact contact, int section, int position, View convertView,
                                   ViewGroup parent) {
        TextView nameView = (TextView) ViewHolder.findCachedView(convertView, R.id.name);
        TextView subTextView = (TextView) ViewHolder.findCachedView(convertView, R.id.sub_text);
        ImageView logoView = (ImageView) ViewHolder.findCachedView(convertView, R.id.avatar);
        View rightView = ViewHolder.findCachedView(convertView, R.id.right_action);
        View moreView = ViewHolder.findCachedView(convertView, R.id.more);

        // The signed-in user's own row gets no "more" action.
        if (contact.getUserId().equals(currentUserId)) {
            moreView.setVisibility(View.GONE);
        } else {
            moreView.setVisibility(View.VISIBLE);
        }

        // The right action is offered only when the contact has a mobile number.
        rightView.setVisibility(TextUtils.isEmpty(contact.getMobile()) ? View.GONE : View.VISIBLE);

        nameView.setText(contact.getUserName());
        subTextView.setText(contact.getCateName());
        ImageLoader.getInstance().displayImage(contact.getAvatar(), logoView, displayOptions);

        // Listeners are reset on every bind because convertView is reused across contacts.
        rightView.setOnClickListener((View v) -> dispatchActionClick(contact, v));
        moreView.setOnClickListener((View v) -> dispatchMoreClick(contact, v));
    }

    /**
     * With no callback set, both actions do nothing.
     */
    private void dispatchActionClick(CloudContact contact, View v) {
        if (callback != null) {
            callback.onActionClick(contact);
        }
    }

    private void dispatchMoreClick(CloudContact contact, View v) {
        if (callback != null) {
            callback.onMoreClick(contact);
        }
    }

    public interface Callback {
        void onActionClick(CloudContact model);

        void onMoreClick(CloudContact model);
    }
}
