/*
 * Binds feedback type items to chip views and keeps exactly one selected position. setItems
 * replaces the data and moves the selection back to the first chip. A tap moves the selection,
 * redraws every row and reports the new index to the listener. The selected chip gets white text
 * on a rounded theme-colored background; the others get dark text on light gray.
 */
package com.melverel.cloudoffice.UI.News.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Widget.CommonTypeViewHolder;
import com.melverel.cloudoffice.UI.News.model.NewsTypeResult;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback type chips of the news feedback screen; one type is selected at a time (the first
 * one until the user taps another) and drawn highlighted.
 */
public class NewFeedBackAdapter extends RecyclerView.Adapter<NewFeedBackAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<NewsTypeResult.TypeItem> items = new ArrayList<>();
    /**
     * Index into items; it is 0 even for an empty list, where no row matches it.
     */
    private int selectedPosition = 0;
    private OnItemSelectedListener listener;

    public NewFeedBackAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored; a new list resets the selection to its first item.
     */
    public void setItems(List<NewsTypeResult.TypeItem> list) {
        if (list != null) {
            items.clear();
            items.addAll(list);
            selectedPosition = 0;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same view type, 0, is used for every row.
        return new ViewHolder(inflater.inflate(R.layout.adh, parent, false), 0);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewsTypeResult.TypeItem item = items.get(position);
        holder.textView.setText(item.getValue());
        boolean selected = position == selectedPosition;
        holder.textView.setSelected(selected);
        if (selected) {
            holder.textView.setTextColor(Color.WHITE);
            ThemeDrawableUtils.setViewBackground(holder.textView,
                    ThemeDrawableUtils.createRoundedDrawable(context,
                            ThemeDrawableUtils.themePrimaryColor(context), 4, 0, 0));
        } else {
            holder.textView.setTextColor(Color.parseColor("#1A2535"));
            ThemeDrawableUtils.setViewBackground(holder.textView,
                    ThemeDrawableUtils.createRoundedDrawable(context, Color.parseColor("#f5f5f5"), 4, 0, 0));
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not at bind time, so it stays correct
            // after the list shifts. A NO_POSITION value during a pending layout ignores the tap.
            int current = holder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = current;
            // The whole list is redrawn because both the old and the new selected chip change how
            // they look.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemSelected(current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends CommonTypeViewHolder {
        public ViewHolder(View view, int viewType) {
            super(view, viewType);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
