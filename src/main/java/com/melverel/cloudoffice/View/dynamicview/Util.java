package com.melverel.cloudoffice.View.dynamicview;

import android.view.ViewParent;
import android.widget.AbsListView;

public class Util {

  public static boolean isAtBottom(AbsListView listView) {
    // An empty list counts as both at top and at bottom.
    if (listView.getChildCount() == 0) return true;
    /*
     * The last item must be visible and the bottom of the last child
     * must not extend below the list's height.
     */
    int lastVisiblePosition = listView.getLastVisiblePosition();
    int count = listView.getCount();
    int mTop = listView.getHeight();
    // Compares against the full height, ignoring bottom padding.
    int lastPos = listView.getChildAt(listView.getChildCount() - 1).getBottom();
    return lastVisiblePosition == count - 1 && lastPos <= mTop;
  }

 public static boolean isAtTop(AbsListView listView) {
    if (listView.getChildCount() == 0)
      return true;
    /*
     * The first item must be visible and the top of the first child
     * must be aligned with the list's top padding.
     */
    return listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() == listView.getPaddingTop();
  }


  /**
   * Checks only the grandparent. Returns null if the list is nested deeper or the grandparent is
   * another type.
   */
  public static DynamicListLayout findDynamicListLayout(AbsListView listView) {
    if (listView.getParent() == null) return null;
    ViewParent parent = listView.getParent().getParent();
    if (parent == null) return null;
    if (parent instanceof DynamicListLayout) return (DynamicListLayout) parent;
    return null;
  }
}
