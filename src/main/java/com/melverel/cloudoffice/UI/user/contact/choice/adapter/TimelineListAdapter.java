package com.melverel.cloudoffice.UI.user.contact.choice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactLog;
import com.melverel.cloudoffice.Util.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * Contact log list grouped under date headers; items must already be ordered so equal formatted
 * times are adjacent.
 */
public class TimelineListAdapter extends BaseListAdapter<ContactLog> {

    public TimelineListAdapter(Context context, List<ContactLog> data) {
        super(context);
        MethodBeat.i(64206);
        addAll(data);
        MethodBeat.o(64206);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(64207);
        final ContactLog contactLog = getItem(position);
        TextView tvFirstCharHint = (TextView) holder.findView(R.id.tv_first_char_hint);
        TextView tvTitle = (TextView) holder.findView(R.id.tv_title);
        TextView tvTime = (TextView) holder.findView(R.id.tv_time);
        TextView tvInfo = (TextView) holder.findView(R.id.tv_info);
        View divider = holder.findView(R.id.divider);

        tvTitle.setText(contactLog.getTitle());
        tvTime.setText(DateUtils.formatDate(new Date(contactLog.getTime()), "HH:mm"));
        tvInfo.setText(contactLog.getRemark());

        String prevChar = null;
        if (position > 0) {
            prevChar = getItem(position - 1).getFormattedTime();
        }

        // Reset first because recycled rows may still show a header.
        tvFirstCharHint.setVisibility(View.GONE);
        if (position == 0) {
            tvFirstCharHint.setText(contactLog.getFormattedTime());
            tvFirstCharHint.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(prevChar)
                && !prevChar.equals(contactLog.getFormattedTime())) {
            tvFirstCharHint.setText(contactLog.getFormattedTime());
            tvFirstCharHint.setVisibility(View.VISIBLE);
        }

        updateDivider(position, divider);
        MethodBeat.o(64207);

        // Returns the given convertView; the holder's views belong to it.
        return convertView;
    }

    private void updateDivider(int position, View divider) {
        MethodBeat.i(64208);
        // The divider shows only between two rows under the same header, and never after the last
        // row.
        if (position < getCount() - 1) {
            ContactLog item = getItem(position);
            ContactLog nextItem = getItem(position + 1);
            if (item.getFormattedTime().equals(nextItem.getFormattedTime())) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
        } else {
            divider.setVisibility(View.GONE);
        }
        MethodBeat.o(64208);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ag9;
    }
}
