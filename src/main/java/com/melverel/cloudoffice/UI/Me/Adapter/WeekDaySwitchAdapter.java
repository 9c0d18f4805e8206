package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.location.CheckableItem;
import com.melverel.cloudoffice.View.material.SwitchButton;

/**
 * One row per weekday, with a switch that writes straight back into its CheckableItem.
 */
public class WeekDaySwitchAdapter extends BaseListAdapter<CheckableItem> {

    public WeekDaySwitchAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.io;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(76852);
        final CheckableItem item = getItem(position);

        TextView textView = holder.findView(R.id.tv_week_day);
        SwitchButton switchButton = holder.findView(R.id.attendance_state_switch);
        // The old listener is detached before the checked state is set, so a recycled row
        // does not write this state onto the previous row's item.
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setChecked(item.isChecked());
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MethodBeat.i(76836);
                item.setChecked(isChecked);
                MethodBeat.o(76836);
            }
        });

        textView.setText(context.getString(R.string.dft, item.getName()));

        MethodBeat.o(76852);
        return convertView;
    }
}
