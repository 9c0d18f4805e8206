package com.melverel.cloudoffice.UI.Message.Adapter;

import com.jakewharton.rxbinding.view.RxView;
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
import com.melverel.cloudoffice.UI.Message.entity.MessageListResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Plain list of group names; the list is owned here and filled only through the methods below.
 */
public class CommonLanguageClassRecyclerAdapter extends RecyclerView.Adapter<CommonLanguageClassRecyclerAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class)
        TextView tv_class;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            MethodBeat.i(58182);
            ButterKnife.bind(this, itemView);
            MethodBeat.o(58182);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MessageListResult.GroupItem item);
    }

    private List<MessageListResult.GroupItem> items;
    private OnItemClickListener listener;

    public CommonLanguageClassRecyclerAdapter() {
        MethodBeat.i(58069);
        items = new ArrayList<>();
        MethodBeat.o(58069);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Pass false when more changes follow at once, so only one refresh is issued.
     */
    public void clearItems(boolean notify) {
        MethodBeat.i(58070);
        items.clear();
        if (notify) {
            notifyDataSetChanged();
        }
        MethodBeat.o(58070);
    }

    /**
     * A null list adds nothing but still triggers a refresh.
     */
    public void addItems(List<MessageListResult.GroupItem> items) {
        MethodBeat.i(58071);
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
        MethodBeat.o(58071);
    }

    /**
     * Clears silently and lets addItems do the single refresh.
     */
    public void replaceItems(List<MessageListResult.GroupItem> items) {
        MethodBeat.i(58072);
        clearItems(false);
        addItems(items);
        MethodBeat.o(58072);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MethodBeat.i(58073);
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.aj8, parent, false));
        MethodBeat.o(58073);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        MethodBeat.i(58074);
        holder.tv_class.setText(items.get(position).getGroupName());
        // click stream throttled to one event per 800 ms
        RxView.clicks(holder.itemView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(v -> onItemClicked(position, v));
        MethodBeat.o(58074);
    }

    /**
     * The position is read back at click time, so a list changed without rebinding can give
     * another item or go out of range.
     */
    private void onItemClicked(int position, Void v) {
        MethodBeat.i(58078);
        if (listener != null) {
            listener.onItemClick(items.get(position));
        }
        MethodBeat.o(58078);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(58075);
        int size = items.size();
        MethodBeat.o(58075);
        return size;
    }
}
