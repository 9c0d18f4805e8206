package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CustomViewPager;
import com.melverel.cloudoffice.View.PagerSlidingTabStrip;
import com.melverel.cloudoffice.View.YYWSearchView;

public class SearchCollectMessageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A second unbind throws.
   */
  private SearchCollectMessageActivity target;

  private View ivCloseView;

  @UiThread
  public SearchCollectMessageActivity_ViewBinding(final SearchCollectMessageActivity target, View source) {
    MethodBeat.i(55341);
    this.target = target;

    View view;
    // The close view is kept in a field so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClose'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops rapid repeat taps, so finish is not called several times from
    // one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(55372);
        target.onClose();
        MethodBeat.o(55372);
      }
    });
    target.focusview = Utils.findRequiredView(source, R.id.focusview, "field 'focusview'");
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", YYWSearchView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", PagerSlidingTabStrip.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPage'", CustomViewPager.class);
    MethodBeat.o(55341);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(55342);
    SearchCollectMessageActivity target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");

      MethodBeat.o(55342);
      throw exception;
    }
    // The target is cleared first, so any later unbind call fails fast with the exception above.
    this.target = null;

    target.ivClose = null;
    target.focusview = null;
    target.searchView = null;
    target.llSearch = null;
    target.pageIndicator = null;
    target.viewPage = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    MethodBeat.o(55342);
  }
}
