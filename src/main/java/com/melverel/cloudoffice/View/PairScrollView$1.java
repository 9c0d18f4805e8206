package com.melverel.cloudoffice.View;

import android.view.View;
import android.webkit.WebView;

class PairScrollView$1 implements Runnable {
  final PairScrollView view;

  PairScrollView$1(PairScrollView scrollView) {
    this.view = scrollView;
  }

  /**
   * Pages the first child to its bottom when it is a WebView; any other child is left alone.
   */
  public void run() {
    View child = this.view.getChildAt(0);
    if ((child != null) && ((child instanceof WebView)))
      ((WebView) child).pageDown(true);
  }
}
