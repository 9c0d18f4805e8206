package com.aspsine.swipetoloadlayout;

/**
 * Every implementer must handle all five callbacks, including offsets that arrive whether or not a
 * refresh is triggered.
 */
public interface SwipeStateListener {

    /**
     * 滑动位置更新，不论刷新与否
     * @param yOffset 返回滑动偏移量y方向偏移量，向下滑动时为正、向上滑动时为负
     * @param swipingToTop 返回是否是向上滑动
     */
    void onSwipeOffset(int yOffset, boolean swipingToTop);

    /**
     * SwipeToLoadLayout滑到出发位置，滑动手势抬起，选择不刷新，并恢复到预设位置。
     */
    void resetRefresh();

    /**
     * SwipeToLoadLayout滑到出发位置，滑动手势抬起后的“锁定”状态，作为刷新被触发处理完成的回调。
     */
    void finishRefresh();

    /**
     * SwipeToLoadLayout滑到位置没有达到触发位置，滑动手势抬起，选择不刷新，并恢复到预设位置。
     */
    void resetLoadMore();

    /**
     * SwipeToLoadLayout滑到位置超过触发位置，滑动手势抬起后的“锁定”状态，作为“加载更多”被触发处理完成的回调。
     */
    void finishLoadMore();
}
