package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.meeting.v2.PubItemAllDayView;
import com.melverel.calendar.library.meeting.v2.PubItemData;
import com.melverel.calendar.library.meeting.v2.PubItemTitleLayout;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.MeetingDay;

import java.util.ArrayList;

/**
 * Adapter for one title column per MeetingDay. Each row holds its own copy of the list, so later
 * changes to the caller's list do not show until setItems is called again.
 */
public class CalendarPubTitleAdapter extends RecyclerView.Adapter<CalendarPubTitleAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private PubItemAllDayView.OnPubItemClickListener listener;
    ArrayList<MeetingDay> items = new ArrayList<>();

    public CalendarPubTitleAdapter(Context context, PubItemAllDayView.OnPubItemClickListener listener) {
        MethodBeat.i(43677);
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        MethodBeat.o(43677);
    }

    /**
     * A null or empty argument clears the list, so the adapter then shows no rows.
     */
    public void setItems(ArrayList<MeetingDay> Items) {
        MethodBeat.i(43678);
        items.clear();
        if (Items != null && !Items.isEmpty()) {
            items.addAll(Items);
        }
        notifyDataSetChanged();
        MethodBeat.o(43678);
    }

    @Override
    public CalendarPubTitleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(43679);
        View view = inflater.inflate(R.layout.j_, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        MethodBeat.o(43679);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CalendarPubTitleAdapter.ViewHolder holder, int position) {
        MethodBeat.i(43680);
        MeetingDay item = getItem(position);
        holder.setTitle(item.getTypeInfo().getName());
        // The item count is passed as the column count so that every title layout splits its width
        // across the same number of columns as there are rows.
        holder.bindEvents(item, getItemCount());
        // The listener is set again on every bind because a recycled holder may have been bound to
        // another item before.
        holder.setPubClickListener(listener);
        MethodBeat.o(43680);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(43681);
        int size = items.size();
        MethodBeat.o(43681);
        return size;
    }

    public MeetingDay getItem(int position) {
        MethodBeat.i(43682);
        MeetingDay meetingDay = items.get(position);
        MethodBeat.o(43682);
        return meetingDay;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        PubItemTitleLayout titleLayout;
        TextView titleView;
        PubItemAllDayView allDayView;

        public ViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(43654);
            titleLayout = (PubItemTitleLayout) itemView.findViewById(R.id.pub_title_layout);
            titleView = (TextView) itemView.findViewById(R.id.title);
            allDayView = (PubItemAllDayView) itemView.findViewById(R.id.pub_title_all_day_view);
            MethodBeat.o(43654);
        }

        public void setTitle(String title) {
            MethodBeat.i(43655);
            titleView.setText(title);
            MethodBeat.o(43655);
        }

        /**
         * columnCount must match the adapter's item count, or the title columns will not line up
         * with one another.
         */
        public void bindEvents(PubItemData itemData, int columnCount) {
            MethodBeat.i(43656);
            titleLayout.setColumnCount(columnCount);
            allDayView.setEvents(itemData);
            MethodBeat.o(43656);
        }

        public void setPubClickListener(PubItemAllDayView.OnPubItemClickListener listener) {
            MethodBeat.i(43657);
            allDayView.setPubOnClickListener(listener); 
            MethodBeat.o(43657);
        }
    }
}
