package com.melverel.cloudoffice.View.dynamicview;

/**
 * Called from DynamicListScrollDependencyView.scrollTo before the container itself moves.
 */
public interface DynamicListScrollDependencyView$onScrollScrollDependencyView {
  public void onScrolled();
}
