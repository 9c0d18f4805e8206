package com.melverel.cloudoffice.UI.CRM.Adapter;

import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.SortableMember;


import com.annimon.stream.Collectors;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DateUtils;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.RedCircleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * CRM 动态群组选择列表适配器
 */

public class CrmGroupListAdapter extends BaseListAdapter<SortableMember> {
    /**
     * Index of the checked row; it is recomputed after every sort so it keeps pointing at that
     * row.
     */
    private int selectedIndex;

    /**
     * Keeps only groups present in both the user's groups and the at-list, ranked by feed count;
     * the group matching currGid starts checked and first.
     */
    public CrmGroupListAdapter(Context context, String currGid, List<DynamicAtModel> dynamicAtModelList) {
        super(context);
        MethodBeat.i(51900);
        selectedIndex = 0;
        List<AccountManager2.AccountGroup> accountGroups = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups();
        List<SortableMember> sortableMemberList = new ArrayList<>();
        if (dynamicAtModelList != null) {
            for (int i = 0; i < dynamicAtModelList.size(); i++) {
                DynamicAtModel dynamicAtModel = dynamicAtModelList.get(i);
                for (int x = 0; x < accountGroups.size(); x++) {
                    AccountManager2.AccountGroup accountGroup = accountGroups.get(x);
                    SortableMember member = new SortableMember(0, accountGroup);
                    // At-models are matched by group name against their gid.
                    if (accountGroup.getName().equals(dynamicAtModel.getGid())) {
                        member.setRank(dynamicAtModel.getFeedCount());
                        if (!accountGroup.getName().equals(currGid)) {
                            sortableMemberList.add(member);
                        } else {
                            member.setChecked(true);
                            sortableMemberList.add(0, member);
                        }
                        break;
                    }
                }
            }
        }

        // Sorts by the members' natural order, so the checked group stays first only if that order
        // puts it there.
        List<SortableMember> sortedMemberList = com.annimon.stream.Stream.of(sortableMemberList).sorted().collect(Collectors.toList());

        for (int i = 0; i < sortedMemberList.size(); i++) {
            if (sortedMemberList.get(i).isChecked()) {
                selectedIndex = i;
            }
        }
        replaceItems(sortedMemberList);
        MethodBeat.o(51900);
    }


    @Override
    public void replaceItems(List<SortableMember> newItems) {
        MethodBeat.i(51901);
        super.replaceItems(newItems);
        MethodBeat.o(51901);
    }


    @Override
    public View getItemView(int pos, View convertView, ViewHolder holder) {
        MethodBeat.i(51902);
        CircleImageView groupDrawee = (CircleImageView) holder.findView(R.id.drawee_group);
        ImageView groupMask = (ImageView) holder.findView(R.id.drawee_group_mask);
        TextView groupName = (TextView) holder.findView(R.id.tv_group_name);
        RedCircleView members_num = (RedCircleView) holder.findView(R.id.unread_item_count);
        SortableMember member = getItem(pos);
        AccountManager2.AccountGroup group = member.getAccount();

        // Badge shows only a positive rank; the checked mark and an expiry notice each hide it.
        members_num.setVisibility(member.getRank() > 0 ? View.VISIBLE : View.GONE);
        if (member.isChecked()) {
            groupMask.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(context, R.mipmap.a21));
            members_num.setVisibility(View.GONE);
            groupMask.setVisibility(View.VISIBLE);
        } else {
            groupMask.setVisibility(View.GONE);
        }

        String url = UrlUtils.resolveUrl(group.getUrl());
        ImageLoader.loadAvatar(context, url, groupDrawee);
        groupName.setText(group.getTitle());
        TextView companyExpirationTime = (TextView) holder.findView(R.id.tv_company_expiration_time);
        if (group != null) {
            // The expiry notice is shown for unpinned groups near their end time.
            companyExpirationTime.setVisibility(!group.isPinned() && DateUtils.isWithinNextThirtyDays(group.getGpEndTime()) ? View.VISIBLE : View.GONE);
            // An end time of 0 leaves the text as it was.
            if (group.getGpEndTime() != 0) {
                companyExpirationTime.setText(context.getString(R.string.bbe, DateFormatUtil.formatDateText(new Date(group.getGpEndTime()))));
                if (companyExpirationTime.getVisibility() == View.VISIBLE) {
                    members_num.setVisibility(View.GONE);
                }
            }
        }
        MethodBeat.o(51902);
        return convertView;
    }

    /**
     * Clears the old check and sets the new one; picking the current row changes nothing.
     */
    public void setSelected(int pos) {
        MethodBeat.i(51903);
        if (pos != selectedIndex) {
            SortableMember item = getItem(selectedIndex);
            item.setChecked(false);
            SortableMember sortableMember = getItem(pos);
            sortableMember.setChecked(true);
            Collections.sort(getItems());
            selectedIndex = getItems().indexOf(sortableMember);
            notifyDataSetChanged();
        }
        MethodBeat.o(51903);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a3s;
    }
}
