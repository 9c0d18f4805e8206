/*
 * Backs a RecyclerView with a list. onCreateViewHolder inflates the subclass's layout for the view
 * type, and onBindViewHolder hands the item to bindData, which goes on to convertItem unless
 * overridden, then sets a click listener that reports the row's current position to onItemClick.
 */
package com.melverel.cloudoffice.Base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list: the subclass gives the row layout and binds each row
 * (bindData or convertItem); a click on a row goes to onItemClick.
 */
public abstract class SolidRVBaseAdapter<T> extends RecyclerView.Adapter<SolidRVBaseAdapter<T>.SolidCommonViewHolder> {

    protected Context context;
    protected List<T> mValues;
    protected LayoutInflater inflater;

    public SolidRVBaseAdapter(Context context, List<T> values) {
        this.context = context;
        // A non-null list is kept rather than copied, so changes the caller makes to it show up
        // after a notify call; null starts an empty list.
        this.mValues = values == null ? new ArrayList<>() : values;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract int getItemLayoutId(int viewType);

    /**
     * Binds one row; by default hands over to convertItem.
     */
    protected void bindData(SolidCommonViewHolder holder, T item, int position) {
        convertItem(holder, item, position);
    }

    protected void convertItem(SolidCommonViewHolder holder, T item, int position) {
    }

    protected void onItemClick(int position) {
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return mValues.get(position);
    }

    public void setValues(List<T> values) {
        // Copying before clearing lets a caller pass the adapter's own list; without the copy,
        // clear would empty it before addAll reads it, and the adapter would end up empty.
        List<T> copy = values == null ? null : new ArrayList<>(values);
        mValues.clear();
        if (copy != null) {
            mValues.addAll(copy);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @NonNull
    @Override
    public SolidCommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(getItemLayoutId(viewType), parent, false);
        return new SolidCommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SolidCommonViewHolder holder, int position) {
        bindData(holder, getItem(position), position);
        // The listener is set again on each bind and reads getAdapterPosition at click time, so it
        // follows moved rows; the value can be NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> onItemClick(holder.getAdapterPosition()));
    }

    public class SolidCommonViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public SolidCommonViewHolder(View itemView) {
            super(itemView);
        }

        public View findView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }
}
