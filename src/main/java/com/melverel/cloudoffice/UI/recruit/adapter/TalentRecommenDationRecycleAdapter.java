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
 * A grid of filter tags. In single-select mode, a second tap on a selected tag clears it.
 * Otherwise, tapping a selected tag does nothing.
 */
public class TalentRecommenDationRecycleAdapter extends RecyclerView.Adapter {

    public interface ItemClickListener {
        void onItemClick(View v, int type, RecruitFilterItem item);

    }


    private List<RecruitFilterItem> items;
    private ItemClickListener listener;
    private boolean singleSelect = false;
    private RecruitFilterItem selectedItem;
    private Context context;

    public TalentRecommenDationRecycleAdapter(ItemClickListener listener) {
        MethodBeat.i(39248);
        items = new ArrayList<>();
        this.listener = listener;
        MethodBeat.o(39248);
    }

    public TalentRecommenDationRecycleAdapter(boolean singleSelect, ItemClickListener listener, Context context) {
        this(listener);
        this.singleSelect = singleSelect;
        this.context = context;
    }

    /**
     * Type 0 stands for the default tag. A non-positive type selects the tags whose type is 0, and
     * items are copied in afterwards, so the marks travel with the item objects.
     */
    public void selectByType(List<RecruitFilterItem> items, int type) {
        MethodBeat.i(39249);
        Stream.of(items)
                .filter(item -> item.getType() == (type > 0 ? type : 0))
                .findFirst()
                .ifPresent(item -> selectItem(item));

        setItems(items);
        MethodBeat.o(39249);
    }

    private void selectItem(RecruitFilterItem item) {
        MethodBeat.i(39267);
        item.setSelected(true);
        selectedItem = item;
        MethodBeat.o(39267);
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list are not seen.
     */
    public void setItems(List<RecruitFilterItem> items) {
        MethodBeat.i(39250);
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
        MethodBeat.o(39250);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(39251);
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.anp, parent, false));
        MethodBeat.o(39251);
        return holder;
    }

    public void bindHolder(ViewHolder holder, int position) {
        MethodBeat.i(39252);
        final RecruitFilterItem item = items.get(position);
        holder.tv_item.setText(item.getText());

        // A context is required here, so only the three-argument constructor is usable for
        // binding.
        holder.tv_item.setTextColor(item.isSelected() ? ThemeDrawableUtils.themePrimaryColor(context) : context.getResources().getColor(R.color.f9));
        Drawable recruFilterTagDrawableSelected = ThemeDrawableUtils.loadThemedDrawable(context, R.drawable.m7);
        holder.tv_item.setBackground(item.isSelected() ? recruFilterTagDrawableSelected : context.getResources().getDrawable(R.drawable.m6));

        // Taps within 800 ms of each other are handled once, which stops a double tap from
        // toggling a tag twice.
        RxView.clicks(holder.tv_item)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(vd -> onItemClick(item, holder, position, vd));

        MethodBeat.o(39252);
    }

    private void onItemClick(RecruitFilterItem item, ViewHolder holder, int position, Void vd) {
        MethodBeat.i(39263);
        // Any return from here must be paired with MethodBeat.o, as the early exit below shows.
        if (singleSelect && item.isSelected()) {
            item.setSelected(false);
            selectedItem = null;
        } else if (!item.isSelected()) {
            item.setSelected(true);
            selectedItem = item;
        } else {
            MethodBeat.o(39263);
            return;
        }

        // Tags of other types are cleared. Tags with the same type as the tapped one are not
        // touched.
        Stream.of(items)
                .filter(currentItem -> currentItem.getType() != item.getType())
                .forEach(currentItem -> clearSelected(currentItem));

        // The listener may be null. The position is passed as the "type" argument of onItemClick.
        Optional.ofNullable(listener)
                .ifPresent(l -> notifyListener(holder, position, item, l));

        notifyDataSetChanged();
        MethodBeat.o(39263);
    }

    private void clearSelected(RecruitFilterItem currentItem) {
        MethodBeat.i(39265);
        currentItem.setSelected(false);
        MethodBeat.o(39265);
    }

    private void notifyListener(ViewHolder holder, int position, RecruitFilterItem item, ItemClickListener l) {
        MethodBeat.i(39264);
        l.onItemClick(holder.itemView, position, item);
        MethodBeat.o(39264);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(39253);
        int size = items.size();
        MethodBeat.o(39253);
        return size;
    }

    /**
     * Clears every selection, then marks all type-0 tags. selectedItem is left null, so
     * hasSelection reports false even though the default tags show as selected.
     */
    public void resetSelection() {
        MethodBeat.i(39254);
        Stream.of(items)
                .filter((Predicate<RecruitFilterItem>) item -> item.isSelected())
                .forEach(filterItem -> filterItem.setSelected(false));

        Stream.of(items)
                .filter(item -> item.getType() == 0)
                .forEach(filterItem -> filterItem.setSelected(true));
        selectedItem = null;
        notifyDataSetChanged();
        MethodBeat.o(39254);
    }

    public boolean hasSelection() {
        MethodBeat.i(39255);
        // Also checks the item's own flag, because an item can be deselected after it was recorded
        // here.
        boolean selected = (selectedItem != null && selectedItem.isSelected());
        MethodBeat.o(39255);
        return selected;
    }

    public boolean isDefaultSelected() {
        MethodBeat.i(39256);
        boolean selecedAndDefault = (hasSelection() && selectedItem.getType() == 0);
        MethodBeat.o(39256);
        return selecedAndDefault;
    }

    public RecruitFilterItem getSelectedItem() {
        return selectedItem;
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item)
        TextView tv_item;

        public ViewHolder(View view) {
            super(view);
            MethodBeat.i(39501);
            ButterKnife.bind(this, view);
            MethodBeat.o(39501);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(39258);
        ViewHolder holder = createHolder(parent, viewType);
        MethodBeat.o(39258);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodBeat.i(39257);
        bindHolder((ViewHolder) holder, position);
        MethodBeat.o(39257);
    }
}
