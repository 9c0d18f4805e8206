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
        // The checked state is set before the listener is replaced. On a recycled row, the old
        // listener may still fire here and write this state onto the previous row's item.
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
