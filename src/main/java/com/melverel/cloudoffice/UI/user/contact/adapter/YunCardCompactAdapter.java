package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.model.CardModel;
import com.melverel.cloudoffice.Util.DateFormatUtil;

/**
 * Compact card row: status text instead of icons, no end time, no detail mode.
 */
public class YunCardCompactAdapter extends BaseListAdapter<CardModel> {

    public YunCardCompactAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.arl;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(64737);
        CardModel yunCard = items.get(position);

        TextView name = (TextView) holder.findView(R.id.name);
        View imInvalid = holder.findView(R.id.im_invalid);
        TextView useTime = (TextView) holder.findView(R.id.user_time);
        ImageView ivNew = (ImageView) holder.findView(R.id.new_icon);

        useTime.setText(context.getString(R.string.dhp, DateFormatUtil.getInstance().formatRecentDate((yunCard.getUsedTime() * 1000))));

        TextView userCount = (TextView) holder.findView(R.id.user_count);
        userCount.setText(context.getString(R.string.dho, yunCard.getUsageText()));

        TextView out_msg = (TextView) holder.findView(R.id.out_msg);
        // Used up wins over joined; otherwise the status shows joined or not joined.
        if (!yunCard.hasRemaining()) {
            out_msg.setText(context.getString(R.string.dhq));
            out_msg.setTextColor(ContextCompat.getColor(context, R.color.e9));
        } else if (yunCard.isJoin()) {
            out_msg.setText(context.getString(R.string.dhj));
            out_msg.setTextColor(ContextCompat.getColor(context, R.color.e5));
        } else {
            out_msg.setText(context.getString(R.string.dhi));
            out_msg.setTextColor(ContextCompat.getColor(context, R.color.fq));
        }

        name.setText(yunCard.getUserName() + "<" + (TextUtils.isEmpty(yunCard.getUserMobile()) ? yunCard.getUserId() : yunCard.getUserMobile()) + ">");
        if (yunCard.getId() == null || TextUtils.isEmpty(yunCard.getId())) {
            ivNew.setVisibility(View.VISIBLE);
        } else {
            ivNew.setVisibility(View.GONE);
        }

        // Here used up is checked before expiry, unlike the full adapter, so a card that is both
        // shows no invalid badge.
        if (!yunCard.hasRemaining()) {
            imInvalid.setVisibility(View.GONE);
            name.setTextColor(ContextCompat.getColor(context, R.color.e9));
            useTime.setTextColor(ContextCompat.getColor(context, R.color.e9));
            userCount.setTextColor(ContextCompat.getColor(context, R.color.e9));
            out_msg.setTextColor(ContextCompat.getColor(context, R.color.e9));
        } else if (yunCard.isUnexpired()) {
            imInvalid.setVisibility(View.GONE);
            name.setTextColor(ContextCompat.getColor(context, R.color.cz));
            useTime.setTextColor(ContextCompat.getColor(context, R.color.e1));
            userCount.setTextColor(ContextCompat.getColor(context, R.color.e1));
        } else {
            imInvalid.setVisibility(View.VISIBLE);
            name.setTextColor(ContextCompat.getColor(context, R.color.e9));
            useTime.setTextColor(ContextCompat.getColor(context, R.color.e9));
            userCount.setTextColor(ContextCompat.getColor(context, R.color.e9));
            out_msg.setTextColor(ContextCompat.getColor(context, R.color.e9));
        }
        MethodBeat.o(64737);
        return convertView;
    }
}
