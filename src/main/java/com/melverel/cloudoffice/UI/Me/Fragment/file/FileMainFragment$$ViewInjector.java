package com.melverel.cloudoffice.UI.Me.Fragment.file;

import butterknife.internal.Finder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.view.ChangeViewPager;
import com.melverel.cloudoffice.View.PagerSlidingTabStrip;

/**
 * Binds the tab views and the favourite button. Every lookup is required, so the layout must
 * contain all four ids.
 */
public class FileMainFragment$$ViewInjector {
  public static void inject(Finder finder, final com.melverel.cloudoffice.UI.Me.Fragment.file.FileMainFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.indicator_tab_strip, "field 'mIndicator'");
    target.mIndicator = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ChangeViewPager) view;
    view = finder.findRequiredView(source, R.id.iv_favorite, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * After this the lock and unlock methods become no-ops, thanks to their null checks.
   */
  public static void reset(com.melverel.cloudoffice.UI.Me.Fragment.file.FileMainFragment target) {
    target.tabLayout = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}
