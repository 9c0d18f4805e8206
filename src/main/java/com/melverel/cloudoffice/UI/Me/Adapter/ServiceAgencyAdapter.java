package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.ServiceRecord;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.List;

/**
 * 我的服务代办适配器
 */

public class ServiceAgencyAdapter extends BaseListAdapter<ServiceRecord> {

    /**
     * Service records, each with date parts, time range and agency, plus a call icon.
     */
    public ServiceAgencyAdapter(Context context, List<ServiceRecord> serviceRecords) {
        super(context);
        MethodBeat.i(76879);
        this.addAll(serviceRecords);
        MethodBeat.o(76879);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aae;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(76880);
        TextView tvYear = holder.findView(R.id.tv_year);
        TextView tvMonthDay = holder.findView(R.id.tv_month);
        TextView tvInfo = holder.findView(R.id.tv_info);
        TextView tvServiceTime = holder.findView(R.id.tv_service_time);
        TextView tvAgencyName = holder.findView(R.id.tv_agency_name);
        ImageView ivCall = holder.findView(R.id.iv_call);

        final ServiceRecord serviceRecord = getItem(position);

        tvYear.setText(serviceRecord.getYear());
        tvMonthDay.setText(serviceRecord.getMonthDay());
        tvInfo.setText(serviceRecord.getTitle());
        tvServiceTime.setText(serviceRecord.formatRange(context));
        tvAgencyName.setText(serviceRecord.getProxy());
        // The call icon is hidden when there is no phone number, so a tap never dials an empty
        // number.
        ivCall.setVisibility(TextUtils.isEmpty(serviceRecord.getTel()) ? View.GONE : View.VISIBLE);

        ivCall.setOnClickListener(v -> onCallClick(serviceRecord, v));
        MethodBeat.o(76880);
        return convertView;
    }

    private void onCallClick(ServiceRecord serviceRecord, View view) {
        MethodBeat.i(76881);
        DisplayUtil.callPhone(context, serviceRecord.getTel());
        MethodBeat.o(76881);
    }


}
