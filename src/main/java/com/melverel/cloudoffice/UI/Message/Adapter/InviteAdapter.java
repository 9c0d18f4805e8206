package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteRecord;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.View.RoundedButton;

import java.util.Date;

/**
 * 邀请会员Adapter
 */
public class InviteAdapter extends BaseListAdapter<InviteRecord> {
    public InviteAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.akq;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        InviteRecord record = this.items.get(position);
        TextView time = (TextView) holder.findView(R.id.time);
        ImageView icon = (ImageView) holder.findView(R.id.invite_icon);
        TextView txt = (TextView) holder.findView(R.id.invite_txt);
        RoundedButton btn = (RoundedButton) holder.findView(R.id.cancel_invite);

        TextView invite_name = (TextView) holder.findView(R.id.invite_name);
        TextView invite_group = (TextView) holder.findView(R.id.invite_group);
        TextView invite_author = (TextView) holder.findView(R.id.invite_author);
        TextView invite_time = (TextView) holder.findView(R.id.invite_time);
//Type (1:手机号 2:雷达  3：微信好友 6：账号 )
        if (record.inviteType == 1) {
            icon.setBackgroundResource(R.drawable.zf);
            txt.setText("手机号");
        } else if (record.inviteType == 2) {
            icon.setBackgroundResource(R.drawable.ze);
            txt.setText("雷达");
        } else if (record.inviteType == 3) {
            txt.setText("微信好友");
            icon.setBackgroundResource(R.drawable.zg);
        } else if (record.inviteType == 6) {
            icon.setBackgroundResource(R.drawable.zd);
            txt.setText("Acme账号");

        }
// 邀请记录 (2已加入；-1永久拒绝；-2主动取消)
//                -5 因过期退出、-6 已手动移除组织、-7 主动退出组织；7 已续期

        if (record.status == 2) {
            btn.setText("已加入");
            btn.setTextColor(Color.parseColor("#56BE67"));
        } else if (record.status == -1) {
            btn.setText("永久拒绝");
            btn.setTextColor(Color.parseColor("#EA4F3F"));
        } else if (record.status == -2) {
            btn.setText("已取消邀请");
            btn.setTextColor(Color.parseColor("#EA4F3F"));
        } else if (record.status == -5) {
            btn.setText("因过期退出组织");
            btn.setTextColor(Color.parseColor("#EA4F3F"));
        } else if (record.status == -6) {
            btn.setText("已手动移除组织");
            btn.setTextColor(Color.parseColor("#EA4F3F"));
        } else if (record.status == -7) {
            btn.setText("已主动退出组织");
            btn.setTextColor(Color.parseColor("#EA4F3F"));
        } else if (record.status == 7) {
            btn.setText("已续期");
            btn.setTextColor(Color.parseColor("#56BE67"));
        } else {
            btn.setText("");
        }
        invite_name.setText(record.toUserName);
        invite_group.setText("被邀分组：" + record.userCateName);
        invite_author.setText("操作者:" + record.userName);
        // dealTime is in seconds; multiplying by 1000L in long arithmetic avoids int overflow,
        // e.g. 1700000000 becomes 1700000000000 ms.
        invite_time.setText(DateFormatUtil.getInstance().formatShortDateTime(new Date(record.dealTime * 1000L)));


        return convertView;
    }
}
