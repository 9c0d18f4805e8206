package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.RemindChoice;

/**
 * Description: 用于显示固定提醒,可删除
 */
public class DateDeleteAdapter extends BaseListAdapter<Long> {

    DeleteListener deleteListener;

    public interface DeleteListener {
        void onDeleteClick(long date);
    }
    
    public DateDeleteAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a4p;
    }

    public void setDeleteListener(DeleteListener l) {
        this.deleteListener = l;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(43700);
        long date = getItem(position);
        TextView titleView = holder.findView(R.id.title);
        ImageView iconView = holder.findView(R.id.icon);
        titleView.setText(RemindChoice.formatLabel(date));
        iconView.setImageResource(R.mipmap.g1);
        // The listener is replaced on each bind, so a recycled row always reports the date it
        // currently shows.
        iconView.setOnClickListener(v -> onDeleteIconClick(date, v));
        MethodBeat.o(43700);
        return convertView;
    }
    private void onDeleteIconClick(long date, View v) {
        MethodBeat.i(43701);
        if (deleteListener != null) {
            // The adapter does not remove the item itself; the listener has to update the list.
            deleteListener.onDeleteClick(date);
        }
        MethodBeat.o(43701);
    }

}
