package com.melverel.cloudoffice.UI.recruit.adapter;

import com.jakewharton.rxbinding.view.RxView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitFilterItem;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 筛选项列表 Adapter
 */
public class RecruitFilterRecyclerAdapter extends RecyclerView.Adapter<RecruitFilterRecyclerAdapter.ViewHolder> {
    private RecruitFilterItem selectedItem;
    private static final int DEFAULT_SELECT_POSITION = 0;
    private boolean allowDeselect = false;
    private OnItemClickListener listener;
    private List<RecruitFilterItem> items = new ArrayList<>();
    private Context context;

    public RecruitFilterRecyclerAdapter(OnItemClickListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }


    /**
     * Marks the first item whose state equals flag as checked and remembers it, then replaces the
     * list. A flag of zero or below matches state 0. If nothing matches, selectedItem keeps its
     * earlier value.
     */
    public void applyFilter(List<RecruitFilterItem> data, int flag) {
        // select the first item whose state matches flag
        Stream.of(data).filter((Predicate<RecruitFilterItem>) filter -> matchesState(flag, filter)).findFirst().ifPresent(selectedItem -> {
            markSelected(selectedItem);
        });

        setItems(data);
    }

    /**
     * Negative flags fold to 0, so for example -1 selects the same item as 0.
     */
    private static boolean matchesState(int flag, RecruitFilterItem filter) {
        if (flag <= 0) {
            flag = 0;
        }
        return filter.getState() == flag;
    }

    /**
     * Only sets this item's checked flag. Other items that are already checked stay checked.
     */
    private void markSelected(RecruitFilterItem selectedItem) {
        selectedItem.setChecked(true);
        this.selectedItem = selectedItem;
    }

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list do
     * not reach the adapter.
     */
    public void setItems(List<RecruitFilterItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecruitFilterRecyclerAdapter.ViewHolder holder, int position) {
        bindItem(holder, position);
    }


    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.anp, parent, false));
    }


    /**
     * The checked flag alone picks the theme color and themed background. Otherwise the fixed
     * color and the unchecked drawable are used.
     */
    public void bindItem(ViewHolder holder, final int position) {

        final RecruitFilterItem item = items.get(position);
        holder.tv_item.setText(item.getName());
        holder.tv_item.setTextColor(item.isChecked() ? ThemeDrawableUtils.themePrimaryColor(context) : context.getResources().getColor(R.color.f9));
        Drawable checkedBg = ThemeDrawableUtils.loadThemedDrawable(context, R.drawable.m7);
        holder.tv_item.setBackground(item.isChecked() ? checkedBg : context.getResources().getDrawable(R.drawable.m6));

        // Clicks are throttled to one per 800 ms, so a quick double tap cannot toggle the item
        // twice.
        RxView.clicks(holder.tv_item).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            onItemClicked(item, holder, position, aVoid);
        });


    }

    /**
     * A click on a checked item is ignored unless allowDeselect is set, in which case the item is
     * unchecked. A click on an unchecked item checks it. Either way, items with a different state
     * are then unchecked and the listener is told.
     */
    private void onItemClicked(RecruitFilterItem item, ViewHolder holder, int position, Void aVoid) {
        if (allowDeselect && item.isChecked()) {
            item.setChecked(false);
            selectedItem = null;
        } else if (item.isChecked()) {
            return;
        } else {
            item.setChecked(true);
            selectedItem = item;
        }

        // uncheck all other items, then notify the listener if one is set
        Stream.of(items).filter((Predicate<RecruitFilterItem>) other -> differsFrom(item, other)).forEach(other -> {
            deselectItem(other);
        });

        Optional.ofNullable(listener).ifPresent(l -> {
            notifyItemClick(holder, position, item, l);
        });

        notifyDataSetChanged();
    }

    /**
     * Two items count as the same by state, not by identity.
     */
    private static boolean differsFrom(RecruitFilterItem item, RecruitFilterItem other) {
        return other.getState() != item.getState();
    }

    private static void deselectItem(RecruitFilterItem item) {
        item.setChecked(false);
    }


    private static void notifyItemClick(ViewHolder holder, int position, RecruitFilterItem item, OnItemClickListener l) {
        l.onItemClick(holder.itemView, position, item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only the first checked item is unchecked. Any later checked items keep their flag.
     */
    public void clearSelection() {
        // uncheck the first checked item, then check the first item with the default state
        Stream.of(items).filter((Predicate<RecruitFilterItem>) RecruitFilterRecyclerAdapter::isChecked).findFirst().ifPresent(RecruitFilterRecyclerAdapter::uncheckItem);
        // The first item with state 0 is checked but not stored in selectedItem, so hasSelection()
        // stays false afterwards.
        Stream.of(items).filter((Predicate<RecruitFilterItem>) RecruitFilterRecyclerAdapter::isUnset).findFirst().ifPresent(RecruitFilterRecyclerAdapter::checkItem);
        selectedItem = null;
        notifyDataSetChanged();
    }

    private static boolean isUnset(RecruitFilterItem item) {
        return item.getState() == DEFAULT_SELECT_POSITION;
    }

    private static void checkItem(RecruitFilterItem filter) {
        filter.setChecked(true);
    }

    private static boolean isChecked(RecruitFilterItem item) {
        return item.isChecked();
    }

    private static void uncheckItem(RecruitFilterItem item) {
        item.setChecked(false);
    }

    public RecruitFilterItem getSelectedItem() {
        return selectedItem;
    }

    /**
     * Also false when the stored item was later unchecked by a click on another item or by
     * clearSelection.
     */
    public boolean hasSelection() {
        return selectedItem != null && selectedItem.isChecked();
    }

    public boolean isDefaultSelected() {
        return hasSelection() && selectedItem.getState() == DEFAULT_SELECT_POSITION;
    }

    /**
     * True when the "unlimited" item, the one with the default state, is the selection.
     */
    public boolean isUnlimitedSelected() {
        return isDefaultSelected();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item)
        TextView tv_item;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, RecruitFilterItem data);
    }
}
