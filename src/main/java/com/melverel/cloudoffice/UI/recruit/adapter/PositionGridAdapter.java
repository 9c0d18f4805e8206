package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.RecruitFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型筛选适配器
 */

public class PositionGridAdapter extends RecyclerView.Adapter<PositionGridAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, RecruitFilter filter);
    }

    private ArrayList<RecruitFilter> items;
    private Context context;
    private OnItemClickListener clickListener;

    /**
     * The list is copied. A null list throws at addAll.
     */
    public PositionGridAdapter(List<RecruitFilter> list, Context context) {
        this.items = new ArrayList<>();
        this.items.addAll(list);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_position_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        RecruitFilter filter = items.get(position);
        holder.title.setText(filter.getKeyword());
        holder.setSelectedStyle(filter.isEnabled(), context);
        holder.itemView.setOnClickListener(view -> onItemClicked(position, filter, view));
    }

    /**
     * The listener sees the filter before its enabled flag is changed. When no listener is set,
     * the click is ignored.
     */
    private void onItemClicked(int position, RecruitFilter filter, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(position, filter);
            selectItem(position);
        }
    }

    /**
     * Single choice via the enabled flag: the tapped filter becomes the only enabled one.
     */
    private void selectItem(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setEnabled(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        public ViewHolder(View v) {
            super(v);

            title = (TextView) v.findViewById(R.id.tv);
        }

        public void setSelectedStyle(boolean isSelected, Context context) {
            title.setTextColor(context.getResources().getColor(isSelected ? R.color.color_item_selected : R.color.color_item_normal));

            if (isSelected) {
                Drawable d = context.getResources().getDrawable(R.mipmap.ic_item_selected);
                // 这一步必须要做,否则不会显示.
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                title.setCompoundDrawables(d, null, null, null);
            } else {
                title.setCompoundDrawables(null, null, null, null);
            }
        }
    }
}
