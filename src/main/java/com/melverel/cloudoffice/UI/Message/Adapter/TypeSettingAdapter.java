package com.melverel.cloudoffice.UI.Message.Adapter;

import com.jakewharton.rxbinding.view.RxView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ToggleIcon;
import com.melverel.cloudoffice.Util.density.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Grid of icon-with-label settings entries; keeps its own copy of the list so callers can reuse
 * theirs.
 */
public class TypeSettingAdapter extends RecyclerView.Adapter<TypeSettingAdapter.ViewHolder> {

    private List<ToggleIcon> items;
    private TypeSettingItemClickListener itemClickListener;

    public TypeSettingAdapter() {
        MethodBeat.i(57652);
        items = new ArrayList<>();
        MethodBeat.o(57652);
    }

    /**
     * Replaces the contents instead of the list object, so the adapter never holds the caller's
     * list.
     */
    public void setItems(List<ToggleIcon> items) {
        MethodBeat.i(57653);
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
        MethodBeat.o(57653);
    }

    /**
     * Returns null for any position outside the list rather than throwing.
     */
    public ToggleIcon getItem(int position) {
        MethodBeat.i(57654);
        if (position < 0 || position >= items.size()) {
            MethodBeat.o(57654);
            return null;
        }
        ToggleIcon toggleIcon = items.get(position);
        MethodBeat.o(57654);
        return toggleIcon;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(57655);
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a1x, parent, false));
        MethodBeat.o(57655);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MethodBeat.i(57656);
        // Positions passed by the RecyclerView are always in range, so item is not null here.
        final ToggleIcon item = getItem(position);
        holder.icon.setCompoundDrawablesWithIntrinsicBounds(0, item.getIcon(), 0, 0);
        holder.icon.setText(item.getText());
        final ViewHolder myHolder = holder;
        final int myPosition = position;
        // Clicks are throttled to at most one per 1000 ms to stop repeated taps firing twice; the
        // captured position is the one at bind time.
        RxView.clicks(holder.icon)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onIconClicked(myHolder, myPosition, aVoid));
        MethodBeat.o(57656);
    }

    private void onIconClicked(ViewHolder holder, int position, Void aVoid) {
        MethodBeat.i(57660);
        // Calls the listener only when one has been set, so a click with no listener does nothing.
        com.annimon.stream.Optional.ofNullable(itemClickListener).ifPresent(listener -> notifyItemClick(holder, position, listener));
        MethodBeat.o(57660);
    }

    private static void notifyItemClick(ViewHolder holder, int position, TypeSettingItemClickListener listener) {
        MethodBeat.i(57661);
        listener.onItemClick(holder.icon, position);
        MethodBeat.o(57661);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(57657);
        // The list is created in the constructor and only cleared afterwards, so the null check
        // never triggers in the shown code.
        int num = items == null ? 0 : items.size();
        MethodBeat.o(57657);
        return num;
    }

    public void setItemClickListener(TypeSettingItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface TypeSettingItemClickListener {
        void onItemClick(View v, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon)
        TextView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(57798);
            ButterKnife.bind(this, itemView);
            // -2 is WRAP_CONTENT, so each row is as tall as its content.
            itemView.getLayoutParams().height = -2;
            icon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            icon.setTextColor(itemView.getContext().getResources().getColor(R.color.h9));
            // Assumes the icon sits inside a RelativeLayout; any other parent makes this cast
            // fail.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) icon.getLayoutParams();
            layoutParams.setMargins(0, DensityUtil.dp2px(itemView.getContext(), 5), 0, DensityUtil.dp2px(itemView.getContext(), 5));
            MethodBeat.o(57798);
        }
    }
}
