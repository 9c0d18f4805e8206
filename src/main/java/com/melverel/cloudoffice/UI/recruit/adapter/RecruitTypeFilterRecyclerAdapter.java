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

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitFilterItem;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Adapter for a filter list whose items keep their own selected flag; the list is owned here and
 * replaced wholesale by setItems.
 */
public class RecruitTypeFilterRecyclerAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<RecruitFilterItem> items = new ArrayList();
    private boolean multiSelect = false;
    private OnItemActionListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MethodBeat.i(39298);
        bindItem((ViewHolder) viewHolder, i);
        MethodBeat.o(39298);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MethodBeat.i(39299);
        ViewHolder onCreateViewHolder = inflateViewHolder(viewGroup, i);
        MethodBeat.o(39299);
        return onCreateViewHolder;
    }

    public interface OnItemActionListener {
        void onItemAction(View view, int i, RecruitFilterItem recruitFilterItem, List<RecruitFilterItem> list);
    }

    public RecruitTypeFilterRecyclerAdapter(OnItemActionListener onItemActionListener) {
        MethodBeat.i(39288);
        this.listener = onItemActionListener;
        MethodBeat.o(39288);
    }

    /**
     * The one-argument constructor leaves context null, and bindItem reads context for colors and
     * drawables, so only this constructor supports binding.
     */
    public RecruitTypeFilterRecyclerAdapter(boolean multiSelect, OnItemActionListener onItemActionListener, Context context) {
        this(onItemActionListener);
        this.multiSelect = multiSelect;
        this.context = context;
    }

    /**
     * The list argument and any value of i other than 1 are not used to locate the item; i equal
     * to 1 selects, anything else deselects. Out-of-range positions are ignored and no redraw is
     * requested.
     */
    public void updateItemState(List<RecruitFilterItem> list, int i, int position) {
        MethodBeat.i(39289);
        if (this.items != null && this.items.size() > 0 && position < this.items.size()) {
            this.items.get(position).setSelected(i == 1);
        }
        MethodBeat.o(39289);
    }

    /**
     * Copies the given list into the existing one, so later changes to the caller's list are not
     * seen; a null list throws.
     */
    public void setItems(List<RecruitFilterItem> list) {
        MethodBeat.i(39290);
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
        MethodBeat.o(39290);
    }

    public void refresh() {
        MethodBeat.i(39291);
        notifyDataSetChanged();
        MethodBeat.o(39291);
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        MethodBeat.i(39292);
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.anp, viewGroup, false));
        MethodBeat.o(39292);
        return viewHolder;
    }

    /**
     * The listener is attached on every bind, so a recycled view gets a fresh subscription for its
     * new position.
     */
    public void bindItem(ViewHolder viewHolder, int i) {
        MethodBeat.i(39293);
        RecruitFilterItem recruitFilterItem = this.items.get(i);
        viewHolder.tv_item.setText(recruitFilterItem.getName());
        viewHolder.tv_item.setTextColor(recruitFilterItem.isSelected() ? ThemeDrawableUtils.themePrimaryColor(this.context) : this.context.getResources().getColor(R.color.f9));
        Drawable loadThemedDrawable = ThemeDrawableUtils.loadThemedDrawable(this.context, R.drawable.m7);
        viewHolder.tv_item.setBackground(!recruitFilterItem.isSelected() ? this.context.getResources().getDrawable(R.drawable.m6) : loadThemedDrawable);
        // repeated taps within 800 ms are ignored
        RxView.clicks(viewHolder.tv_item).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(click -> {
            onItemClicked(recruitFilterItem, viewHolder, i, click);
        });
        MethodBeat.o(39293);
    }

    /**
     * In single-select mode tapping another item selects it without clearing the previous one; the
     * listener receives the whole list to decide what else to change.
     */
    private void onItemClicked(RecruitFilterItem recruitFilterItem, ViewHolder viewHolder, int i, Void click) {
        MethodBeat.i(39302);
        // in multi-select mode a selected item is toggled off; otherwise a selected item ignores the tap
        if (this.multiSelect && recruitFilterItem.isSelected()) {
            recruitFilterItem.setSelected(false);
        } else if (recruitFilterItem.isSelected()) {
            MethodBeat.o(39302);
            return;
        } else {
            recruitFilterItem.setSelected(true);
        }
        // The listener is wrapped so a null listener skips notification while the selection change
        // and redraw still happen.
        Optional.ofNullable(this.listener).ifPresent(onItemActionListener -> {
            notifyListener(viewHolder, i, recruitFilterItem, onItemActionListener);
        });
        notifyDataSetChanged();
        MethodBeat.o(39302);
    }

    private void notifyListener(ViewHolder viewHolder, int i, RecruitFilterItem recruitFilterItem, OnItemActionListener onItemActionListener) {
        MethodBeat.i(39303);
        onItemActionListener.onItemAction(viewHolder.itemView, i, recruitFilterItem, this.items);
        MethodBeat.o(39303);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(39294);
        int size = this.items.size();
        MethodBeat.o(39294);
        return size;
    }

    private static void deselect(RecruitFilterItem recruitFilterItem) {
        MethodBeat.i(39300);
        recruitFilterItem.setSelected(false);
        MethodBeat.o(39300);
    }

    private static boolean isItemSelected(RecruitFilterItem recruitFilterItem) {
        MethodBeat.i(39301);
        boolean isSelected = recruitFilterItem.isSelected();
        MethodBeat.o(39301);
        return isSelected;
    }

    /**
     * Only items already selected are touched, then one full redraw covers them all.
     */
    public void clearSelection() {
        MethodBeat.i(39295);
        Stream.of(this.items).filter((Predicate<RecruitFilterItem>) recruitFilterItem -> {
            return isItemSelected(recruitFilterItem);
        }).forEach(recruitFilterItem -> {
            deselect(recruitFilterItem);
        });
        notifyDataSetChanged();
        MethodBeat.o(39295);
    }

    /**
     * Returns the live internal list, not a copy, so callers' edits change what the adapter shows.
     */
    public List<RecruitFilterItem> getItems() {
        MethodBeat.i(39296);
        List<RecruitFilterItem> list = this.items == null ? new ArrayList<>() : this.items;
        MethodBeat.o(39296);
        return list;
    }

    /**
     * Out-of-range or empty cases return false instead of throwing.
     */
    public boolean isSelected(int i) {
        MethodBeat.i(39297);
        if (this.items == null || this.items.size() <= 0 || i >= this.items.size()) {
            MethodBeat.o(39297);
            return false;
        }
        boolean isSelected = this.items.get(i).isSelected();
        MethodBeat.o(39297);
        return isSelected;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView tv_item;

        public ViewHolder(View view) {
            super(view);
            MethodBeat.i(39418);
            ButterKnife.bind(this, view);
            MethodBeat.o(39418);
        }
    }
}
