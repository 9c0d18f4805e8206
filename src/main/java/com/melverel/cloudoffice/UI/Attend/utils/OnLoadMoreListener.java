package com.melverel.cloudoffice.UI.Attend.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.Util.Logger;

/**
 * Calls onLoadMore once per distinct item count when the last item is fully shown; it works only
 * with a LinearLayoutManager.
 */
public abstract class OnLoadMoreListener
        extends RecyclerView.OnScrollListener
{
    private int lastItemCount;

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int i2, int i3) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int itemCount = linearLayoutManager.getItemCount();
            int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // Remembering the item count stops repeated calls while the list sits at its end. A
            // new call comes only after the count changes, for example after more items load.
            if ((this.lastItemCount != itemCount) && (lastCompletelyVisibleItemPosition == (itemCount - 1))) {
                this.lastItemCount = itemCount;
                onLoadMore();
            }
        } else {
            // Any other layout manager only logs an error, and onLoadMore is never called.
            Logger.error("OnLoadMoreListener", "The OnLoadMoreListener only support LinearLayoutManager");
        }
    }
    public abstract void onLoadMore();
}
