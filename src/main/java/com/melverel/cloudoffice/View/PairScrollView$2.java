package com.melverel.cloudoffice.View;

import android.view.View;
import android.webkit.WebView;

class PairScrollView$2 implements Runnable {
  final PairScrollView view;

  PairScrollView$2(PairScrollView scrollView) {
    this.view = scrollView;
  }

  /**
   * Pages the first child to its top when it is a WebView; any other child is left alone.
   */
  public void run() {
    View child = this.view.getChildAt(0);
    if ((child != null) && ((child instanceof WebView)))
      ((WebView) child).pageUp(true);
  }
}
