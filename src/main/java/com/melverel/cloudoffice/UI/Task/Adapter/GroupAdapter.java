package com.melverel.cloudoffice.UI.Task.Adapter;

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
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 任务模块-群组列表
 *
 */

public class GroupAdapter extends BaseListAdapter<SortableMember> {

    private int selectedPosition = 0;

    /**
     * Account groups are loaded first; the personal entry is then inserted at index 0, pushing
     * every group down by one.
     */
    public GroupAdapter(Context context) {
        super(context);

        loadAccountGroups();

        //打头加一个个人的组
        AccountManager2.AccountGroup group = new AccountManager2.AccountGroup.AccountGroupBuilder().
                withName(context.getString(R.string.ff))
                .withAvatar("https://cdn.example/assets/images/avatar/default_s.png")
                .build();
        // Marked both top and pinned; pinned draws the selection mask. It starts as the selected
        // entry, matching selectedPosition 0.
        SortableMember personalGroup = new SortableMember(group);
        personalGroup.setTop(true);
        personalGroup.setPinned(true);
        insertItem(0, personalGroup);
    }

    /**
     * Does nothing when there is no current user. getGroups() must not return null here, because
     * the result is iterated directly.
     */
    private void loadAccountGroups() {
        AccountManager2 intance = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (intance == null) return;
        List<AccountManager2.AccountGroup> accountGroups = intance.getGroups();

        List<SortableMember> sortableMembers = new ArrayList<>();
        for (AccountManager2.AccountGroup accountGroup : accountGroups) {
            sortableMembers.add(new SortableMember(accountGroup));
        }

        replaceItems(sortableMembers);
    }


    @SuppressLint("StringFormatMatches")
    @Override
    public View getItemView(int position, View convertView, ViewHolder viewHolder) {

        CircleImageView mDraweeAvatar = (CircleImageView) viewHolder.findView(R.id.drawee_group);
        ImageView draweeMask = (ImageView) viewHolder.findView(R.id.drawee_group_mask);
        TextView mTextViewGroupName = (TextView) viewHolder.findView(R.id.tv_group_name);
        TextView mTvGroupId = (TextView) viewHolder.findView(R.id.tv_group_id);
        LinearLayout mLayout = (LinearLayout) viewHolder.findView(R.id.ll_group_id);
        SortableMember sortableMember = getItem(position);

        if (sortableMember.isPinned()) {
            draweeMask.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(context, R.mipmap.di));
            draweeMask.setVisibility(View.VISIBLE);
        } else {
            draweeMask.setVisibility(View.GONE);
        }
        // The URL comes from getUrl() and the displayed name from getTitle().
        String avatarUrl = UrlUtils.resolveUrl(sortableMember.getEntity().getUrl());

        ImageLoader.loadImage(context, avatarUrl, mDraweeAvatar);
        mTextViewGroupName.setText(sortableMember.getEntity().getTitle());

        TextView mTvTimeText = (TextView) viewHolder.findView(R.id.tv_company_expiration_time);
        AccountManager2.AccountGroup accountGroup = sortableMember.getEntity();
        if (accountGroup != null) {
            DisplayUtil.showExpirationTime(mTvTimeText, accountGroup, context);
            // getName() holds the group id here. An empty value becomes 0, which hides the id row;
            // text that is not a number throws NumberFormatException.
            mTvGroupId.setText(String.format(context.getString(R.string.bgi), Integer.parseInt(TextUtils.isEmpty(sortableMember.getEntity().getName()) ? "0" : sortableMember.getEntity().getName())));
            mLayout.setVisibility(Integer.parseInt(TextUtils.isEmpty(sortableMember.getEntity().getName()) ? "0" : sortableMember.getEntity().getName())!=0?View.VISIBLE:View.GONE);
        }

        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a3s;
    }

    /**
     * Moves the pin from the old position to the new one, then re-sorts. After the sort,
     * selectedPosition is set to the pinned item's new index.
     */
    public void selectPosition(int position) {
        if (selectedPosition != position) {
            getItem(selectedPosition).setPinned(false);
            SortableMember selected = getItem(position);
            selected.setPinned(true);

            Collections.sort(getItems());
            selectedPosition = getItems().indexOf(selected);
            notifyDataSetChanged();
        }
    }

    /**
     * If gid is empty or not found, this falls back to position 0 (the personal entry) and selects
     * it as a side effect.
     */
    public int findPositionById(String gid) {
        if (TextUtils.isEmpty(gid)) {
            return 0;
        }

        int pos = 0;

        int len = getCount();
        for (int i = 0; i < len; i++) {
            if (gid.equals(getItem(i).getEntity().getName())) {
                pos = i;
                break;
            }
        }

        selectPosition(pos);
        return pos;
    }


}
