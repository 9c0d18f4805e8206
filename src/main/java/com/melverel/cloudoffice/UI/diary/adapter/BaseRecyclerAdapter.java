package com.melverel.cloudoffice.UI.diary.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter that adds an optional placeholder row for an empty list. Header and footer views
 * are stored, but only the item and empty types come from getItemViewType.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    final protected int TYPE_FOOTER = 1;
    final protected int TYPE_ITEM = 2;
    final protected int TYPE_HEADER = 3;
    final protected int TYPE_EMPTY = 4;

    protected final Context context;
    protected List<T> items = new ArrayList<>();
    protected boolean loadEnabled;
    //添加头部
    protected boolean hasHeader;
    protected View headerView;

    //添加时刻轴尾部
    protected boolean hasFooter;
    protected View footerView;
    protected boolean isEmptyShown;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        bindViewHolder(baseViewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType);
    }

    protected abstract BaseViewHolder createEmptyViewHolder(ViewGroup parent);

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        // Loading starts enabled, so no empty row shows until loading is switched off.
        loadEnabled = true;
    }

    public BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                return createItemViewHolder(parent, viewType);

            case TYPE_FOOTER:
                return createFooterViewHolder(viewType);

            case TYPE_HEADER:
                return createHeaderViewHolder(viewType);

            case TYPE_EMPTY:
                return createEmptyViewHolder(parent);

            default:
                return createItemViewHolder(parent, viewType);
        }

    }

    public abstract BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    @Nullable
    protected BaseViewHolder createHeaderViewHolder(int viewType) {
        // Returns null for any other view type. The header view is wrapped in a centered
        // full-width FrameLayout.
        if (viewType == TYPE_HEADER) {
            FrameLayout headerContent = new FrameLayout(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            headerContent.setLayoutParams(params);

            // addView fails if headerView already has a parent, so each header view can be wrapped
            // only once.
            headerContent.addView(headerView);
            return new BaseViewHolder(headerContent) {

                @Override
                public void bindView(View view, int position) {

                }
            };
        }

        return null;
    }


    @Nullable
    protected BaseViewHolder createFooterViewHolder(int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout footerContent = new FrameLayout(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            footerContent.setLayoutParams(params);

            footerContent.addView(footerView);
            return new BaseViewHolder(footerContent) {

                @Override
                public void bindView(View view, int position) {

                }
            };
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        //如果显示空白试图
        if (isEmptyShown && getItemCount() == 1) {
            return TYPE_EMPTY;
        }

        return TYPE_ITEM;
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        holder.bindView(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        int count = items.size();

        // With loading off and no items, the count becomes 1 so the empty row can be shown.
        if (!loadEnabled && count == 0) { //显示空白试图
            isEmptyShown = true;
            count++;
        } else {
            isEmptyShown = false;
        }

        return count;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public boolean isLoadEnabled() {
        return loadEnabled;
    }

    public void setLoadEnabled(boolean loadEnabled) {
        this.loadEnabled = loadEnabled;
    }

    public void addHeaderView(View v) {
        // Only the first header view is kept, and later calls are ignored.
        if (headerView == null) {
            headerView = v;
            hasHeader = true;
        }

    }

    public void addFooterView(View v) {
        // Only the first footer view is kept, and later calls are ignored.
        if (footerView == null) {
            footerView = v;
            hasFooter = true;
        }
    }


    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        View itemView;

        public BaseViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public abstract void bindView(View view, int position);
    }

    public List<T> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public void appendItems(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        // Appending switches loading off, so a later empty list shows the empty row.
        setLoadEnabled(false);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        // Clears and refills the same list object, so any caller holding the old list reference
        // also sees the change.
        if (this.items != null)
            this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
