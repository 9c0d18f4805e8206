package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melverel.cloudoffice.UI.Message.Model.CheckFriend;
import com.melverel.cloudoffice.UI.Message.util.MsgImageUtil;

class CheckedFriendAdapter$NormalHolder extends CheckedFriendAdapter$BaseViewHolder {
    final CheckedFriendAdapter parentAdapter;
    ImageView avatarView;

    /**
     * Registers itself as the row tag, which is how the adapter finds it again on recycle.
     */
    public CheckedFriendAdapter$NormalHolder(CheckedFriendAdapter adapter, View convertView) {
        super(adapter);
        this.parentAdapter = adapter;
        this.avatarView = ((ImageView) convertView.findViewById(2131624378));
        convertView.setTag(this);
    }

    @Override
    public void bindView(int position, Context context, View convertView, ViewGroup parent) {
        // Items must be CheckFriend with a non-null contact, or binding throws.
        String avatarUrl = ((CheckFriend) this.parentAdapter.items.get(position)).getContact().getAvatarUrl();
        MsgImageUtil.displayRoundedImage(this.avatarView, avatarUrl);
    }
}
