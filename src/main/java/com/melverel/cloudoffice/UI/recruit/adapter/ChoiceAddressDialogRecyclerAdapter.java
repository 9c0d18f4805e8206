package com.melverel.cloudoffice.UI.recruit.adapter;

import com.jakewharton.rxbinding.view.RxView;

import com.annimon.stream.Optional;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidwheelview.dusunboy.github.com.library.c.RegionModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 省市选择RecyclerView的适配器
 */

public class ChoiceAddressDialogRecyclerAdapter extends RecyclerView.Adapter<ChoiceAddressDialogRecyclerAdapter.ViewHolder> {

    /**
     * Passes the raw item; callers cast it to the concrete province or city type.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, RegionModel item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address_name)
        TextView tv_address_name;
        @BindView(R.id.iv_selected)
        ImageView iv_selected;

        public ViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(39551);
            ButterKnife.bind(this, itemView);
            //增加选中效果
            iv_selected.setImageDrawable(ThemeDrawableUtils.loadThemedDrawableById(itemView.getContext(), R.mipmap.n2));
            MethodBeat.o(39551);
        }
    }

    /**
     * Owned by the adapter; setItems copies into this list, so later changes to the caller's list
     * are not seen.
     */
    private List<RegionModel> items;
    private OnItemClickListener listener;
    //选中的地址
    private RegionModel selectedItem;

    public ChoiceAddressDialogRecyclerAdapter() {
        super();
        MethodBeat.i(39487);

        items = new ArrayList<>();
        MethodBeat.o(39487);
    }

    public void setSelectedItem(RegionModel selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setItems(List<RegionModel> items) {
        MethodBeat.i(39488);
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
        MethodBeat.o(39488);
    }

    @Override
    public ChoiceAddressDialogRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(39489);
        ChoiceAddressDialogRecyclerAdapter.ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.aj7, parent, false));
        MethodBeat.o(39489);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChoiceAddressDialogRecyclerAdapter.ViewHolder holder, int position) {
        MethodBeat.i(39490);
        final RegionModel address = items.get(position);
        holder.tv_address_name.setText(address.getName());

        // The colour and tick are set only when a selection exists. With no selection, a recycled
        // row can keep the highlight from its previous item.
        Optional.ofNullable(selectedItem)
                .ifPresent(selected -> {
                    MethodBeat.i(39496);
                    holder.tv_address_name.setTextColor(selectedItem.getId().equals(address.getId()) ? ThemeDrawableUtils.themePrimaryColor(holder.itemView.getContext()) : holder.itemView.getContext().getResources().getColor(R.color.dc));
                    holder.iv_selected.setVisibility(selectedItem.getId().equals(address.getId()) ? View.VISIBLE : View.GONE);
                    MethodBeat.o(39496);
                });

        // Clicks are throttled to one per 800 ms, so a double tap cannot fire the listener twice.
        RxView.clicks(holder.itemView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    MethodBeat.i(39494);
                    // Without a listener the tap changes nothing, and the selection is not updated
                    // either.
                    Optional.ofNullable(listener)
                            .ifPresent(l -> {
                                MethodBeat.i(39495);
                                // The selection is updated before the callback runs, then every
                                // row is rebound so the old highlight moves to the new row.
                                selectedItem = address;
                                l.onItemClick(holder.itemView, position, address);
                                notifyDataSetChanged();
                                MethodBeat.o(39495);
                            });
                    MethodBeat.o(39494);
                });
        MethodBeat.o(39490);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(39491);
        int size = items.size();
        MethodBeat.o(39491);
        return size;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void clearOnItemClickListener() {
        this.listener = null;
    }
}
