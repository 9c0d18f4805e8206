package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.PaymentRecord;

import java.util.List;

/**
 * One row per payment record, filled from the list given to the constructor.
 */
public class SmsHistoryAdapter extends BaseListAdapter<PaymentRecord> {
    public SmsHistoryAdapter(Context context, List<PaymentRecord> paymentRecords) {
        super(context);
        MethodBeat.i(76840);
        addAll(paymentRecords);
        MethodBeat.o(76840);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ap3;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(76841);
        PaymentRecord paymentRecord = getItem(position);
        TextView tv_char = holder.findView(R.id.tv_char);
        TextView tv_operated = holder.findView(android.R.id.title);
        TextView tv_info = holder.findView(R.id.tv_info);
        TextView tv_count = holder.findView(R.id.tv_count);
        // A null or empty note hides tv_char. Visibility is set in both branches because rows are
        // recycled.
        if (TextUtils.isEmpty(paymentRecord.getNote())) {

            tv_char.setVisibility(View.GONE);
        } else {
            tv_char.setText(paymentRecord.getNote());
            tv_char.setVisibility(View.VISIBLE);
        }

        // The user name and amount are filled into R.string.da_. The quantity gets a "+" prefix,
        // so 100 shows "+100".
        tv_info.setText(context.getString(R.string.da_, paymentRecord.getUserName(), paymentRecord.getMoney()));
        tv_count.setText("+" + paymentRecord.getQuantity());
        MethodBeat.o(76841);
        return convertView;
    }

}
