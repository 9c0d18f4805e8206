package com.melverel.cloudoffice.View;

/**
 * 滚动监听
 *
 */
public abstract interface PairScrollView$OnScrollListener
{
  /**
   * Called with the new and previous scroll offsets of the PairScrollView.
   */
  public abstract void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
