package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.SettingItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list: tapping a row enables it and disables all others.
 */
public class MemberInviteIngStyleAdapter extends RecyclerView.Adapter<MemberInviteIngStyleAdapter.ViewHolder> {
    private Context context;
    private ArrayList<SettingItem> items;
    private OnItemSelectListener listener;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MethodBeat.i(58118);
        bindItem(holder, position);
        MethodBeat.o(58118);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(58119);
        ViewHolder holder = buildViewHolder(parent, viewType);
        MethodBeat.o(58119);
        return holder;
    }

    public MemberInviteIngStyleAdapter(List<SettingItem> items,
                                       Context context) {
        MethodBeat.i(58112);
        // The given list is copied, so later changes by the caller are not seen. A null list
        // throws here.
        this.items = new ArrayList<SettingItem>();
        this.items.addAll(items);
        this.context = context;
        MethodBeat.o(58112);
    }

    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(58113);
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.aii, parent, false));
        MethodBeat.o(58113);
        return holder;

    }

    public void bindItem(ViewHolder holder, int position) {
        MethodBeat.i(58114);
        SettingItem item = items.get(position);
        holder.title.setText(item.getSettingName());
        holder.applyStyle(item.isEnabled(), context);
        // Position is captured at bind time. This holds because the list never changes after
        // construction.
        holder.itemView.setOnClickListener(v -> onItemClick(position, item, v));
        MethodBeat.o(58114);
    }

    private void onItemClick(int position, SettingItem item, View v) {
        MethodBeat.i(58120);
        // Selection is updated and redrawn before the listener is told, so getSelectedItem already
        // returns the new item inside the callback.
        selectItem(position);
        if (this.listener != null) {
            this.listener.onItemSelected(position, item);
        }
        MethodBeat.o(58120);
    }

    private void selectItem(int position) {
        MethodBeat.i(58115);
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setEnabled(i == position);
        }

        this.notifyDataSetChanged();
        MethodBeat.o(58115);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(58116);
        int size = items.size();
        MethodBeat.o(58116);
        return size;
    }

    /**
     * Returns the first enabled item. It returns null when the list is empty or nothing is
     * enabled.
     */
    public SettingItem getSelectedItem() {
        MethodBeat.i(58117);
        if (null == items || items.isEmpty()) {
            MethodBeat.o(58117);
            return null;
        }
        for (SettingItem item : items) {
            if (item.isEnabled()) {
                MethodBeat.o(58117);
                return item;
            }
        }
        MethodBeat.o(58117);
        return null;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position, SettingItem item);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(View v) {
            super(v);
            MethodBeat.i(58129);
            title = v.findViewById(R.id.tv);
            MethodBeat.o(58129);
        }

        public void applyStyle(boolean enabled, Context context) {
            MethodBeat.i(58130);
            title.setTextColor(context.getResources().getColor(enabled ? R.color.ds : R.color.cz));
            if (enabled) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.di);
                // Bounds must be set for setCompoundDrawables to draw the icon. Here it is sized
                // to its minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                title.setCompoundDrawables(drawable, null, null, null);
            } else {
                title.setCompoundDrawables(null, null, null, null);
            }
            MethodBeat.o(58130);
        }
    }
}
