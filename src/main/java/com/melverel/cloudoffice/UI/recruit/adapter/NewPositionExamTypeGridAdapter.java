package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitCategoryList;

import java.util.ArrayList;

/**
 * 类型筛选适配器
 */

public class NewPositionExamTypeGridAdapter extends RecyclerView.Adapter<NewPositionExamTypeGridAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, RecruitCategoryList.RecruitCategory filter);
    }

    private ArrayList<RecruitCategoryList.RecruitCategory> items;
    private Context context;
    private OnItemClickListener clickListener;

    /**
     * The list is copied, so later changes to the caller's list do not show here. A null list
     * throws at addAll.
     */
    public NewPositionExamTypeGridAdapter(ArrayList<RecruitCategoryList.RecruitCategory> list, Context context) {
        this.items = new ArrayList<>();
        this.items.addAll(list);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_type_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        RecruitCategoryList.RecruitCategory category = items.get(position);
        holder.title.setText(category.getName());
        holder.setSelectedStyle(holder.title, category.isSelected(), holder.icon);
        // The position is captured at bind time. Only the full notifyDataSetChanged in selectItem
        // keeps it current, and item inserts would make it stale.
        holder.itemView.setOnClickListener(view -> onItemClicked(position, category, view));
    }

    /**
     * The listener is called before the selection changes, so isSelected still holds the old state
     * during the callback. Without a listener, clicks change nothing.
     */
    private void onItemClicked(int position, RecruitCategoryList.RecruitCategory category, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(position, category);
            selectItem(position);
        }
    }

    /**
     * Single choice: exactly one item ends up selected. For example, picking 2 in a list of 4
     * leaves only index 2 selected.
     */
    private void selectItem(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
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
        ImageView icon;

        public ViewHolder(View v) {
            super(v);

            title = (TextView) v.findViewById(R.id.tv_position);
            icon = (ImageView) v.findViewById(R.id.iv_image_select);
        }

        /**
         * Both branches set colour and visibility, so a recycled view never keeps the look of the
         * previous item.
         */
        public void setSelectedStyle(TextView textView, boolean isSelected, ImageView insight) {
            if (isSelected) {
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_item_selected));
                insight.setVisibility(View.VISIBLE);
            } else {
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_item_normal));
                insight.setVisibility(View.INVISIBLE);
            }
        }
    }
}
