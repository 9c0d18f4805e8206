package com.melverel.cloudoffice.View;

public abstract interface ScrollListenerWebView$OnWebViewScrollListener
{
  /**
   * Called with the WebView's new and previous scroll offsets.
   */
  public abstract void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
