package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.TagInfo;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag list adapter. T is cast to TagInfo when bound and when read, so every item must be a TagInfo
 * or those casts throw ClassCastException.
 */
public class CalendarRecyclerViewAdapter<T> extends RecyclerView.Adapter<CalendarRecyclerViewAdapter.BodyViewHolder> {
    private List<T> items;
    private Context context;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(TagInfo info);
    }

    public CalendarRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference and not copied. It must be set before the RecyclerView lays
     * out, because getItemCount reads it without a null check.
     */
    public void setItems(List<T> items) {
        MethodBeat.i(43841);
        this.items = items;
        notifyDataSetChanged();
        MethodBeat.o(43841);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BodyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(43842);
        // A null parent means the layout params of the item root are not applied when it is
        // inflated.
        BodyViewHolder viewHolder = new BodyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a8l, null));
        MethodBeat.o(43842);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BodyViewHolder holder, int position) {
        MethodBeat.i(43843);
        TagInfo info = (TagInfo)items.get(position);
        holder.textView.setText(info.getName());
        if (info.isSelected()){
            holder.textView.setBackgroundColor(ThemeDrawableUtils.themePrimaryColor(context));
            holder.textView.setTextColor(context.getResources().getColor(R.color.ug));
        }else {
            holder.textView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            holder.textView.setTextColor(context.getResources().getColor(R.color.nk));
        }
        // The lambda captures the position at bind time. This stays correct only while items are
        // not inserted or removed without a full rebind.
        holder.textView.setOnClickListener(v -> {
            toggleItem(info, position, v);
        });
        MethodBeat.o(43843);
    }

    /**
     * Flips the selection of one tag and reports it to the listener. Deselecting is refused when
     * this tag is the only selected one, and in that case the listener is not called.
     */
    private void toggleItem(TagInfo info, int position, View v) {
        MethodBeat.i(43848);
        // 至少保留一个选中项
        if (info.isSelected()){
            if (getSelectedIds().size() == 1){
                MethodBeat.o(43848);
                return;
            }
        }
        info.setSelected(!info.isSelected());
        notifyItemChanged(position);
        if (listener != null){
            listener.onItemClick(info);
        }
        MethodBeat.o(43848);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(43844);
        int size = items.size();
        MethodBeat.o(43844);
        return  size;
    }

    /**
     * Returns the ids of the selected tags in list order. By the rule in toggleItem this holds at
     * least one id once any tag has been selected.
     */
    public List<Integer> getSelectedIds(){
        MethodBeat.i(43845);
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            TagInfo info = (TagInfo) items.get(i);
            if (info.isSelected()){
                list.add(info.getColorIndex());
            }
        }
        MethodBeat.o(43845);
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public static class BodyViewHolder extends RecyclerView.ViewHolder{
        public TextView textView;
        public BodyViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(43712);
            textView = (TextView) itemView.findViewById(R.id.item_tv);
            MethodBeat.o(43712);
        }
    }
}
