package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CalendarEventList;
import com.melverel.cloudoffice.Util.DateFormatUtil;

/**
 * Each row shows the event content, the subject, and a relative add time.
 */
public class RecruitRecordAdapter extends BaseListAdapter<CalendarEventList.CalendarEvent> {

    public RecruitRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int i, View view, ViewHolder viewHolder) {
        MethodBeat.i(39348);
        CalendarEventList.CalendarEvent calendarEvent = items.get(i);
        TextView title = (TextView)viewHolder.findView(R.id.title);
        TextView author = (TextView)viewHolder.findView(R.id.author);
        TextView time = (TextView)viewHolder.findView(R.id.time);
        title.setText(calendarEvent.getContent());
        author.setText(calendarEvent.getSubject());

        // Add time is in seconds and is widened to long before the multiply. For example,
        // 1500000000 becomes 1500000000000 ms with no int overflow.
        long millis = calendarEvent.getAddTime() * 1000L;
        time.setText(DateFormatUtil.getInstance().formatRelativeTime(millis));
        MethodBeat.o(39348);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.jc;
    }
}
