package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.SimpleOneViewHolderBaseAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.ImageLoaderUtils;
import com.melverel.cloudoffice.View.CircleImageView;

import java.util.List;

/**
 * Adapter listing the account's groups as notice filters, with a check mark on the selected one.
 */
public class TaskNoticeListFilterAdapter extends SimpleOneViewHolderBaseAdapter {

    static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .showImageOnLoading(R.mipmap.photo_default)
            .showImageOnFail(R.mipmap.photo_default)
            .build();

    /**
     * -1 means nothing is selected.
     */
    private int selectedPosition = -1;

    public TaskNoticeListFilterAdapter(Context context) {
        super(context);
        // Assumes an account exists and getGroups() returns a non-null list.
        List<AccountManager2.AccountGroup> groups = YYWCloudOfficeApplication.getInstance().getAccount().getGroups();
        setItems(groups);
        // With no groups, position 0 is marked selected even though no row exists for it.
        if (groups.size() == 0) {
            selectedPosition = 0;
        }
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {
        CircleImageView iv_group_icon = holder.findView(R.id.iv_group_icon);
        CircleImageView iv_select = holder.findView(R.id.iv_select);
        TextView tv_group_title = holder.findView(R.id.tv_group_title);
        AccountManager2.AccountGroup group = (AccountManager2.AccountGroup) getItem(position);
        if (selectedPosition == position) {
            iv_select.setVisibility(View.VISIBLE);
        } else {
            iv_select.setVisibility(View.GONE);
        }
        String avatarString = (group.getAvatar());
        avatarString = ImageLoaderUtils.resolveImageUrl(avatarString);
        ImageLoader.getInstance().displayImage(avatarString, iv_group_icon, displayOptions);
        tv_group_title.setText(group.getName());
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_task_notice_filter;
    }

    public void setSelectedPosition(int position) {
        if (position != this.selectedPosition) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Finds the group with this gid and selects it; an unknown id selects -1, clearing the mark.
     * An empty or null id changes nothing and returns -1.
     */
    public int selectGroup(String groupId) {
        int groupPosition = -1;
        if (!TextUtils.isEmpty(groupId)) {
            int count = getCount();
            for (int i = 0; i < count; i++) {
                AccountManager2.AccountGroup group = (AccountManager2.AccountGroup) getItem(i);
                if (groupId.equals(group.getGid())) {
                    groupPosition = i;
                    break;
                }
            }
            setSelectedPosition(groupPosition);
        }
        return groupPosition;
    }
}
