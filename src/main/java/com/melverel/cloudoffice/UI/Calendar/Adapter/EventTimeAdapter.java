package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent2;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Description:日程列表adapter
 */
public class EventTimeAdapter extends BaseListAdapter<CalendarEvent2> {

    /**
     * Day the list is shown for; it decides whether rows show times only or full dates.
     */
    private CalendarDay selectedDay;
    /**
     * Shared Calendar reused for every row to convert millis to Date; this, like the static
     * formatters, assumes binding happens on one thread, since neither is thread-safe.
     */
    private Calendar calendar;

    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public EventTimeAdapter(Context context, CalendarDay day) {
        super(context);
        MethodBeat.i(43633);
        selectedDay = day;
        calendar = Calendar.getInstance();
        MethodBeat.o(43633);
    }


    @Override
    public int getLayoutId() {
        return R.layout.a87;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(43634);
        TextView titleView = holder.findView(R.id.title);
        TextView timeView = holder.findView(R.id.time);
        View colorView = holder.findView(R.id.color_mark);
        CalendarEvent2 item = getItem(position);
        colorView.setBackgroundColor(getEventColor(item));
        titleView.setText(item.getCategory());
        timeView.setText(formatTimeRange(selectedDay,item));
        MethodBeat.o(43634);
        return convertView;
    }

    /**
     * Events starting and ending on the selected day show "HH:mm ~ HH:mm", or the all-day string
     * when they span 00:00 to 23:59; others show full date-times.
     */
    private String formatTimeRange(CalendarDay selectedDay, CalendarEvent2 item) {
        MethodBeat.i(43635);
        String txt;
        boolean startOnDay = selectedDay.equals(item.getStartDate());
        boolean endOnDay = selectedDay.equals(item.getEndDate());
        if (startOnDay && endOnDay) {
            calendar.setTimeInMillis(item.getStartTime());
            String sTime = timeFormat.format(calendar.getTime());
            calendar.setTimeInMillis(item.getEndTime());
            String eTime = timeFormat.format(calendar.getTime());
            if ("00:00".equals(sTime) && "23:59".equals(eTime)) {
                txt = context.getString(R.string.a39);
            } else {
                txt = sTime + " ~ " + eTime;
            }
        } else {
            calendar.setTimeInMillis(item.getStartTime());
            String sDate = dateTimeFormat.format(calendar.getTime());
            calendar.setTimeInMillis(item.getEndTime());
            String eDate = dateTimeFormat.format(calendar.getTime());

            // 起止都在所选年份内时去掉年份前缀
            String selectDate = selectedDay.getYear() + "";
            // The year is stripped only when both ends fall in the selected year, e.g. "2024-03-01
            // 09:00" becomes "03-01 09:00" for a selected 2024.
            if (sDate.startsWith(selectDate) && eDate.startsWith(selectDate)) {
                sDate = sDate.replace(selectDate + "-", "");
                eDate = eDate.replace(selectDate + "-", "");
            }

            txt = sDate + " ~ " + eDate;
        }
        MethodBeat.o(43635);
        return txt;
    }

    private int getEventColor(CalendarEvent2 item) {
        MethodBeat.i(43636);
        // Expired items and status 3 are grey, status 1 red, everything else green; expiry takes
        // priority over status.
        if (item.isExpired() || item.getStatus() == 3) {
            MethodBeat.o(43636);
            return 0xffaab2bd;
        } else if (item.getStatus() == 1) {
            MethodBeat.o(43636);
            return 0xffed5565;
        } else {
            MethodBeat.o(43636);
            return 0xff00c853;
        }
    }

}
