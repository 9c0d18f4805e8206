package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.model.ContactPinyinInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Pinyin index chips where at most one is flagged as set. Clicks are throttled, and the listener
 * is notified on a change.
 */
public class PinyinItemAdapter extends RecyclerView.Adapter {

    private List<ContactPinyinInfo> items;

    /**
     * This is set only from outside; clicks never update it. The listener therefore gets the
     * externally set position, not the clicked index.
     */
    private int selectedPosition;

    private OnItemSelectListener onItemSelectListener;

    public interface OnItemSelectListener {
        void onItemSelect(int i, ContactPinyinInfo contactPinyinInfo);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MethodBeat.i(64503);
        bindItemViewHolder((ViewHolder) viewHolder, i);
        MethodBeat.o(64503);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        MethodBeat.i(64504);
        ViewHolder holder = createItemViewHolder(viewGroup, i);
        MethodBeat.o(64504);
        return holder;
    }

    private void onPinyinClick(ContactPinyinInfo contactPinyinInfo, Void v) {
        MethodBeat.i(64505);
        // Clicking the chip that is already set does nothing: no redraw and no callback.
        if (contactPinyinInfo.isSetFlag()) {
            MethodBeat.o(64505);
            return;
        }
        // The flag is known to be false here, so this sets it to true.
        contactPinyinInfo.setSet(!contactPinyinInfo.isSetFlag());
        // Clear the selection of every other item
        com.annimon.stream.Stream.of(this.items).filter((com.annimon.stream.function.Predicate<ContactPinyinInfo>) other -> isDifferent(contactPinyinInfo, other))
                .forEach(other -> resetSelection(other));
        notifyDataSetChanged();
        if (this.onItemSelectListener != null) {
            this.onItemSelectListener.onItemSelect(this.selectedPosition, contactPinyinInfo);
        }
        MethodBeat.o(64505);
    }

    private static void resetSelection(ContactPinyinInfo contactPinyinInfo) {
        MethodBeat.i(64506);
        contactPinyinInfo.setSet(false);
        MethodBeat.o(64506);
    }

    private static boolean isDifferent(ContactPinyinInfo contactPinyinInfo, ContactPinyinInfo other) {
        MethodBeat.i(64507);
        boolean z = !other.equals(contactPinyinInfo);
        MethodBeat.o(64507);
        return z;
    }

    public PinyinItemAdapter() {
        MethodBeat.i(64496);
        this.items = new ArrayList<>();
        MethodBeat.o(64496);
    }

    public void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * Pass false to skip the redraw when new items will follow, as setItems does, to avoid an
     * empty intermediate frame.
     */
    public void clear(boolean z) {
        MethodBeat.i(64497);
        this.items.clear();
        if (z) {
            notifyDataSetChanged();
        }
        MethodBeat.o(64497);
    }

    /**
     * Null adds nothing but still triggers a redraw.
     */
    public void addItems(List<ContactPinyinInfo> list) {
        MethodBeat.i(64498);
        if (list != null) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
        MethodBeat.o(64498);
    }

    public void setItems(List<ContactPinyinInfo> list) {
        MethodBeat.i(64499);
        clear(false);
        addItems(list);
        MethodBeat.o(64499);
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int i) {
        MethodBeat.i(64500);
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ajg, viewGroup, false));
        MethodBeat.o(64500);
        return viewHolder;
    }

    public void bindItemViewHolder(@NonNull ViewHolder viewHolder, int i) {
        MethodBeat.i(64501);
        final ContactPinyinInfo contactPinyinInfo = this.items.get(i);
        viewHolder.tv_pin_yin.setText(contactPinyinInfo.getPinyin());
        viewHolder.tv_pin_yin.setSelected(contactPinyinInfo.isSetFlag());
        // Repeated taps within 800 ms are dropped. A new subscription is made on every bind.
        com.jakewharton.rxbinding.view.RxView.clicks(viewHolder.tv_pin_yin).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(v -> onPinyinClick(contactPinyinInfo, v));
        MethodBeat.o(64501);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(64502);
        int size = this.items.size();
        MethodBeat.o(64502);
        return size;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_pin_yin)
        TextView tv_pin_yin;

        public ViewHolder(@NonNull View view) {
            super(view);
            MethodBeat.i(64690);
            ButterKnife.bind(this, view);
            MethodBeat.o(64690);
        }
    }
}
