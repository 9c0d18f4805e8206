package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.model.CardModel;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * List adapter for card entries, marking new cards and drawing the selected card with its own
 * backgrounds.
 */
public class YunCardAdapter extends BaseListAdapter<CardModel> {
    private ListViewExtensionFooter footer;
    private View layoutLeft, layoutRight;

    public YunCardAdapter(Context context, ListViewExtensionFooter footer) {
        super(context);
        this.footer = footer;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(57696);
        CardModel model = items.get(position);
        TextView yun_card_code = (TextView) holder.findView(R.id.yun_card_code); //卡号
        TextView end_time = (TextView) holder.findView(R.id.end_time); //有效期
        TextView user_count = (TextView) holder.findView(R.id.user_count); //可用
        LinearLayout lin_all = (LinearLayout) holder.findView(R.id.lin_all);
        // These fields are overwritten on every bind, so they only ever refer to the most recently
        // bound row's views.
        layoutLeft = holder.findView(R.id.yun_layout);
        layoutRight = holder.findView(R.id.yun_layout_right);
        yun_card_code.setText(model.getCardCode());
        user_count.setText(context.getString(R.string.dho, model.getUsageText()));
        ImageView new_icon = (ImageView) holder.findView(R.id.new_icon);
        // An entry with no id is shown as new and gets fixed text instead of an expiry date.
        if (model.getId() == null || TextUtils.isEmpty(model.getId())) {
            new_icon.setVisibility(View.VISIBLE);
            end_time.setText(context.getString(R.string.dhr));
        } else {
            new_icon.setVisibility(View.GONE);
            // The expiry time is multiplied by 1000, so the model holds seconds; for example
            // 1700000000 becomes 1700000000000 ms.
            end_time.setText(context.getString(R.string.dhh, DateFormatUtil.getInstance().formatDate(context, model.getExpireTime() * 1000L, false)));
        }
        // Both branches set both backgrounds, so a recycled row never keeps the previous item's
        // selection look.
        if (model.isSelected()) {
            layoutLeft.setBackgroundResource(R.drawable.uz);
            layoutRight.setBackgroundResource(R.drawable.ae0);
        } else {
            layoutLeft.setBackgroundResource(R.drawable.ady);
            layoutRight.setBackgroundResource(R.drawable.adz);
        }
        MethodBeat.o(57696);
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.are;
    }
}
