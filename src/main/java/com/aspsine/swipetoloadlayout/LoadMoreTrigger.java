package com.aspsine.swipetoloadlayout;

/**
 * This is called once the content has been scrolled to the bottom.
 */
public interface LoadMoreTrigger {

    /**
     * 已经滑到底，开始Load More
     */
    void startLoadMore();
}
