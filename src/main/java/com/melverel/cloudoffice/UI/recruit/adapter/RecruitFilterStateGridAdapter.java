package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusItem;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class RecruitFilterStateGridAdapter extends RecyclerView.Adapter<RecruitFilterStateGridAdapter.ViewHolder> {
    private List<StatusItem> items;
    private OnStateClickListener listener;
    private Context context;

    /**
     * Copies the given list, so clearSelection resets the flags on the shared StatusItem objects,
     * not on the caller's list itself.
     */
    public RecruitFilterStateGridAdapter(List<StatusItem> items, Context context) {
        this.items = new ArrayList<>();
        this.items.addAll(items);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.aim, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindItem(ViewHolder holder, int position) {
        final StatusItem item = items.get(position);
        holder.label.setText(item.getName());
        applyStateStyle(item.getFlag(), holder.label);
        // Nothing here changes the item's flag. The listener must update it and refresh the
        // adapter.
        holder.itemView.setOnClickListener(v -> onItemClicked(position, item, v));
    }

    private void onItemClicked(int position, StatusItem item, View v) {
        if (listener != null) {
            listener.onStateClick(position, item);
        }
    }

    /**
     * Assumes the label's background is a GradientDrawable; any other background type throws
     * ClassCastException. When not selected, the stroke and fill use the same color, so the border
     * does not show.
     */
    public void applyStateStyle(boolean selected, TextView label) {
        GradientDrawable bg = (GradientDrawable) label.getBackground();
        bg.setStroke(DisplayUtil.dp2px(context, 0.5f), selected ? ThemeDrawableUtils.themePrimaryColor(context) : context.getResources().getColor(R.color.hw));
        bg.setColor(selected ? ThemeDrawableUtils.themePrimaryColor(context) : context.getResources().getColor(R.color.hw));
        ThemeDrawableUtils.setViewBackground(label, bg);
        // selected: ug unselected: dc
        label.setTextColor(context.getResources().getColor(selected ? R.color.ug : R.color.dc));
    }

    public void setListener(OnStateClickListener listener) {
        this.listener = listener;
    }

    public void clearSelection() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setFlag(false);
        }
        notifyDataSetChanged();
    }

    /**
     * An out-of-range position returns a fresh empty StatusItem, never null.
     */
    public StatusItem getItem(int position) {
        if (items != null && position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return new StatusItem();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView label;

        public ViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.tv);
        }

    }

    public interface OnStateClickListener {
        void onStateClick(int position, StatusItem data);
    }
}
