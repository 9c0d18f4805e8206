package com.melverel.cloudoffice.UI.File.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表加载更多监听器
 */

public abstract class RvLoadMoreListener extends RecyclerView.OnScrollListener{
    private int lastVisiblePosition;
    private int itemCount;



    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        itemCount=recyclerView.getLayoutManager().getItemCount();
        // Only LinearLayoutManager (and subclasses) update lastVisiblePosition; with any other
        // layout manager the value from an earlier scroll stays in place.
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        // findLastVisibleItemPosition is zero-based, so +1 compares against the count: 20 items,
        // last visible index 19, gives 20 == 20. An empty list reports -1, so 0 == 0 fires too.
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                lastVisiblePosition + 1 == itemCount) {
            onLoadMore();
        }
    }

    /**
     * Can be called again on every idle state while the last item stays visible, so
     * implementations must ignore repeat calls during a load.
     */
    public abstract void onLoadMore();


}
