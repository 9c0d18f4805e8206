package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteRecord;
import com.melverel.cloudoffice.Util.DateFormatUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * Invite records with a date header shown only on the first record of each calendar day, so the
 * list must be sorted by time for the headers to group correctly.
 */
public class InviteRecordTimeAdapter extends InviteRecordAdapter {

    /**
     * One shared Calendar is reused for every comparison, so this is not safe to call from more
     * than one thread.
     */
    Calendar calendar;

    public InviteRecordTimeAdapter(Context context) {
        super(context);
        calendar = Calendar.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.aa1;
    }

    @Override
    public View getItemView(final int position, View view, ViewHolder holder) {

        View convertView = super.getItemView(position, view, holder);

        InviteRecord record = getItem(position);
        TextView tvTime = (TextView) holder.findView(R.id.contact_invite_record_time);

        if (isSameDayAsPrevious(position)) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            // createTime is in seconds; multiplying by 1000L turns it into milliseconds, and the
            // long factor keeps the product from overflowing int.
            tvTime.setText(DateFormatUtil.getInstance().formatTodayYesterday(new Date(record.inviteTime * 1000L)));
        }

        return convertView;
    }

    /**
     * The first row always shows its header. Dates are compared in the device's default time zone.
     */
    private boolean isSameDayAsPrevious(int position) {
        if (position == 0) {
            return false;
        }

        InviteRecord previousItemEntity = getItem(position - 1);
        InviteRecord itemEntity = getItem(position);

        calendar.setTimeInMillis(previousItemEntity.inviteTime * 1000L);
        int y1 = calendar.get(Calendar.YEAR);
        int m1 = calendar.get(Calendar.MONTH);
        int d1 = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTimeInMillis(itemEntity.inviteTime * 1000L);
        int y2 = calendar.get(Calendar.YEAR);
        int m2 = calendar.get(Calendar.MONTH);
        int d2 = calendar.get(Calendar.DAY_OF_MONTH);

        return (y1 == y2 && m1 == m2 && d1 == d2);
    }
}
