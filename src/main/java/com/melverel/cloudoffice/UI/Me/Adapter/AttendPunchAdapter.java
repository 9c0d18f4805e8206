package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.AttendPunchDetailActivity;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceRecord;
import com.melverel.cloudoffice.View.MaterialRippleLayout;

import java.util.List;

/**
 * 考勤信息Adapter
 */

public class AttendPunchAdapter extends BaseListAdapter<AttendanceRecord>{

    /**
     * Every record in the list is shown as one punch row. Tapping a row opens its detail screen by
     * action id.
     */
    public AttendPunchAdapter(Context context, List<AttendanceRecord> data) {
        super(context);
        MethodBeat.i(76861);
        this.addAll(data);
        MethodBeat.o(76861);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ic;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(76862);
        final AttendanceRecord attendanceRecord = getItem(position);
        MaterialRippleLayout mrlContent = holder.findView(R.id.mrl_content);
        TextView tvTitle = holder.findView(android.R.id.title);
        TextView tvTime = holder.findView(R.id.tv_time);
        ImageView ivLocation = holder.findView(R.id.iv_location);
        // The row view is reused, so every branch below sets both the text colour and the icon.
        // Otherwise a recycled row would keep the previous record's look.
        tvTime.setText(attendanceRecord.getActionTime());

        // Action type 1 gets its own label. Every other type shares the second label.
        if(attendanceRecord.getActionType() == 1){
            tvTitle.setText(R.string.cv7);
        }else{
            tvTitle.setText(R.string.cv9);
        }

        // An action tip of 0 takes the normal colour and icon for the action type. Any non-zero
        // tip shows the shared alternate colour and icon.
        if(attendanceRecord.getActionTip() == 0){
            tvTitle.setTextColor(context.getResources().getColor(attendanceRecord.getActionType() == 1 ? R.color.s6 : R.color.s7));
            ivLocation.setImageResource(attendanceRecord.getActionType() == 1 ? R.mipmap.a1z : R.mipmap.a20);
        }else{
            tvTitle.setTextColor(context.getResources().getColor(R.color.s5));
            ivLocation.setImageResource(R.mipmap.a1y);
        }
        mrlContent.setOnClickListener(v -> onItemClick(attendanceRecord, v));
        MethodBeat.o(76862);
        return convertView;
    }

    private void onItemClick(AttendanceRecord data, View view){
        MethodBeat.i(76863);
        AttendPunchDetailActivity.start(context, data.getActionId());
        MethodBeat.o(76863);
    }


}
