package com.melverel.cloudoffice.UI.News.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.SortableMember;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.provider.GroupInfo;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.RedCircleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Group list adapter
 */

public class GroupListAdapter2 extends BaseListAdapter<SortableMember> {

    private boolean includeSelf;
    private int selectedIndex = 0;

    /**
     * The list is loaded first, then the optional entry is placed at index 0, then the selection
     * is applied, so index lookups include that entry.
     */
    public GroupListAdapter2(Context context, String selectedGid, boolean includeSelf) {
        super(context);
        this.includeSelf = includeSelf;

        loadGroups();
        if (includeSelf) {
            // Its gid is empty and it is both topped and pinned, keeping it first after sorting.
            AccountManager2.AccountGroup accountGroup = new AccountManager2.AccountGroup(new GroupInfo());
            accountGroup.setName(context.getString(R.string.ff));
            accountGroup.setGid("");
            accountGroup.setAvatar("https://avatar-host.example/assets/images/avatar/default_s.png");
            SortableMember self = new SortableMember(accountGroup);
            self.setTop(true);
            self.setPinned(true);
            insertItem(0, self);
        }

        selectById(selectedGid);
    }

    private void loadGroups() {
        List<AccountManager2.AccountGroup> groups = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups();

        List<SortableMember> items = new ArrayList<SortableMember>();
        for (int i = 0; i < groups.size(); i++) {
            SortableMember item = new SortableMember(groups.get(i));
            // Without the extra entry the first group starts pinned; with it every group starts
            // unpinned, since the extra entry holds the pin.
            if (!includeSelf) {
                if (i == 0) {
                    item.setPinned(true);
                }
            } else {
                item.setPinned(false);
            }
            items.add(item);
        }

        replaceItems(items);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        CircleImageView imageView = (CircleImageView) holder.findView(R.id.drawee_group);
        ImageView pin_mask = (ImageView) holder.findView(R.id.drawee_group_mask);
        TextView textView = (TextView) holder.findView(R.id.tv_group_name);
        RedCircleView unreadCountView = (RedCircleView) holder.findView(R.id.unread_item_count);
        TextView group_id = (TextView) holder.findView(R.id.tv_group_id);
        LinearLayout ll_group_id = (LinearLayout) holder.findView(R.id.ll_group_id);

        SortableMember item = getItem(position);
        if (item.isPinned()) {
            pin_mask.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(context, R.mipmap.di));
            pin_mask.setVisibility(View.VISIBLE);
        } else {
            pin_mask.setVisibility(View.GONE);
        }
        unreadCountView.setVisibility(View.GONE);

        String iconUrl = UrlUtils.resolveUrl(item.getEntity().getUrl());

        ImageLoader.load(context, iconUrl, imageView);
        textView.setText(item.getEntity().getTitle());

        TextView expirationTimeTv = (TextView) holder.findView(R.id.tv_company_expiration_time);
        AccountManager2.AccountGroup group = item.getEntity();
        if (group != null) {
            DisplayUtil.showExpiration(expirationTimeTv, group, context);
            // An empty name is treated as "0", which hides the number row; a non-numeric name
            // still throws.
            group_id.setText(String.format(context.getString(R.string.bgi), Integer.parseInt((TextUtils.isEmpty(item.getEntity().getName()) ? "0" : item.getEntity().getName()))));
            ll_group_id.setVisibility(Integer.parseInt((TextUtils.isEmpty(item.getEntity().getName()) ? "0" : item.getEntity().getName())) != 0 ? View.VISIBLE : View.GONE);
        }

        return convertView;
    }


    /**
     * The pin marks the selected row. Sorting moves items, so selectedIndex is then updated to
     * the pinned item's new position.
     */
    public void setSelectedIndex(int selected) {
        if (selectedIndex != selected) {
            getItem(selectedIndex).setPinned(false);
            SortableMember selectedItem = getItem(selected);
            selectedItem.setPinned(true);
            selectedIndex = selected;
            Collections.sort(getItems());
            selectedIndex = getItems().indexOf(selectedItem);
            notifyDataSetChanged();
        }
    }

    /**
     * An empty gid or no match selects index 0. The gid is compared against each group's name
     * field.
     */
    public int selectById(String gid) {
        int index = 0;
        if (TextUtils.isEmpty(gid)) {
            return index;
        }
        for (int i = 0, count = getCount(); i < count; i++) {
            if (gid.equals(getItem(i).getEntity().getName())) {
                index = i;
                break;
            }
        }
        setSelectedIndex(index);
        return index;
    }


    @Override
    public int getLayoutId() {
        return R.layout.a3s;
    }
}
