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
 * Card list with a normal mode and a detail mode; detail mode hides the end time and layout block
 * and suppresses the used-up badge.
 */
public class YunCardAdapter extends BaseListAdapter<CardModel> {

    private boolean showDetail;

    public YunCardAdapter(Context context) {
        super(context);
    }

    public boolean isShowDetail() {
        return showDetail;
    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a33;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(64620);
        CardModel yunCard = items.get(position);
        View itemView = holder.findView(R.id.yun_layout);
        TextView name = (TextView) holder.findView(R.id.name);
        View cutLine = holder.findView(R.id.cut_line);
        View imInvalid = holder.findView(R.id.im_invalid);
        TextView useTime = (TextView) holder.findView(R.id.user_time);
        ImageView ivNew = (ImageView) holder.findView(R.id.new_icon);
        ImageView ivCardState = (ImageView) holder.findView(R.id.yun_card_state);
        ImageView imOverdue = (ImageView) holder.findView(R.id.im_overdue);

        // Times come in seconds and are widened to long before multiplying by 1000, so large
        // values do not overflow int.
        useTime.setText(context.getString(R.string.dhp, DateFormatUtil.getInstance().formatRecentDate((yunCard.getUsedTime() * 1000))));
        TextView endTime = (TextView) holder.findView(R.id.end_time);
        endTime.setText(context.getString(R.string.dhh, DateFormatUtil.getInstance().formatDateWithWeekday(context, yunCard.getExpireTime() * 1000, false)));
        TextView userCount = (TextView) holder.findView(R.id.user_count);
        userCount.setText(context.getString(R.string.dho, yunCard.getUsageText()));
        TextView outMsg = (TextView) holder.findView(R.id.out_msg);

        imOverdue.setVisibility(View.GONE);
        imInvalid.setVisibility(View.GONE);
        useTime.setVisibility(View.VISIBLE);
        // The used-up badge takes precedence over the state icon, but only outside detail mode.
        if (!yunCard.hasRemaining() && !isShowDetail()) {
            imOverdue.setBackgroundResource(R.mipmap.a0b);
            imOverdue.setVisibility(View.VISIBLE);
            ivCardState.setVisibility(View.GONE);
        } else {
            if (!yunCard.isUnexpired()) {
                ivCardState.setVisibility(View.GONE);
            } else if (yunCard.isJoin()) {
                ivCardState.setBackgroundResource(R.mipmap.a0c);
                ivCardState.setVisibility(View.VISIBLE);
            } else {
                ivCardState.setBackgroundResource(R.mipmap.a0f);
                ivCardState.setVisibility(View.VISIBLE);
            }
        }
        TextView cardCode = (TextView) holder.findView(R.id.yun_card_code);
        cardCode.setText(yunCard.getCardCode());
        // Shown as name<mobile>, falling back to the user id when the mobile is empty.
        name.setText(yunCard.getUserName() + "<" + (TextUtils.isEmpty(yunCard.getUserMobile()) ? yunCard.getUserId() : yunCard.getUserMobile()) + ">");
        if (isShowDetail()) {
            cutLine.setVisibility(View.GONE);
            itemView.setVisibility(View.GONE);
            endTime.setVisibility(View.GONE);
        } else {
            cutLine.setVisibility(View.GONE);
            itemView.setVisibility(View.VISIBLE);
            endTime.setVisibility(View.VISIBLE);
        }
        // A card without an id is treated as new: the new icon is shown and the state icon hidden,
        // overriding the earlier choice.
        if (yunCard.getId() == null || TextUtils.isEmpty(yunCard.getId())) {
            ivCardState.setVisibility(View.GONE);
            ivNew.setVisibility(View.VISIBLE);
            ivNew.setBackgroundResource(R.mipmap.a0e);
        } else {
            ivNew.setVisibility(View.GONE);
        }
        // Order matters: an empty card code wins over expiry, then expired over used up; rows are
        // recycled, so every branch sets the colors it relies on.
        if (TextUtils.isEmpty(yunCard.getCardCode())) {
            name.setTextColor(ContextCompat.getColor(context, R.color.cz));
            name.setText(R.string.dhr);
            useTime.setVisibility(View.GONE);
            userCount.setTextColor(ContextCompat.getColor(context, R.color.e9));
            endTime.setVisibility(View.GONE);
            imInvalid.setVisibility(View.GONE);
            outMsg.setVisibility(View.GONE);
            ivCardState.setVisibility(View.GONE);
        } else if (!yunCard.isUnexpired()) {
            imInvalid.setVisibility(View.VISIBLE);
            imOverdue.setVisibility(View.GONE);
            name.setTextColor(ContextCompat.getColor(context, R.color.e9));
            useTime.setTextColor(ContextCompat.getColor(context, R.color.e9));
            endTime.setTextColor(ContextCompat.getColor(context, R.color.e9));
            userCount.setTextColor(ContextCompat.getColor(context, R.color.e9));
            outMsg.setTextColor(ContextCompat.getColor(context, R.color.e9));
        } else if (!yunCard.hasRemaining()) {
            imInvalid.setVisibility(View.GONE);
            name.setTextColor(ContextCompat.getColor(context, R.color.e9));
            useTime.setTextColor(ContextCompat.getColor(context, R.color.e9));
            endTime.setTextColor(ContextCompat.getColor(context, R.color.e9));
            userCount.setTextColor(ContextCompat.getColor(context, R.color.e9));
            outMsg.setTextColor(ContextCompat.getColor(context, R.color.e9));
        } else if (yunCard.isUnexpired()) {
            imInvalid.setVisibility(View.GONE);
            name.setTextColor(ContextCompat.getColor(context, R.color.cz));
            useTime.setTextColor(ContextCompat.getColor(context, R.color.e1));
            endTime.setTextColor(ContextCompat.getColor(context, R.color.e1));
            userCount.setTextColor(ContextCompat.getColor(context, R.color.e1));
        }

        MethodBeat.o(64620);
        return convertView;
    }
}
