package com.melverel.cloudoffice.View.dynamicview;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;

/**
 * FrameLayout whose scroll is mirrored onto dependent views, each shifted by its offsets, with
 * vertical scroll divided by its ratio.
 */
public class DynamicListScrollDependencyView extends FrameLayout {

  /**
   * Elements are cast to DynamicListScrollDependencyView$DynamicListScrollDependencyViewItem in
   * scrollTo, so any other type throws ClassCastException there.
   */
  private List dependencyViews = null;
  private DynamicListScrollDependencyView$onScrollScrollDependencyView onScroll = null;

  public DynamicListScrollDependencyView$onScrollScrollDependencyView getOnScroll() {
    return onScroll;
  }

  public void setOnScroll(DynamicListScrollDependencyView$onScrollScrollDependencyView onScroll) {
    this.onScroll = onScroll;
  }

  private int scrollLimit = 0;                                                                                    // 滚动的限制
  private boolean lockTop = false;                                                                                // 锁定顶部
  private boolean lockBottom = false;                                                                             // 锁定底部

  public DynamicListScrollDependencyView(Context context) {
    super(context);
  }

  //设置滚动
  public void setOverScrollConfig(int scrollLimit, boolean lockTop, boolean lockBottom) {
    this.scrollLimit = scrollLimit;
    this.lockTop = lockTop;
    this.lockBottom = lockBottom;
  }

  //View的集合
  public void setDependencyViews(List dependencyViews) {
    this.dependencyViews = dependencyViews;
  }

  public List getDependencyViews() {
    return dependencyViews;
  }

  //X    Y
  @Override
  public void scrollTo(int x, int y) {
    // Clamps only when a limit is set and the side is locked. With limit 100 and lockTop, y = -150
    // becomes -100.
    if (scrollLimit != 0 && Math.abs(y) > Math.abs(scrollLimit)) {
      if (y < 0) {
        if (lockTop) {
          y = -Math.abs(scrollLimit);
        }
      } else if (y > 0) {
        if (lockBottom) {
          y = Math.abs(scrollLimit);
        }
      }
    }

    if (dependencyViews != null) {
      for (DynamicListScrollDependencyView$DynamicListScrollDependencyViewItem obj : (List<DynamicListScrollDependencyView$DynamicListScrollDependencyViewItem>) dependencyViews) {
        // Integer division: with ratio 2, y = -5 gives -2. Ratio must not be 0.
        if (obj.ratio != 1 && (y / obj.ratio + obj.offsetY) < 0)
          obj.view.scrollTo(obj.offsetX + x, 0);
        else
          obj.view.scrollTo(obj.offsetX + x, obj.offsetY + (y / obj.ratio));
      }
    }

    // Fires before super.scrollTo, so getScrollY inside onScrolled still returns the old value.
    if (onScroll != null)                                                                                       // onScroll事件
      onScroll.onScrolled();
    super.scrollTo(x, y);
  }
}
