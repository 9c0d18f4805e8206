package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter that interleaves an optional header, an optional footer and a single empty-state
 * row around the data list. View types: 1 header, 3 footer, 4 empty, 5 loading, and data types
 * shifted up by 10.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    protected Context context;
    protected List<T> items = new ArrayList<>();
    protected boolean loading;
    protected View footerView;
    protected View headerView;

    protected boolean hasHeader, hasFooter;
    protected boolean showEmpty;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        loading = true;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return createHeaderViewHolder(parent, viewType);
            case 3:
                return createFooterViewHolder(parent, viewType);
            case 4:
                return createEmptyViewHolder(parent);
            case 5:
                // the placeholder holder is built but the header factory's result is returned
                new BaseViewHolder(parent) {
                    @Override
                    public void bindData(View item, int position) {

                    }
                };
                return createHeaderViewHolder(parent, viewType);
            case 10:
                return createItemViewHolder(parent, viewType);
            default:
                // data view types are offset by 10
                return createItemViewHolder(parent, viewType - 10);
        }
    }

    @Nullable
    protected BaseViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 3) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.afb, parent, false)) {
                @Override
                public void bindData(View item, int position) {
                    RelativeLayout rootView = item.findViewById(R.id.root);
                    // A view can have only one parent, so the shared footer is detached from any
                    // earlier holder before being attached to this one.
                    if (footerView.getParent() != null) {
                        ((ViewGroup) footerView.getParent()).removeView(footerView);
                    }
                    if (footerView.getParent() == null) {
                        rootView.addView(footerView);
                    }
                }
            };
        }

        return null;
    }

    @Nullable
    protected BaseViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.afb, parent, false)) {
                @Override
                public void bindData(View item, int position) {
                    RelativeLayout rootView = item.findViewById(R.id.root);
                    // The header view is shared across rebinds, so it is detached from its
                    // previous parent first to avoid an exception when it is added again.
                    if (headerView.getParent() != null) {
                        ((ViewGroup) headerView.getParent()).removeView(headerView);
                    }
                    if (headerView.getParent() == null) {
                        rootView.addView(headerView);
                    }
                }
            };
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The empty row is the only row when the list is empty and not loading, so it takes
        // priority over the header and footer checks.
        if (showEmpty && getItemCount() == 1) {
            return 4;
        }
        if (hasHeader && position == 0) {
            return 1;
        }
        // Any position at or past the data rows maps to the footer. With a header present, the
        // data rows are shifted by one, so the footer starts one position later.
        if (hasFooter && position >= items.size() + (hasHeader ? 1 : 0)) {
            return 3;
        }
        if (isLoading()) {
            return 5;
        }
        return getDataViewType(position) + 10;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        // Click listeners are attached only to data rows, never to the header, footer, empty or
        // loading rows.
        if (getItemViewType(position) >= 10 && itemClickListener != null) {
            if (holder.contentView != null) {
                holder.contentView.setOnClickListener(v -> onItemClicked(holder, position, v));
            }

        }
        holder.bindData(holder.contentView, position);
    }

    OnItemClickListener itemClickListener;

    private void onItemClicked(BaseViewHolder holder, int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(holder.contentView, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        int count = items.size();
        // While loading, no rows are reported, so getItemViewType should never see type 5 through
        // normal binding.
        if (isLoading()) {
            return 0;
        }
        // This has a side effect: showEmpty is recomputed on every count query, and
        // getItemViewType depends on that state.
        if (!loading && count == 0) {
            showEmpty = true;
            count++;
        } else {
            showEmpty = false;
            if (hasFooter) count++;
            if (hasHeader) count++;
        }
        return count;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void addFooterView(View footerView) {
        if (this.footerView == null) {
            this.footerView = footerView;
            hasFooter = true;
        }
    }

    public List<T> getItems() {

        if (items == null) {

            items = new ArrayList<>();
        }

        return items;
    }

    public void addItems(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        // Passing null throws a NullPointerException. Loading is cleared, so after the first load
        // an empty list shows the empty row.
        this.items.addAll(items);
        setLoading(false);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        if (this.items != null) {
            this.items.clear();
        }
        // Replaces the contents in place instead of keeping the caller's list, so later changes to
        // the argument do not affect the adapter.
        this.items.addAll(items);
        setLoading(false);
        notifyDataSetChanged();
    }


    public abstract BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    protected BaseViewHolder createEmptyViewHolder(ViewGroup parent) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.afa, parent, false)) {
            @Override
            public void bindData(View item, int position) {
                CommonEmptyView view = item.findViewById(R.id.empty_view);
                bindEmptyView(view);
            }
        };
    }

    protected void bindEmptyView(CommonEmptyView view) {
    }

    protected int getDataViewType(int position) {
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        View contentView;

        public abstract void bindData(View item, int position);

        public BaseViewHolder(View itemView) {
            super(itemView);
            this.contentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
