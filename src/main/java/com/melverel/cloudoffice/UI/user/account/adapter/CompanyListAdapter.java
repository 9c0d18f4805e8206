package com.melverel.cloudoffice.UI.user.account.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.AvatarTransform;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DateUtils;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

import java.util.Date;
import java.util.List;

public class CompanyListAdapter extends BaseListAdapter<AccountManager2.AccountGroup> {

    /**
     * A null list leaves the adapter empty instead of failing.
     */
    public CompanyListAdapter(Context c, List<AccountManager2.AccountGroup> accountGroups) {
        super(c);
        MethodBeat.i(68462);
        if (accountGroups != null) {
            items.addAll(accountGroups);
        }
        MethodBeat.o(68462);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a5y;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(68463);
        AccountManager2.AccountGroup accountGroup = getItem(position);
        ImageView avatar = (ImageView) holder.findView(R.id.ic_commpany_pic);
        TextView name = (TextView) holder.findView(R.id.tv_company_name);
        TextView gpEndTime = (TextView) holder.findView(R.id.tv_company_expiration_time);
        TextView groupId = (TextView) holder.findView(R.id.tv_group_id);

        GlideApp.with(context)
                .load(ImageUrlHelper.getInstance().resolveUrl(accountGroup.getUrl()))
                .transform(new AvatarTransform(context))
                .into(avatar);
        // The name field is set from getTitle while the image comes from getUrl.
        name.setText(accountGroup.getTitle());
        // The end-time label shows only for groups that are not pinned and whose end time falls
        // within the past thirty days.
        gpEndTime.setVisibility(!accountGroup.isPinned() && DateUtils.isWithinPastThirtyDays(accountGroup.getGpEndTime()) ? View.VISIBLE : View.GONE);
        // An end time of 0 means none; the text is then left as whatever a recycled view held.
        if (accountGroup.getGpEndTime() != 0) {
            String endTime = DateFormatUtil.formatDateText(new Date(accountGroup.getGpEndTime()));
            gpEndTime.setText(context.getString(R.string.bbe, endTime));
        }
        // getName must parse as an integer, or NumberFormatException is thrown; the id is hidden
        // when it is 0 or negative.
        groupId.setText(String.format(context.getString(R.string.bgi), Integer.parseInt(accountGroup.getName())));
        groupId.setVisibility(Integer.parseInt(accountGroup.getName()) > 0 ? View.VISIBLE : View.GONE);
        MethodBeat.o(68463);
        return convertView;
    }
}
