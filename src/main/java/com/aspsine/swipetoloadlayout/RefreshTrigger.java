package com.aspsine.swipetoloadlayout;

/**
 * This is called once the gesture is released past the trigger point.
 */
public interface RefreshTrigger {

    /**
     * SwipeToLoadLayout滑到触发位置，滑动手势抬起后的“锁定”状态。
     */
    void startRefresh();
}
