package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.meeting.v2.PubDisplayConfig;
import com.melverel.calendar.library.meeting.v2.PubItemData;
import com.melverel.calendar.library.meeting.v2.PubItemView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.MeetingDay;

import java.util.ArrayList;

public class CalendarPubContentAdapter extends RecyclerView.Adapter<CalendarPubContentAdapter.ViewHolder> {

    LayoutInflater inflater;
    PubItemView.PubClickListener clickListener;
    /**
     * Starts from a default config; setData copies the values in instead of keeping the caller's
     * object.
     */
    PubDisplayConfig displayConfig = new PubDisplayConfig(0.0F);
    ArrayList<MeetingDay> items = new ArrayList<>();

    public CalendarPubContentAdapter(Context context, PubItemView.PubClickListener listener) {
        MethodBeat.i(43808);

        inflater = LayoutInflater.from(context);
        this.clickListener = listener;

        MethodBeat.o(43808);
    }

    public void setData(PubDisplayConfig config, ArrayList<MeetingDay> items) {
        MethodBeat.i(43809);
        this.displayConfig.copyFrom(config);
        this.items.clear();
        // A null or empty list leaves the adapter empty.
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
        MethodBeat.o(43809);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(43810);
        View item = inflater.inflate(R.layout.j9, parent, false);
        ViewHolder holder = new ViewHolder(item);
        MethodBeat.o(43810);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MethodBeat.i(43811);
        // The total count is passed with each item so the item view can lay itself out relative to
        // the whole list.
        holder.bind(getItem(position), displayConfig, getItemCount());
        // The listener is set again on each bind because holders are recycled.
        holder.setClickListener(this.clickListener);
        MethodBeat.o(43811);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(43812);
        int size = items.size();
        MethodBeat.o(43812);
        return size;
    }

    public MeetingDay getItem(int position) {
        MethodBeat.i(43813);
        MeetingDay day = this.items.get(position);
        MethodBeat.o(43813);
        return day;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        PubItemView pubItemView;

        public ViewHolder(View itemView) {
            super(itemView);

            MethodBeat.i(43729);
            pubItemView = itemView.findViewById(R.id.pub_item_view);

            MethodBeat.o(43729);
        }

        public void bind(PubItemData data, PubDisplayConfig config, int itemCount) {
            MethodBeat.i(43730);
            this.pubItemView.bindData(data, config, itemCount);
            MethodBeat.o(43730);
        }

        public void setClickListener(PubItemView.PubClickListener clickListener) {
            MethodBeat.i(43731);
            pubItemView.setPubOnClickListener(clickListener);
            MethodBeat.o(43731);
        }
    }
}
