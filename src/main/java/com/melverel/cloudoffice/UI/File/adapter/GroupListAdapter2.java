package com.melverel.cloudoffice.UI.File.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.SortableEntry;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.RedCircleView;

/**
 * 组列表Adapter
 *
 */

public class GroupListAdapter2 extends BaseListAdapter<SortableEntry> {

    public GroupListAdapter2(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int i, View view, ViewHolder viewHolder) {
        MethodBeat.i(48733);

        CircleImageView groupImg = (CircleImageView) viewHolder.findView(R.id.drawee_group);
        ImageView groupImgMask = (ImageView) viewHolder.findView(R.id.drawee_group_mask);
        TextView groupName = (TextView) viewHolder.findView(R.id.tv_group_name);
        TextView groupDes = (TextView) viewHolder.findView(R.id.tv_group_id);
        RedCircleView unreadView = (RedCircleView) viewHolder.findView(R.id.unread_item_count);
        SortableEntry item = getItem(i);
        // A sort order of -1 shows the mask over the group image.
        groupImgMask.setVisibility(item.getSortOrder() == -1 ? View.VISIBLE : View.GONE);
        AccountManager2.AccountGroup item1 = item.getAccount();
        // The red dot follows the entry's selected flag.
        unreadView.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        String url = UrlUtils.resolveUrl(item1.getUrl());
        ImageLoader.load(context, url, groupImg);
        // The title fills the name view and the name getter (the gid) fills the description.
        groupName.setText(item1.getTitle());
        groupDes.setText(context.getString(R.string.bgi, item1.getName()));
        TextView mTvCompanyExpriationTime = (TextView) viewHolder.findView(R.id.tv_company_expiration_time);
        // item1 is already dereferenced above, so this null check never protects those earlier
        // calls.
        if (item1 != null) {
            DisplayUtil.showCompanyExpiration(mTvCompanyExpriationTime, item1, context);
        }
        MethodBeat.o(48733);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a3s;
    }

}
