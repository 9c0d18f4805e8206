package com.aspsine.swipetoloadlayout;

/**
 * 提供给上层使用的回调，获得刷新事件。
 */
public interface RefreshCallback {

    /**
     * This is the single callback the upper layer receives for a refresh event.
     */
    void onRefresh2();
}
