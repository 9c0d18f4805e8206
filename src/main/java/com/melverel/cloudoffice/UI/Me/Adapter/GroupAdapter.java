package com.melverel.cloudoffice.UI.Me.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.SortableMember;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.RedCircleView;

/**
 * Rows show member groups. A check mark means pinned, and a red dot means order is greater than 0.
 */
public class GroupAdapter extends BaseListAdapter<SortableMember> {

    private int checkState = 0;

    public GroupAdapter(Context context, String mDefAlias) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jk;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(76888);
        final SortableMember entity = getItem(position);
        CircleImageView mGroupImg = holder.findView(R.id.ci_group_avatar);
        TextView mCompanyName = holder.findView(R.id.tv_company_name);
        ImageView mCheckImg = holder.findView(R.id.check_img);
        RedCircleView redCircleView=holder.findView(R.id.red_circle_view);
        TextView tvGroupId = holder.findView(R.id.tv_group_id);
        LinearLayout llGroupId = holder.findView(R.id.ll_group_id);
        mCheckImg.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(context,R.mipmap.di));
        UrlUtils.loadImage(mGroupImg, entity.getEntity().getUrl());
        // The check mark is shown only for pinned entries and is always drawn selected.
        mCheckImg.setVisibility(entity.isPinned() ? View.VISIBLE :View.GONE);
        if(mCheckImg.getVisibility() == View.VISIBLE){
            mCheckImg.setSelected(true);
        }
        redCircleView.setVisibility(entity.getOrder()>0?View.VISIBLE:View.GONE);
        mCompanyName.setText(entity.getEntity().getTitle());
        TextView expirationDate = holder.findView(R.id.tv_company_expiration_time);
        AccountManager2.AccountGroup accountGroup =  entity.getEntity();
        if(accountGroup!=null){
            DisplayUtil.showExpirationTime(expirationDate, accountGroup,context);
            // An empty name is treated as "0" before parsing. A name that is not numeric throws
            // NumberFormatException.
            tvGroupId.setText(String.format(context.getString(R.string.bgi),Integer.parseInt(TextUtils.isEmpty(entity.getEntity().getName())?"0":entity.getEntity().getName())));
            // The id row is hidden when the parsed name is 0, which includes an empty name.
            llGroupId.setVisibility(Integer.parseInt(TextUtils.isEmpty(entity.getEntity().getName())?"0":entity.getEntity().getName())==0?View.GONE:View.VISIBLE);
        }
        MethodBeat.o(76888);
        return convertView;
    }

}
