package com.melverel.cloudoffice.View.dynamicview;

import android.view.View;

//子布局需要实现的协议接口
public interface DynamicListLayoutChild {

  /**
   * Checks whether the child is scrolled to its top.
   *
   * @return true when the child is scrolled to its top, false otherwise.
   */
  public boolean isAtTop();


  /***
   * Checks whether the child is scrolled to its bottom.
   *
   * @return true when the child is scrolled to its bottom, false otherwise.
   */
  public boolean isAtBottom();


  /**
   * Set child's over-scroll listener method.
   *
   * @param listener Over-scroll listener.
   */
  public void setOnOverScrollListener(DynamicListView.OnOverScrollListener listener);


  /**
   * Set child's touch listener.
   *
   * @param listener Touch listener.
   */
  public void setOnTouchListener(View.OnTouchListener listener);
}
