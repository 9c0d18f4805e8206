package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecycleView基类适配器
 */

public abstract class AbstractBaseRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected ArrayList<T> items = new ArrayList<>();
    protected Context context;

    public AbstractBaseRecycleViewAdapter(Context context) {
        this.context = context;
    }


    /**
     * Replaces the whole list with a copy of the given items; null empties the adapter. It does
     * not call notifyDataSetChanged, so the caller must refresh the view.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null)
            this.items.addAll(items);

    }
    @Override
    public int getItemCount() {
        return items.size();
    }

}
