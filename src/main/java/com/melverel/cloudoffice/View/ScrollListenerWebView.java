package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports each scroll offset change to an optional listener before the default
 * handling.
 */
public class ScrollListenerWebView
  extends WebView
{
  private ScrollListenerWebView$OnWebViewScrollListener scrollListener;

  public ScrollListenerWebView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  public ScrollListenerWebView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public ScrollListenerWebView(Context context)
  {
    super(context);
  }

  protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY)
  {
    // The listener may be null; passing null to setOnWebViewScrollListener stops reports.
    if (this.scrollListener != null)
      this.scrollListener.onScroll(scrollX, scrollY, oldScrollX, oldScrollY);
    super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
  }

  public void setOnWebViewScrollListener(ScrollListenerWebView$OnWebViewScrollListener listener)
  {
    this.scrollListener = listener;
  }
}
