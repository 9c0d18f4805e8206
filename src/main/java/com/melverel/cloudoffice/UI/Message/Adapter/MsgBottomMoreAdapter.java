package com.melverel.cloudoffice.UI.Message.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ToggleIcon;
import com.melverel.cloudoffice.Util.ui.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid-style adapter for the message panel's extra actions; each cell is one TextView showing an
 * icon above its label.
 */
public class MsgBottomMoreAdapter extends RecyclerView.Adapter<MsgBottomMoreAdapter.ViewHolder> {
    public interface ItemClickListener {
        void OnItemClick(ToggleIcon toggleIcon);
    }

    private Context context;

    private List<ToggleIcon> items = new ArrayList<>();
    private ItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MethodBeat.i(58208);
        bindItemHolder(holder, position);
        MethodBeat.o(58208);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MethodBeat.i(58209);
        ViewHolder viewHolder = createItemHolder(parent, viewType);
        MethodBeat.o(58209);
        return viewHolder;
    }

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list are
     * not seen; null input throws from addAll. Every call redraws all cells.
     */
    public void setItems(List<ToggleIcon> items) {
        MethodBeat.i(58203);
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
        MethodBeat.o(58203);
    }

    /**
     * Returns the live backing list, so edits made through it skip the change notifications.
     */
    public List<ToggleIcon> getItems() {
        return items;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public MsgBottomMoreAdapter(Activity context) {
        MethodBeat.i(58204);
        this.context = context;
        MethodBeat.o(58204);
    }

    @NonNull
    public ViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        MethodBeat.i(58205);
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a1x, parent, false));
        MethodBeat.o(58205);
        return holder;
    }

    /**
     * The click lambda captures the item bound now, so a recycled cell reports whichever item it
     * was last bound to.
     */
    public void bindItemHolder(@NonNull ViewHolder holder, int position) {
        MethodBeat.i(58206);
        ToggleIcon item = items.get(position);
        // Places the drawable above the text; zeros leave the other sides empty.
        holder.icon.setCompoundDrawablesWithIntrinsicBounds(0, item.getIcon(), 0, 0);
        holder.icon.setText(item.getText());
        holder.icon.setOnClickListener(v -> notifyItemClick(item, v));
        MethodBeat.o(58206);
    }

    /**
     * Clicks are dropped when no listener is set.
     */
    private void notifyItemClick(ToggleIcon item, View v) {
        MethodBeat.i(58210);
        if (listener != null)
            listener.OnItemClick(item);
        MethodBeat.o(58210);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(58207);
        int size = items.size();
        MethodBeat.o(58207);
        return size;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        TextView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(57939);
            ButterKnife.bind(this, itemView);
            // Overrides the inflated height so each cell grows to fit the icon plus label.
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Sized in dip rather than sp, so the label does not scale with the system font
            // setting.
            icon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            icon.setTextColor(itemView.getContext().getResources().getColor(R.color.h9));
            // The cast assumes the icon's parent in the layout is a RelativeLayout; any other
            // parent throws ClassCastException here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) icon.getLayoutParams();
            layoutParams.setMargins(0, DensityUtil.dp2px(itemView.getContext(), 5f), 0, DensityUtil.dp2px(itemView.getContext(), 5f));
            MethodBeat.o(57939);
        }
    }
}
