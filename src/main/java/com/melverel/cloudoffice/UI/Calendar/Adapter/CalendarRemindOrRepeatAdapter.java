package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.TagInfo;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.List;

/**
 * 日历—提醒或者重复选项列表Adapter
 */
public class CalendarRemindOrRepeatAdapter<T> extends RecyclerView.Adapter<CalendarRemindOrRepeatAdapter.ViewHolder> {
    /**
     * Single-choice option list. Items must be TagInfo because of the cast in onBindViewHolder,
     * and setItems must be called before layout.
     */
    private List<T> items;
    private OnItemSelectListener listener;
    private int selectedPosition = -1;
    private Context context;

    public interface OnItemSelectListener {
        void onItemSelected(int position, TagInfo info);
    }

    public CalendarRemindOrRepeatAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void setItems(List<T> items) {
        MethodBeat.i(43757);
        this.items = items;
        notifyDataSetChanged();
        MethodBeat.o(43757);
    }

    /**
     * Although the name says position, this value is compared with each item's id and not with its
     * index. Its default of -1 matches no item unless some item has id -1.
     */
    public void setSelectedPosition(int position){
        MethodBeat.i(43758);
        selectedPosition = position;
        notifyDataSetChanged();
        MethodBeat.o(43758);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(43759);
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a8j, parent,false));
        MethodBeat.o(43759);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MethodBeat.i(43760);
        TagInfo info = (TagInfo) items.get(position);
        holder.textView.setText(info.getName());
        // 选中值与该项的 id 比较
        if (selectedPosition == info.getColorIndex().intValue()){
            holder.imageView.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(context, R.mipmap.a21));
        }else {
            holder.imageView.setImageResource(R.drawable.tc);
        }
        // A click only notifies the listener. The check mark moves only after the caller calls
        // setSelectedPosition.
        holder.layout.setOnClickListener(v -> {
            onItemClicked(position, info, v);
        });
        MethodBeat.o(43760);
    }

    private void onItemClicked(int position, TagInfo info, View v) {
        MethodBeat.i(43764);
        if (listener != null){
            listener.onItemSelected(position, info);
        }
        MethodBeat.o(43764);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(43761);
        int count = items.size();
        MethodBeat.o(43761);
        return count;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public TextView textView;
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(43703);
            layout = (LinearLayout) itemView.findViewById(R.id.layout);
            textView = (TextView) itemView.findViewById(R.id.text);
            imageView = (ImageView) itemView.findViewById(R.id.check);
            MethodBeat.o(43703);
        }
    }
}
