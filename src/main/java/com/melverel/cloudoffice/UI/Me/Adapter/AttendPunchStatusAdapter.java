package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.AttendPunchDetailActivity;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceRecord2;
import com.melverel.cloudoffice.Util.DateTimeUtil;
import com.melverel.cloudoffice.View.MaterialRippleLayout;

import java.util.Date;
import java.util.List;

/**
 * 考勤打卡记录
 */

public class AttendPunchStatusAdapter extends BaseListAdapter<AttendanceRecord2> {

    /**
     * Punch rows are built from AttendanceRecord2. The normal colour is decided by the three tip
     * flags and by the actual time compared with the expected time.
     */
    public AttendPunchStatusAdapter(Context context, List<AttendanceRecord2> data) {
        super(context);
        MethodBeat.i(76858);
        this.addAll(data);
        MethodBeat.o(76858);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ie;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(76859);
        final AttendanceRecord2 attendanceRecord2 = getItem(position);
        MaterialRippleLayout mrlContent = holder.findView(R.id.mrl_content);
        TextView tvTitle = holder.findView(android.R.id.title);
        TextView tvTime = holder.findView(R.id.tv_time);
        ImageView ivLocation = holder.findView(R.id.iv_location);
        tvTime.setText(attendanceRecord2.getAtimeDo());

        if(attendanceRecord2.getAtype() == 1){
            tvTitle.setText(R.string.cv7);
        }else{
            tvTitle.setText(R.string.cv9);
        }

        // Both times are parsed with the same hour-minute holder, so the comparison is by clock
        // time only. For example, 08:55 against 09:00 gives a negative difference.
        Date actionTime = DateTimeUtil.parseDate(DateTimeUtil.hourMinuteFormatHolder, attendanceRecord2.getAtimeDo());
        Date recordTime = DateTimeUtil.parseDate(DateTimeUtil.hourMinuteFormatHolder, attendanceRecord2.getAtimeNormal());

        // Normal styling needs all three tips to be 0. Type 1 must also be earlier than the
        // expected time, and type 2 later. An exactly equal time fails both checks and falls to
        // the alternate style.
        if(attendanceRecord2.getIpTip() == 0
                && attendanceRecord2.getDevTip() == 0
                && attendanceRecord2.getAddressTip() == 0
                && (attendanceRecord2.getAtype() == 1 && actionTime.getTime() - recordTime.getTime() < 0
                || (attendanceRecord2.getAtype() == 2 && actionTime.getTime() - recordTime.getTime() > 0))){
            tvTitle.setTextColor(context.getResources().getColor(attendanceRecord2.getAtype() == 1 ? R.color.s6 : R.color.s7));
            ivLocation.setImageResource(attendanceRecord2.getAtype() == 1 ? R.mipmap.a1z : R.mipmap.a20);
        }else{
            tvTitle.setTextColor(context.getResources().getColor(R.color.s5));
            ivLocation.setImageResource(R.mipmap.a1y);
        }

        mrlContent.setOnClickListener(v -> onItemClick(attendanceRecord2, v));

        MethodBeat.o(76859);
        return convertView;
    }

    private void onItemClick(AttendanceRecord2 data, View view){
        MethodBeat.i(76860);
        AttendPunchDetailActivity.start(context, data.getAid());
        MethodBeat.o(76860);
    }
}
